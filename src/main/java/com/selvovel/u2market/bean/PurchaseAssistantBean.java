package com.selvovel.u2market.bean;

import java.io.Serializable;

public class PurchaseAssistantBean implements Serializable {

    public String premium_services;

    public String text1;

    public String text2;

    public String getPremium_services() {
        return premium_services;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }
}

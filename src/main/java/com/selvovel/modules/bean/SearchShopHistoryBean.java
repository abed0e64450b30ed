package com.selvovel.modules.bean;

import java.io.Serializable;

public class SearchShopHistoryBean implements Serializable {

    public String id;

    public String word;

    public String dealerid;

    public String getDealerid() {
        return dealerid;
    }
}

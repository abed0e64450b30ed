package com.selvovel.u2market.bean;

import java.io.Serializable;

/**
 * The red note under the inspection page and report.
 */
public class UxinWarrantReportBottomBean implements Serializable {

    private String text;

    public String getText() {
        return text;
    }
}

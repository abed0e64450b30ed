package com.selvovel.u2market.bean;

import java.io.Serializable;

/**
 * One certification picture of the inspection report: its icon address and caption.
 */
public class UxinWarrantReportBean implements Serializable {

    private String icon;

    private String title;
}

package com.selvovel.admaster.data.jsonbean;

/**
 * Platform tracking URLs of an ad and whether the "广告" label shows (1).
 */
public class ext {
    private String md_v_url;
    private String md_c_url;
    private int show_label;

    public String getMd_v_url() {
        return md_v_url;
    }

    public String getMd_c_url() {
        return md_c_url;
    }

    public int getShow_label() {
        return show_label;
    }
}

/*
 * Read-only extension block of an ad; show_label stays 0 when absent, so the label shows only if
 * the server sends 1.
 */
package com.selvovel.ads.bean.response;

import java.io.Serializable;

/**
 * <p>广告扩展信息：平台曝光/点击监测地址和是否显示“广告”角标（1 显示）</p>
 */
public class ExtBean implements Serializable {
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

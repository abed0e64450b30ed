/*
 * Serializable click-choice filter item. The two-argument constructor sets id and text and leaves
 * series_type null, so only items given a value through setSeries_type carry one. Every field has
 * a plain getter and setter with no checks.
 */
package com.selvovel.commonmodules.brand.bean;

import java.io.Serializable;

/**
 * 单选点击类筛选项（品牌、车系、车型、颜色、城市）：id 与显示文字，"0" 表示不限。
 */
public class ClickBean implements Serializable {
    private String id;
    private String text;
    /** 车系类型，仅车系项使用 */
    private String series_type;

    public ClickBean() {
    }

    public ClickBean(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSeries_type() {
        return series_type;
    }

    public void setSeries_type(String series_type) {
        this.series_type = series_type;
    }
}

package com.selvovel.dbm.model.entity.response.ownerdetail;

import java.io.Serializable;

/**
 * One tag under a show's detail: its text, the search keyword a tap searches for, and what it
 * points at (type, brand, series, tag id).
 */
public class DetailShowTagEntity implements Serializable {
    private String tag_content;
    private String keyword;
    private String type;
    private String brand_id;
    private String series_id;
    private String tag_id;
    private boolean new_tags;

    public String getTag_content() {
        return tag_content;
    }

    public void setTag_content(String tag_content) {
        this.tag_content = tag_content;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public boolean isNew_tags() {
        return new_tags;
    }

    public void setNew_tags(boolean new_tags) {
        this.new_tags = new_tags;
    }
}

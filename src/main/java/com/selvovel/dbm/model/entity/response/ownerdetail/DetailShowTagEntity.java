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

    public String getKeyword() {
        return keyword;
    }

    public String getType() {
        return type;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public boolean isNew_tags() {
        return new_tags;
    }
}

/*
 * Carries one search condition or recommended item as a plain bean. Which ids and texts are filled
 * decides what the search shows, and callers read or overwrite them through the getters and
 * setters. HotWordEntity.HotWordsBean extends this class, so a field added or renamed here also
 * changes every hot word.
 */
package com.selvovel.dbm.model.entity.response.search;

import java.io.Serializable;

/**
 * 搜索推荐/搜索条件:品牌、车系、车型、关键词、标签和用户等,用于打开搜索结果页,也是推荐列表的一项。
 */
public class SearchRecommendEntity implements Serializable {
    private String brand_id;
    private String series_id;
    private String model_id;
    private String keyword;
    private String text;
    /**
     * type and type_id are text, so a kind must be compared as a string, for example with equals,
     * never numerically.
     */
    private String type;
    private String type_id;
    private String tag_id;
    private String tag_content;
    /**
     * Uses the vehicleusershow Pic, named in full here. Its getRate never returns null, but this
     * getter may return null when the answer had no image.
     */
    private com.selvovel.dbm.model.entity.response.vehicleusershow.Pic tag_img;
    private String nickname;
    private String followed_count;
    private String show_count;
    /**
     * direction, followed_count and show_count have getters but no setters in this class. A caller
     * that builds a condition by hand cannot fill them.
     */
    private String direction;
    private String carlevel_type;
    private String user_id;
    private String cover;
    private String like_count;
    private String comments_count;
    private String content;
    private String bbs_id;
    /**
     * A primitive, so an answer without this flag reads as false, and a default-built entity is
     * not marked new.
     */
    private boolean new_tags;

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

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_content() {
        return tag_content;
    }

    public void setTag_content(String tag_content) {
        this.tag_content = tag_content;
    }

    public com.selvovel.dbm.model.entity.response.vehicleusershow.Pic getTag_img() {
        return tag_img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFollowed_count() {
        return followed_count;
    }

    public String getShow_count() {
        return show_count;
    }

    public String getDirection() {
        return direction;
    }

    public void setCarlevel_type(String carlevel_type) {
        this.carlevel_type = carlevel_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public boolean isNew_tags() {
        return new_tags;
    }

    public void setNew_tags(boolean new_tags) {
        this.new_tags = new_tags;
    }
}

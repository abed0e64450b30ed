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
    private String type;
    private String type_id;
    private String tag_id;
    private String tag_content;
    private com.selvovel.dbm.model.entity.response.vehicleusershow.Pic tag_img;
    private String nickname;
    private String followed_count;
    private String show_count;
    private String direction;
    private String carlevel_type;
    private String user_id;
    private String cover;
    private String like_count;
    private String comments_count;
    private String content;
    private String bbs_id;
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

    public void setTag_img(com.selvovel.dbm.model.entity.response.vehicleusershow.Pic tag_img) {
        this.tag_img = tag_img;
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

    public void setFollowed_count(String followed_count) {
        this.followed_count = followed_count;
    }

    public String getShow_count() {
        return show_count;
    }

    public void setShow_count(String show_count) {
        this.show_count = show_count;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getCarlevel_type() {
        return carlevel_type;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getComments_count() {
        return comments_count;
    }

    public void setComments_count(String comments_count) {
        this.comments_count = comments_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBbs_id() {
        return bbs_id;
    }

    public void setBbs_id(String bbs_id) {
        this.bbs_id = bbs_id;
    }

    public boolean isNew_tags() {
        return new_tags;
    }

    public void setNew_tags(boolean new_tags) {
        this.new_tags = new_tags;
    }
}

/*
 * Models one feed, search or user-list item parsed from the server; the feed, search and author
 * pages hold lists of it. Most fields are raw text behind getters. A few have setters so callers
 * can update a shown item in place, such as likes, tags, video, publish progress and the find-car
 * card. getComments creates its list on first use. equals and hashCode let lists find the same
 * show again by show_id and type.
 */
package com.selvovel.dbm.model.entity.response.vehicleusershow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一条车秀/内容(资讯、图集、视频、3D、直播等,由 type 区分):作者、标题、正文、封面和图片、
 * 点赞和评论、视频、直播预约状态、标签和推荐信息。
 */
public class VehicleUserShowEntity implements Serializable {
    private String show_id;
    /**
     * Text, and equals compares it exactly, so a show with id "12" and type "1" differs from the
     * same id with type "2".
     */
    private String type;
    private String size_type;
    private String title;
    private String show_title;
    private String content;
    private String desc;
    private String keyword;
    private String avatar;
    private String nickname;
    private String user_id;
    private String user_desc;
    private String recommend_desc;
    private String vip;
    private String score;
    private String first_price;
    private String second_price;
    private String article_count;
    private String article_new_count;
    private String pic_num;
    private String comments_count;
    private String like_count;
    /**
     * Kept apart from like_count. setHas_liked does not change the count, and setLike_count does
     * not change the flag.
     */
    private boolean has_liked;
    /** 发布进度(正在发布的内容),-1 为失败 */
    private int progress = -1;
    /**
     * Public fields with no accessors, read and written directly.
     */
    public String data_source;
    public String color;
    private Pic pic;
    /**
     * May be null. Unlike getComments, getPics supplies no empty default.
     */
    private List<Pic> pics;
    /** 评论(CommentEntity) */
    private List<Object> comments;
    private VideoEntity video;
    /**
     * May be null when the answer has no live data, since getLive adds no default.
     */
    private Live live;
    private List<Show_Tags> tags;
    /**
     * Public and may be null for items the answer sends without recommendation data.
     */
    public Rec_info rec_info;
    /** 首页找车卡片(type 96 快速找车 / 94 智能找车) */
    private QuickFindCarEntity quick_find_car;
    /** 红包活动(点击搜索其标签) */
    private com.selvovel.dbm.model.entity.response.ownerdetail.Video3DDetilEntity.RedEnvelopEntity red_envelop;
    /** 浏览次数 */
    private String view_times;
    /** 参数专题的参数项 */
    private List<DetailParamEntity> detail_param;

    /** 直播预约信息 */
    public static class Live implements Serializable {
        public String is_reserve;
        public String reserve_text;
    }

    /** 一个标签 */
    public static class Show_Tags implements Serializable {
        public String tag_id;
        public String text;
        /** 标签底色,不带 '#' 的十六进制 */
        public String color;
    }

    /** 推荐信息,打开详情时带给详情页的请求 */
    public static class Rec_info implements Serializable {
        public String item_type;
        public String tag_type;
        public String tag_id;
        public String src;
    }

    public String getShow_id() {
        return show_id;
    }

    public void setShow_id(String show_id) {
        this.show_id = show_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSize_type() {
        return size_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShow_title() {
        return show_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_desc() {
        return user_desc;
    }

    public String getRecommend_desc() {
        return recommend_desc;
    }

    public String getVip() {
        return vip;
    }

    public String getScore() {
        return score;
    }

    public String getFirst_price() {
        return first_price;
    }

    public String getSecond_price() {
        return second_price;
    }

    public String getArticle_count() {
        return article_count;
    }

    public String getArticle_new_count() {
        return article_new_count;
    }

    public String getPic_num() {
        return pic_num;
    }

    public String getComments_count() {
        return comments_count;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public boolean isHas_liked() {
        return has_liked;
    }

    public void setHas_liked(boolean has_liked) {
        this.has_liked = has_liked;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Pic getPic() {
        return pic;
    }

    public void setPic(Pic pic) {
        this.pic = pic;
    }

    public List<Pic> getPics() {
        return pics;
    }

    /** Never null: an empty list when the answer had none. */
    public List<Object> getComments() {
        // Stores the new list, so later calls return that same list, and comments added to it stay
        // with the show.
        if (comments == null) {
            comments = new ArrayList<>();
        }
        return comments;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public Live getLive() {
        return live;
    }

    public List<Show_Tags> getTags() {
        return tags;
    }

    public void setTags(List<Show_Tags> tags) {
        this.tags = tags;
    }

    public QuickFindCarEntity getQuick_find_car() {
        return quick_find_car;
    }

    public void setQuick_find_car(QuickFindCarEntity quick_find_car) {
        this.quick_find_car = quick_find_car;
    }

    /** Two rows are the same show when their show_id and type match (lists merge pages by this). */
    @Override
    public boolean equals(Object o) {
        // The same object is equal at once. Any other class, or null, is never equal.
        if (this == o) return true;
        if (!(o instanceof VehicleUserShowEntity)) return false;
        VehicleUserShowEntity other = (VehicleUserShowEntity) o;
        // A null show_id makes this row unequal to every other object, even another row whose
        // show_id is null. Types count as equal when both are null or both hold the same text.
        return show_id != null && show_id.equals(other.show_id)
                && (type == null ? other.type == null : type.equals(other.type));
    }

    @Override
    public int hashCode() {
        // Hashes only show_id, so rows equal under equals always get the same hash. Rows with the
        // same id but different types share a hash without being equal.
        return show_id == null ? 0 : show_id.hashCode();
    }

    /**
     * The type comes from Video3DDetilEntity, so a show and a 3D detail share one red-envelope
     * shape. This returns null when the answer had no activity.
     */
    public com.selvovel.dbm.model.entity.response.ownerdetail.Video3DDetilEntity.RedEnvelopEntity getRed_envelop() {
        return red_envelop;
    }

    public String getView_times() {
        return view_times;
    }

    /**
     * May be null. Only parameter-topic items are expected to carry these entries.
     */
    public List<DetailParamEntity> getDetail_param() {
        return detail_param;
    }
}

package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The head of a show's detail page: author (userInfo, is_follow, time and place), title, text,
 * score, pictures, tags, view count, disclaimer, likes and comment count, and the card linking to
 * the related car (cards_title, cards_tag).
 */
public class OwnerShowInfoEntity implements Serializable {
    private UserInfoEntity userInfo;
    private boolean is_follow;
    private String time_text;
    private String location;
    private String title;
    private String content;
    private String score;
    private String view_times;
    private String disclaimer;
    private List<ImageEntity> pics;
    private List<DetailShowTagEntity> show_tags;
    private String cards_title;
    private CardsTag cards_tag;
    private String zan_nums;
    private int comment_nums;
    private boolean has_liked;
    private ShareInfo share_info;
    /** The car series the show is about (brand_id, series_id, name); sharing needs it. */
    private CardsTag seriesInfo;
    private List<UserInfoEntity> liked_people;
    private List<CommentEntity> comments;
    private List<CommentEntity> popular_comments;

    /** What the related-car card opens: a brand, series or type search. */
    public static class CardsTag implements Serializable {
        public String brand_id;
        public String series_id;
        public String type;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public boolean is_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getView_times() {
        return view_times;
    }

    public void setView_times(String view_times) {
        this.view_times = view_times;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public List<ImageEntity> getPics() {
        return pics;
    }

    public void setPics(List<ImageEntity> pics) {
        this.pics = pics;
    }

    public List<DetailShowTagEntity> getShow_tags() {
        return show_tags;
    }

    public void setShow_tags(List<DetailShowTagEntity> show_tags) {
        this.show_tags = show_tags;
    }

    public String getCards_title() {
        return cards_title;
    }

    public void setCards_title(String cards_title) {
        this.cards_title = cards_title;
    }

    public CardsTag getCards_tag() {
        return cards_tag;
    }

    public void setCards_tag(CardsTag cards_tag) {
        this.cards_tag = cards_tag;
    }

    public String getZan_nums() {
        return zan_nums;
    }

    public void setZan_nums(String zan_nums) {
        this.zan_nums = zan_nums;
    }

    public int getComment_nums() {
        return comment_nums;
    }

    public void setComment_nums(int comment_nums) {
        this.comment_nums = comment_nums;
    }

    public boolean isHas_liked() {
        return has_liked;
    }

    public void setHas_liked(boolean has_liked) {
        this.has_liked = has_liked;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public CardsTag getSeriesInfo() {
        return seriesInfo;
    }

    public void setSeriesInfo(CardsTag seriesInfo) {
        this.seriesInfo = seriesInfo;
    }

    public List<UserInfoEntity> getLiked_people() {
        return liked_people;
    }

    public void setLiked_people(List<UserInfoEntity> liked_people) {
        this.liked_people = liked_people;
    }

    public List<CommentEntity> getComments() {
        return comments;
    }

    public void setComments(List<CommentEntity> comments) {
        this.comments = comments;
    }

    public List<CommentEntity> getPopular_comments() {
        return popular_comments;
    }

    public void setPopular_comments(List<CommentEntity> popular_comments) {
        this.popular_comments = popular_comments;
    }
}

package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The head of a show's detail page: author (userInfo, is_follow, time and place), title, text,
 * score, pictures, tags, view count, disclaimer, likes and comment count, and the card linking to
 * the related car (cards_title, cards_tag).
 */
public class OwnerShowInfoEntity extends ShowExtrasEntity implements Serializable {
    private UserInfoEntity userInfo;
    private boolean is_follow;
    private String time_text;
    private String location;
    private String title;
    private String content;
    private String score;
    private List<ImageEntity> pics;
    private ShareInfo share_info;
    /** The car series the show is about (brand_id, series_id, name); sharing needs it. */
    private CardsTag seriesInfo;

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

    public List<ImageEntity> getPics() {
        return pics;
    }

    public void setPics(List<ImageEntity> pics) {
        this.pics = pics;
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
}

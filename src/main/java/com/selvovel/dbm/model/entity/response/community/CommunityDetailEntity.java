package com.selvovel.dbm.model.entity.response.community;

import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import java.io.Serializable;

/**
 * A community post's detail: author (userInfo, is_follow, time), title, likes, comment count,
 * view count and disclaimer.
 */
public class CommunityDetailEntity implements Serializable {
    private UserInfoEntity userInfo;
    private boolean is_follow;
    private String time_text;
    private String title;
    private String zan_nums;
    private String comment_nums;
    private boolean has_liked;
    private String view_times;
    private String disclaimer;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getZan_nums() {
        return zan_nums;
    }

    public void setZan_nums(String zan_nums) {
        this.zan_nums = zan_nums;
    }

    public String getComment_nums() {
        return comment_nums;
    }

    public void setComment_nums(String comment_nums) {
        this.comment_nums = comment_nums;
    }

    public boolean isHas_liked() {
        return has_liked;
    }

    public void setHas_liked(boolean has_liked) {
        this.has_liked = has_liked;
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
}

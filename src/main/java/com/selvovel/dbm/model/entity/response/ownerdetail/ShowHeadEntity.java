package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

/** What show and praise details both open with: the author (userInfo, is_follow, time), the title and the share info. */
public class ShowHeadEntity extends ShowExtrasEntity {
    private UserInfoEntity userInfo;
    private boolean is_follow;
    private String time_text;
    private String title;
    private ShareInfo share_info;

    public UserInfoEntity getUserInfo() {
        return userInfo;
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

    public String getTitle() {
        return title;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }
}

package com.selvovel.dbm.model.entity.response.user;

import java.io.Serializable;

/**
 * The author block of a detail page: the author's user info together with what the page adds,
 * the line under the name (des, e.g. the post time) and whether the viewer follows the author.
 */
public class UserInfoWrap implements Serializable {
    private final UserInfoEntity user;
    /** Line shown under the nickname. */
    public String des;
    /** Whether the viewer follows this user. */
    public boolean is_follow;

    public UserInfoWrap(UserInfoEntity user) {
        this.user = user == null ? new UserInfoEntity() : user;
    }

    public String getUser_id() {
        return user.getUser_id();
    }

    public String getAvatar() {
        return user.getAvatar();
    }

    public String getNickname() {
        return user.getNickname();
    }

    public String getVip() {
        return user.getVip();
    }
}

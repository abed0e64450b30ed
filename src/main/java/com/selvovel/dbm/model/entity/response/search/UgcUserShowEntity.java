package com.selvovel.dbm.model.entity.response.search;

import com.selvovel.dbm.model.entity.PicEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

import java.io.Serializable;
import java.util.List;

/** An author's card: who it is (on every page) and a page of the author's shows. */
public class UgcUserShowEntity implements Serializable {
    private UserInfo user_info;
    private List<VehicleUserShowEntity> data;

    public UserInfo getUser_info() {
        return user_info;
    }

    public List<VehicleUserShowEntity> getData() {
        return data;
    }

    public static class UserInfo implements Serializable {
        public String user_id;
        public String nickname;
        public String avatar;
        public PicEntity bg_pic;
        public String vip;
        /** How many shows, views and fans (numbers as text). */
        public String content;
        public String look_count;
        public String fans_count;
        /** "true" when the user follows the author. */
        public String follow;
    }
}

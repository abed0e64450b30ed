package com.selvovel.dbm.model.entity.response.infor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvovel.dbm.utils.SpUtils;

import java.io.Serializable;

/**
 * The user's unread message counts by kind (comments, likes, recommended friends, new followers),
 * as last received; kept in the preferences so every screen shows the same badges.
 */
public class MsgNewListEntity implements Serializable {

    private static final String SP_KEY = "msg_new_list";

    private Count comment = new Count();
    private Count like = new Count();
    private Count recommend = new Count();
    private Count follower = new Count();

    public static class Count implements Serializable {
        private int total;

        public int getTotal() { return total; }
    }

    public Count getComment() { return comment == null ? new Count() : comment; }
    public Count getLike() { return like == null ? new Count() : like; }
    public Count getRecommend() { return recommend == null ? new Count() : recommend; }
    public Count getFollower() { return follower == null ? new Count() : follower; }

    /** The counts last saved, or all zero. */
    public static MsgNewListEntity get() {
        String json = SpUtils.getString(SP_KEY, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                MsgNewListEntity entity = new Gson().fromJson(json, MsgNewListEntity.class);
                if (entity != null) return entity;
            } catch (RuntimeException ignored) {
                // An unreadable value counts as nothing unread.
            }
        }
        return new MsgNewListEntity();
    }
}

package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.ShareInfo;

import java.io.Serializable;

/** A 3D video show: its video, title and text, author, counts, share data and red-envelope activity. */
public class Video3DDetilEntity implements Serializable {
    public String title;
    public String content;
    public String show_owner_id;
    public String zan_nums;
    public String comment_nums;
    public String view_times;
    public boolean has_liked;
    public Video video;
    public ShareInfo share_info;
    public RedEnvelopEntity red_envelop;

    /** The 3D video: its address, cover and the direction it was filmed in. */
    public static class Video implements Serializable {
        public String url_3d;
        public String pic_url;
        /** 1: filmed upright, shown turned by 90°. */
        public int screen_direction;

        public String get3Durl() {
            return url_3d;
        }
    }

    /** A red-envelope activity attached to a show: its text and the tag a tap searches for. */
    public static class RedEnvelopEntity implements Serializable {
        public String content;
        public String tag_id;
        public String rule_id;
    }
}

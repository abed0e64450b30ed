package com.selvovel.dbm.model.entity.response.news;

import java.io.Serializable;
import java.util.List;

/** Recommended friends, and how many of the user's contacts are on the app. */
public class RecommendEntity implements Serializable {
    public List<RecommendItemEntity> list;
    /** Contacts on the app (a number as text). */
    public String total_address_num;

    public static class RecommendItemEntity implements Serializable {
        public String user_id;
        public String nickname;
        public String avatar;
        /** Why recommended ("你的通讯录好友", "同城车友" ...). */
        public String reason;
        public String vip;
    }
}

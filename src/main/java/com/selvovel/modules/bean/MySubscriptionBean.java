package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's saved subscriptions (saved filter sets).
 */
public class MySubscriptionBean implements Serializable {

    public ArrayList<MySubscriptionItemBean> list;

    /**
     * One subscription: its id, the brand name and the filter values it was saved with.
     */
    public static class MySubscriptionItemBean implements Serializable {

        public String sub_id;

        public String brandname;

        public MySubscriptionTagBean query_data;

        public String getSub_id() {
            return sub_id;
        }

        public String getBrandname() {
            return brandname;
        }

        public MySubscriptionTagBean getQuery_data() {
            return query_data;
        }
    }
}

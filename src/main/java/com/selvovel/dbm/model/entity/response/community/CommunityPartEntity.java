package com.selvovel.dbm.model.entity.response.community;

import com.selvovel.dbm.model.entity.response.vehicleusershow.Pic;

import java.io.Serializable;
import java.util.List;

/**
 * The community sections of the community tab: shown when isShow is "1"; isNew "1" means the
 * user's own car community is new to them (the tab offers to add the car); myCar is the car the
 * user named.
 */
public class CommunityPartEntity implements Serializable {
    public String isShow;
    public String isNew;
    public List<DataEntity> data;
    public MyCar myCar;

    /** One community: its latest post (text, cover, counts) and the way in. */
    public static class DataEntity implements Serializable {
        public String bbs_id;
        /** "-1024": the "all communities" button row instead of a community. */
        public String type;
        public String title;
        public String content;
        public Pic cover;
        public String comments_count;
        public String like_count;
        public String posts_count;
        public String series_id;
        public String url;
    }

    public static class MyCar implements Serializable {
        public String brand_id;
        public String brand_name;
        public String series_id;
        public String series_name;
    }
}

package com.selvovel.dbm.model.entity;

import java.util.List;

/** A page of events / market articles (活动) with the list of article types to filter by. */
public class EventListEntity {
    public List<NewsListEntity> news_list;
    public List<NewsTypeEntity> news_type_list;

    public static class NewsListEntity {
        public String news_id;
        public String title;
        public String pic;
        public String date;
        public String dealer_name;
        public String detail_url;
    }

    public static class NewsTypeEntity {
        public String news_type_id;
        public String news_type_name;
    }
}

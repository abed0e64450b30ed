package com.selvovel.dbm.model.entity.response.newcar;

import java.util.List;

/**
 * A page of the new-launch list (新车上市). Item type 1: a series (opens its search page);
 * type 2: an article about a launch (opens the article).
 */
public class NewcarMarketEntity {
    public List<NewcarItem> data;

    public static class NewcarItem {
        public int type;
        public String brand_id;
        public String series_id;
        public String article_id;
        public String article_type;
        public String title;
        public String pic;
        /** Guide price text, e.g. "12.99-16.99万". */
        public String price;
        /** Launch date text, e.g. "2026-12 上市". */
        public String date;
    }
}

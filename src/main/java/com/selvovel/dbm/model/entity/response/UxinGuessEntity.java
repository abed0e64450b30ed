package com.selvovel.dbm.model.entity.response;

import java.util.List;

/** "Guess you like" series of the new-car home (shown three at a time). */
public class UxinGuessEntity {
    public List<RecommendEntity> guess_u_like;

    public static class RecommendEntity {
        public String brand_id;
        public String series_id;
        /** Search type of the series page ("2" = a series). */
        public String type;
        public String title;
        /** Guide price in 万, e.g. "29.39". */
        public String price;
        public String pic_url;
        public String pic_url_big;
    }
}

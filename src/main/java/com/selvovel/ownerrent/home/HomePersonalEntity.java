/*
 * Holds the personalised home response: a car list that fills HomeFragment's grid plus two
 * recommendation blocks of brand, series and model fields.
 */
package com.selvovel.ownerrent.home;

import com.selvovel.ownerrent.findcar.entity.FindcarEntity;

import java.util.List;

public class HomePersonalEntity {

    /**
     * type 2 makes HomeFragment show list through the used-car adapter, and any other type uses
     * the new-car adapter. A null or empty list clears the grid.
     */
    public PersonalListBean new_list;

    public RecommendBean new_car_recommend;

    public RecommendBean u2_car_recommend;

    public static class PersonalListBean {
        public int type;
        public String module_title;
        public List<FindcarEntity.CarResult> list;
    }

    public static class RecommendSeeAll {
        public String all_text;
        public String title;
        public String img;
    }

    public static class RecommendBean {
        public String module_title;
        public String all_text;
        public RecommendSeeAll pic_view_all;
        public List<ListBean> list;

        public static class ListBean {
            public String brand_id;
            public String brand_name;
            public String car_id;
            public String finance_plan_text;
            public String mode_id;
            public String mode_name;
            public String pic_url;
            public String series_id;
            public String series_name;
        }
    }
}

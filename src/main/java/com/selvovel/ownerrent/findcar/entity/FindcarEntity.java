/*
 * Data shapes for car search results: query details, wish count, paging, result and recommended
 * car lists, and banners, with nested types for brands, series, structures and car tags.
 * QueryResult is the only type with logic, a check that at least one of its lists has entries.
 * CarResult also carries client-side state that the list adapter reads: the row type and a flag
 * that records whether wish exposure was already tracked.
 */
package com.selvovel.ownerrent.findcar.entity;

import com.selvovel.dbm.utils.ObjectUtils;

import java.io.Serializable;
import java.util.List;

public class FindcarEntity {
    public QueryInfo query_info;
    public String create_time;
    public WishInfo wish_info;
    public PageInfo page_info;
    public List<CarResult> list;
    public List<CarResult> recommend_list;
    public List<Banner> banner_info;

    public static class CarResult {
        public String car_id;
        public String car_name;
        public String price_text;
        public String price;
        public String wish_num;
        public String is_online;
        public String mode_id;
        public String mode_name;
        public String img_url;
        public String series_id;
        public String series_name;
        public String brand_id;
        public String brand_name;
        public String mileage;
        public String dp_price;
        public String month_price;
        public String year;
        public List<CarTag> tags;
        /**
         * The adapter sets this once it has sent the wish exposure event for this item.
         */
        public boolean isWishStatis;

        /**
         * Defaults to a plain car row; the adapter picks a different layout for TYPE_WISH and
         * TYPE_RECOMMEND.
         */
        public int type = TYPE_CARITEM;
        public static final int TYPE_CARITEM = 0;
        public static final int TYPE_WISH = 1;
        public static final int TYPE_RECOMMEND = 2;
    }

    public static class Banner {
        public String title; //标题
        public String desc;//描述
        public String pic;//图片
        public String url;//链接
        public String banner_id;
        public String share_pic;//分享图片地址
    }

    public static class PageInfo {
        public String total;
    }

    public static class WishInfo {
        public String helped_count;
    }

    public static class QueryInfo {
        public String is_show_select_series;
        public String query_label;
        public QueryResult query_result;
    }

    public static class QueryResult {
        public String dp_range;
        public String mp_range;
        public List<Brand> brands;
        public List<Series> series;
        public List<Structure> structures;
        public String sort;

        /**
         * True when brands, series or structures has at least one entry; dp_range, mp_range and
         * sort are not checked.
         */
        public boolean isValue(){
            if(ObjectUtils.getSize(brands)>0
                    || ObjectUtils.getSize(series)>0
                    ||  ObjectUtils.getSize(structures)>0){
                return true;
            }
            return false;
        }

        public boolean isEmpty(){
            return !isValue();
        }
    }

    /**
     * Serializable so brand and series lists can be held by the Serializable
     * FindcarConditionEntity.
     */
    public static class Brand implements Serializable {
        public String brand_id;
        public String brand_name;

        public Brand() {
        }

        public Brand(String brand_id, String brand_name) {
            this.brand_id = brand_id;
            this.brand_name = brand_name;
        }
    }

    public static class Series implements Serializable {
        public String series_id;
        public String series_name;
        public Series(){}
        public Series(String seriesId,String seriesName){
            this.series_id = seriesId;
            this.series_name = seriesName;
        }
    }

    public static class Structure {
        public String structure_id;
        public String structure_name;
    }

    public static class CarTag {
        public String text;
        public String pic;
    }
}

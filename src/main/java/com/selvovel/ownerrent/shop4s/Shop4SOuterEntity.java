/*
 * Dealer detail from the page-level request: header fields plus the series rows that SeriesAdapter
 * binds, rewriting is_expand and count as rows open and close.
 */
package com.selvovel.ownerrent.shop4s;

import java.util.List;

public class Shop4SOuterEntity {
    public String dealer_id;
    public String dealer_name;
    public String address;
    public String longitude;
    public String latitude;
    public List<SeriesBean> list;

    public static class SeriesBean {
        public String series_id;
        public String brand_id;
        public String series_name;
        public String pic_url;
        public String dp_price;
        public String month_price;
        public String price;
        public String count;
        // 是否展开 0收起 1展开  默认 未展开
        public String is_expand;
    }
}

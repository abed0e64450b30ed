/*
 * Describes one recommended series with its brand and dealer ids and a list of its models, each
 * with a name, a picture and down and monthly price text.
 */
package com.selvovel.ownerrent.detail.bean;

import java.util.List;

public class RecommendCarEntity {

    public String series_name;
    public String brand_name;
    public String dealer_id;
    public String series_id;
    public String brand_id;
    public List<ModeListBean> mode_list;

    public static class ModeListBean {

        public String down_price;
        public String series_name;
        public String month_price;
        public String mode_name;
        public String mode_id;
        public String brand_name;
        public String pic_url;
    }
}

/*
 * Plain public-field holders for a dealer listing: a mode's id, name and header title, a set of
 * display switches, a count, and a list of dealer rows. None of these classes has methods or
 * Parcelable support, so values are read and written directly on the fields.
 */
package com.selvovel.dbm.model;

import java.util.ArrayList;
import java.util.List;

public class FranchiserInfo {

    public String mode_id;

    public String mode_name;

    public String head_title;

    public SwitchesEntity switches;

    public int f_num;

    public ArrayList<DealerInfoList> rows;

    /**
     * Groups three independent switches, one for the header finance entry, one for the item
     * finance entry and one for the header price drop, all sharing the SwitchesBean shape.
     */
    public static class SwitchesEntity {
        public SwitchesBean header_fin_switch;

        public SwitchesBean item_fin_switch;

        public SwitchesBean header_downprice_switch;

        /**
         * Each switch carries main, left and right display text, a picture URL and a link, and
         * visibility is decided by the int display field.
         */
        public static class SwitchesBean {
            public String text;
            public String text_left;
            public String text_right;
            public int display;//是否显示  1:显示 0:不显示
            public String pic_url;
            public String url;
        }
    }

    /**
     * Flags such as is_4s, is_recommend, enquiry_status and purchase_status are held as strings,
     * so callers must compare text rather than test booleans. tel holds several numbers as an
     * array, and preferential_tag may hold several tags.
     */
    public static class DealerInfoList {
        public String franchiser;                                   // 经销商名称

        public String preferential_url;                             // 优惠信息(H5页跳转url,无优惠信息时为空字符串)

        public String[] tel;                                         // 经销商电话

        public List<PreferentialTagBean> preferential_tag;           // 优惠信息

        public String address;                                      // 地址

        public String price;                                       // 最低价格

        public String fid;                                          // 经销商fid

        public String map_url;                                      // 地图url

        public String redirect_url;                                // 店铺详情url

        public String is_4s;                                       // 是否4S店

        public String is_recommend;                                //是否系统推荐的经销商

        public String enquiry_status;                                //是否询价车型

        public String enquiry_url;                                   //询价链接（为空不展示）

        public String service_area_desc;                                   //管辖区域

        public String purchase_status;                                //购金融相关车型

        public String purchase_text;                                //购金融按钮文案（为空不展示）

        public String purchase_url;                                   //购金融链接（为空不展示）

        public String gift_text;

    }

    /**
     * One offer tag, with an int colour code, the amount text and an optional link.
     */
    public static class PreferentialTagBean {
        public int color_type;//标签颜色 1:红色 2:橙
        public String text;//优惠额度

        public String url;
    }
}

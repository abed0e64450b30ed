/*
 * Groups the header blocks of a listing screen: an on-sale count, three HeaderEntity entry blocks,
 * tag and finance lists, and a banner. HeaderEntity is Serializable and is reused by
 * FranchiserHeaderEntity and PagerTableEntity.Switches.
 */
package com.selvovel.dbm.model.entity.response;

import com.selvovel.dbm.model.entity.response.news.ActionEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UxinHeaderEntity {
    public UxinOnSaleCount onSale;
    public HeaderEntity toBuyCar;
    public HeaderEntity toSellCar;
    public HeaderEntity toFindCar;
    public ArrayList<NewTagEntity> newTag;
    public List<NewTagEntity> noCouponCarPurchase;
    public List<NewTagEntity> financeActivity;
    /**
     * Type keys that NewTagEntity.type can be compared against; Gson skips static fields by
     * default, so these are never read from or written to JSON.
     */
    public static String FINANCENOCOUPON = "no_coupon_car_purchase";//零首付购车
    public static String FINANCEDIRECRHIRE = "direct_hire";//厂端认证购车
    public List<ActionEntity.DataEntity> banner;

    public static class UxinOnSaleCount {
        public String carNumOnSale;
        public String carText;
    }

    /**
     * Every field is a string, including display, so callers compare text values rather than
     * booleans.
     */
    public static class HeaderEntity implements Serializable {
        public String display;
        public String left;
        public String right;
        public String url;
    }

    public static class NewTagEntity {
        public String pic_url;
        public String name;
        public String type;
        public String car_text;
        public String text;
        public String url;
        public String month;
        public String pic_url_big;
        public String has_new;
    }
}

/*
 * Holds a list of discounted cars. Each car carries its price, dealer, promotion and model fields
 * as plain strings, with no logic, so price parsing and formatting are left to the code that reads
 * them.
 */
package com.selvovel.dbm.model.entity.response;

import java.util.List;

public class ReducePriceEntity {
    public List<ReducePriceCar> list;

    public static class ReducePriceCar {
        public String title;
        public String price;
        public String car_pic;
        public String origin_price;
        public String discount;
        public String dealer_name;
        public String dealer_id;
        public String dealer_address;
        public String enquiry_url;

        /**
         * promotion_type is a free string, not an enum, so an unexpected value is stored as it
         * arrives and has to be handled by the reader.
         */
        public String promotion_type;// 营销活动类型（money=降价，gift=赠品，position=优先库位，other=其他活动）
        public String promotion_text;// 优惠活动
        public String gift_text;
        public String promotion_image;// 优惠活动带有不同“优惠”图片
        public String price_change;//销售降价
        public String preferential_url;
        public String series_id;
        public String brand_id;
        public String mode_id;
        public String mode_name;
    }
}

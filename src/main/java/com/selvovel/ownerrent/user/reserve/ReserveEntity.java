/*
 * Holds one parsed page of the reservation list; each item carries the ids, name parts, picture
 * and detail link of one reserved car, all as strings.
 */
package com.selvovel.ownerrent.user.reserve;

import java.util.List;

public class ReserveEntity {

    public List<ReserveItemEntity> list;

    public String total;

    public static class ReserveItemEntity {
        public String car_detail_url;
        public String brand_id;
        public String city_id;
        public String mode_id;
        public String series_id;
        public String car_pic;
        public String brand_name;
        public String series_name;
        public String mode_name;
        public String create_at;
    }

}

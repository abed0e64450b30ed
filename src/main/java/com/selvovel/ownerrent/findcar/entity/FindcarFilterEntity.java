/*
 * Filter option data: mileage, car age and guide price ranges, each with float min, max and
 * showMax plus scale labels, and name/value lists for dp_list, sort, mp_list and car_mode.
 */
package com.selvovel.ownerrent.findcar.entity;

import java.util.List;

public class FindcarFilterEntity {
    public GuidePriceRange mileage;
    public GuidePriceRange car_age;
    public List<NameValueEntity> dp_list;
    public GuidePriceRange guide_price_range;
    public List<NameValueEntity> sort;
    public List<NameValueEntity> mp_list;
    public List<NameValueEntity> car_mode;

    public static class GuidePriceRange {
        public float min;
        public float max;
        public float showMax;
        public String[] scale;
    }
}

/*
 * Holds filter options: sort choices, dp_list and mp_list as name/value pairs, and a guide price
 * range with min, max and scale strings.
 */
package com.selvovel.ownerrent.findcar.entity;

import java.util.List;

public class FindcarFilterConstruct {
    public List<NameValuePair> sort; // 排序
    public List<NameValuePair> dp_list;
    public List<NameValuePair> mp_list;
    public GuidePrice guide_price_range; // 价格参数

    public static class GuidePrice {
        public String min;
        public String max;
        public List<String> scale;
    }
}

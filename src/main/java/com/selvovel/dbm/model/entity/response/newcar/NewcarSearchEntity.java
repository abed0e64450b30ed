package com.selvovel.dbm.model.entity.response.newcar;

import java.util.List;

/**
 * One page of the new-car list. type "1": series that match the filter; "2": no exact match,
 * the list shows other series instead (the list then ends with a footer).
 */
public class NewcarSearchEntity {
    public String type;
    /** How many series match in all. */
    public int total;
    public List<NewcarItem> list;

    public static class NewcarItem {
        public String brand_id;
        public String series_id;
        public String model_id;
        public String series_name;
        public String brand_name;
        public String pic;
        /** Guide price range, e.g. "10.98-15.98万". */
        public String price;
        /** Lowest dealer price, e.g. "9.98万"; empty when there is none. */
        public String dealer_price;
        public String level;
    }
}

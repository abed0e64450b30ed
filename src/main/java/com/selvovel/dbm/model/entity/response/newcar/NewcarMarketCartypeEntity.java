/*
 * Holds new-car market filter options: car types with a name, value and picture, plus sort options
 * as name-value pairs.
 */
package com.selvovel.dbm.model.entity.response.newcar;

import com.selvovel.dbm.model.NameValueEntity;

import java.util.List;

public class NewcarMarketCartypeEntity {
    public List<NewCarType> car_type;
    public List<NameValueEntity> sort_type;

    /**
     * Non-static inner class, so each instance is tied to an enclosing NewcarMarketCartypeEntity.
     */
    public class NewCarType {
        public String name;
        public String value;
        public String pic_url;
    }

}

/*
 * A suggested series: brand id, series id and series name. Each is a String with only a getter.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;

public class RecommendSerieBean implements Serializable {

    public String brand_id;

    public String series_id;

    public String series_name;

    public String getBrand_id() {
        return brand_id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getSeries_name() {
        return series_name;
    }
}

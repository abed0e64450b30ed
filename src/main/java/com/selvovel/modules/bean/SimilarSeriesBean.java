/*
 * Holds one similar series: its brand id and name, and the series id and name. All four are public
 * strings with read-only getters.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.List;

public class SimilarSeriesBean implements Serializable {

    public String brandid;

    public String brandname;

    public String serieid;

    public String seriename;

    public String getBrandid() {
        return brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public String getSerieid() {
        return serieid;
    }

    public String getSeriename() {
        return seriename;
    }
}

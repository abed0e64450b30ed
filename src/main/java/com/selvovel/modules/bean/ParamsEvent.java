/*
 * Carries the chosen search filters as strings in public fields. Only age, mileage and price have
 * setters, and those take int bounds and encode them through range.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;

public class ParamsEvent implements Serializable {

    public String brandid;

    public String carcat;

    public String carid;

    public String colourid;

    public String countryid;

    public String displace;

    public String engine;

    public String fule;

    public String modeid;

    public String seat;

    public String seriesid;

    public String sortid;

    public String word;

    public String carage;

    public String mile;

    public String price;

    /**
     * The range is kept as "left-right", or "0" for 0 and 0 (no limit).
     */
    private static String range(int left, int right) {
        // E.g. (3,5) gives "3-5" and (0,0) gives "0". (0,5) still gives "0-5", because only a pair
        // where both bounds are zero collapses to "0".
        return left == 0 && right == 0 ? "0" : left + "-" + right;
    }

    public void setCarage(int left, int right) {
        this.carage = range(left, right);
    }

    public void setMile(int left, int right) {
        this.mile = range(left, right);
    }

    public void setPrice(int left, int right) {
        // Price uses the same encoding, so a price filter with no limit is stored as "0".
        this.price = range(left, right);
    }
}

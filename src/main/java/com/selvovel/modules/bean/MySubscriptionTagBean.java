/*
 * The filter values one saved subscription was stored with. Each value has a public field and a
 * getter. Ranges come as separate min/max fields (age, displacement, mileage, price), and nothing
 * here checks that the minimum is not above the maximum.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.List;

public class MySubscriptionTagBean implements Serializable {

    public String agemax;

    public String agemin;

    public String brandid;

    public String category;

    public String city_name;

    public String color;

    public String country;

    public String country_type;

    /**
     * The displacement bounds are floats, so when unset they hold 0 rather than null. A stored 0
     * cannot be told apart from "not given".
     */
    public float displacementmax;

    public float displacementmin;

    public String emission_standard;

    public String fueltype;

    public String gearbox;

    public String mileagemax;

    public String mileagemin;

    public String mortgage;

    public String onlyperson;

    /**
     * Price and mileage bounds are Strings, so comparing them needs parsing. As text, "10" sorts
     * before "9".
     */
    public String pricemax;

    public String pricemin;

    public String quality_query_type;

    public String search_cityid;

    public String seatnum;

    public String serieid;

    public String seriename;

    public String getAgemax() {
        return agemax;
    }

    public String getAgemin() {
        return agemin;
    }

    public String getBrandid() {
        return brandid;
    }

    public String getCategory() {
        return category;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getColor() {
        return color;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_type() {
        return country_type;
    }

    public float getDisplacementmax() {
        return displacementmax;
    }

    public float getDisplacementmin() {
        return displacementmin;
    }

    public String getEmission_standard() {
        return emission_standard;
    }

    public String getFueltype() {
        return fueltype;
    }

    public String getGearbox() {
        return gearbox;
    }

    public String getMileagemax() {
        return mileagemax;
    }

    public String getMileagemin() {
        return mileagemin;
    }

    public String getMortgage() {
        return mortgage;
    }

    public String getOnlyperson() {
        return onlyperson;
    }

    public String getPricemax() {
        return pricemax;
    }

    public String getPricemin() {
        return pricemin;
    }

    public String getQuality_query_type() {
        return quality_query_type;
    }

    public String getSearch_cityid() {
        return search_cityid;
    }

    public String getSeatnum() {
        return seatnum;
    }

    public String getSerieid() {
        return serieid;
    }

    public String getSeriename() {
        return seriename;
    }

    /**
     * These location ids sit after the getters but are used like city_name and search_cityid. They
     * are null when absent.
     */
    public String areaid;

    public String provinceid;

    public String getAreaid() {
        return areaid;
    }

    public String getProvinceid() {
        return provinceid;
    }
}

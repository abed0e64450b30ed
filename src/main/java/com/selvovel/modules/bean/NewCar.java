/*
 * A summary of a new car model: picture address, names, city, class, displacement, lowest price,
 * status and series id. Every field is a String read through a getter.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;

public class NewCar implements Serializable {

    public String carimg_src;

    public String carname;

    public String carserie;

    public String cityname;

    public String classlevel;

    public String displacement;

    /**
     * minprice is text, so ordering by price needs parsing. As strings, "10" comes before "9".
     */
    public String minprice;

    public String status;

    public String getCarimg_src() {
        return carimg_src;
    }

    public String getCarname() {
        return carname;
    }

    public String getCarserie() {
        return carserie;
    }

    public String getCityname() {
        return cityname;
    }

    public String getClasslevel() {
        return classlevel;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getMinprice() {
        return minprice;
    }

    public String getStatus() {
        return status;
    }

    public String seriesid;

    public String getSeriesid() {
        return seriesid;
    }
}

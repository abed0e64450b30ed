/*
 * A browsed car's id plus its summary stored as JSON text. The nested BrowseInfo holds the same
 * summary as separate fields. Both classes are Serializable, with public fields and setters only.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;

/**
 * A browsed car: its id and the car summary as JSON text (a BrowseInfo).
 */
public class MyBrowseBean implements Serializable {

    /**
     * Here the id is a String, but in BrowseInfo it is an int, so comparing the two needs a
     * conversion.
     */
    public String carid;

    public String data;

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The summary shown in the browse history.
     */
    public static class BrowseInfo implements Serializable {

        /**
         * The int id is 0 until it is set.
         */
        public int carid;
        public String carname;
        public String carserie;
        public String price;
        public String imgurl;
        public String status;
        public String status_show;
        /**
         * maliage and carnotime are kept as given, with no parsing or unit applied here.
         */
        public String maliage;
        public String carnotime;

        public void setCarid(int carid) {
            this.carid = carid;
        }

        public void setCarname(String carname) {
            this.carname = carname;
        }

        public void setCarserie(String carserie) {
            this.carserie = carserie;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public void setMaliage(String maliage) {
            this.maliage = maliage;
        }

        public void setCarnotime(String carnotime) {
            this.carnotime = carnotime;
        }
    }
}

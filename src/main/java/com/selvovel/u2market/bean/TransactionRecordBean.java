/*
 * Holds one car's transaction record: string fields for id, image source, name, city, mileage,
 * price and time values, plus two ints. Every field has only a getter except item_position, which
 * also has a setter, so it is the one value callers can assign afterwards. Both ints stay 0 until
 * they are set.
 */
package com.selvovel.u2market.bean;

public class TransactionRecordBean {
    private String carid;
    private String carimg_src;
    private String carname;
    private String carnotime;
    private String cityname;
    private String mileage;
    private String price;
    private String saletime;
    private int item_position;
    private int is_show_mode_label;

    public int getIs_show_mode_label() {
        return is_show_mode_label;
    }

    public String getCarid() {
        return carid;
    }

    public String getCarname() {
        return carname;
    }

    public String getPrice() {
        return price;
    }

    public String getCityname() {
        return cityname;
    }

    public String getCarnotime() {
        return carnotime;
    }

    public String getMileage() {
        return mileage;
    }

    public String getSaletime() {
        return saletime;
    }

    public String getCarimg_src() {
        return carimg_src;
    }

    public int getItem_position() {
        return item_position;
    }

    public void setItem_position(int item_position) {
        this.item_position = item_position;
    }
}

/*
 * Holds one car listing of the search result list as a serializable bean with public fields and
 * plain getters. Most values are strings, including most yes/no flags. A few counters and flags
 * are ints. Only the selection flag, the car id, image, name and series, and the three positions
 * have setters; every other field is written by assigning the public field directly. Serializing
 * an instance also serializes the nested NewCar and the tag list along with it.
 */
package com.selvovel.modules.bean;


import java.io.Serializable;
import java.util.List;

public class SearchViewListData implements Serializable {

    /**
     * Starts false and is read back through isCarSourceCompareSelect; it can change through its
     * setter or the public field.
     */
    public boolean carSourceCompareSelect;

    public String carid;

    public String carimg_src;

    public String carname;

    public String carserie;

    /**
     * clickPosition, scanIndex and position are ints that default to 0, so an unset position
     * cannot be told apart from the first slot.
     */
    public int clickPosition;

    public int scanIndex;

    public String brandid;

    public String brandimg;

    public String brandname;

    /**
     * Stays null unless assigned. getCar_condition_tag returns this same list reference, so a
     * caller that changes the returned list changes this bean.
     */
    public List<String> car_condition_tag;

    public String caricontype;

    public String carimg;

    public String carnotime;

    public String cityname;

    /**
     * Unlike clickPosition this is a String, so it cannot be compared with the int positions
     * without parsing.
     */
    public String clickAllPosition;

    public String days_text;

    public String dp_tag;

    public String identification_title;

    public String is_4s;

    /**
     * is_enquiry_button, is_show_ask_price and newcar_type are ints, while the other is_ flags are
     * Strings; an unset int reads 0 and an unset String reads null.
     */
    public int is_enquiry_button;

    public String is_lock;

    public String is_person;

    public String is_recommend;

    public String is_relative_half_car;

    public int is_show_ask_price;

    public String is_support_video;

    public String is_yicheng_pay;

    public String lock_msg;

    public String mileage;

    public String modeid;

    public String modename;

    public String month_pay;

    public String month_price;

    public String mortgage;

    public String mortgage_price;

    /**
     * When this is non-null, serializing the bean also serializes it, so NewCar must itself be
     * Serializable or writeObject throws NotSerializableException.
     */
    public NewCar newCarHalf;

    public int newcar_type;

    public int position;

    public String price;

    public String price_text;

    public String qa_type;

    public String refuse_reason_content;

    public String refuse_reason_title;

    public String seriesid;

    public String seriesname;

    public String shoufu_price;

    public String show_text;

    public String source_tag;

    public String status;

    public String straight_car;

    public String straight_range_type;

    public String tab;

    public String zhizu_url;

    /**
     * Every getter returns its field exactly as stored, with no null check or default value.
     */
    public String getBrandid() {
        return brandid;
    }

    public String getBrandimg() {
        return brandimg;
    }

    public String getBrandname() {
        return brandname;
    }

    public List<String> getCar_condition_tag() {
        return car_condition_tag;
    }

    public String getCaricontype() {
        return caricontype;
    }

    public String getCarid() {
        return carid;
    }

    public String getCarimg() {
        return carimg;
    }

    public String getCarimg_src() {
        return carimg_src;
    }

    public String getCarname() {
        return carname;
    }

    public String getCarnotime() {
        return carnotime;
    }

    public String getCarserie() {
        return carserie;
    }

    public String getCityname() {
        return cityname;
    }

    public String getClickAllPosition() {
        return clickAllPosition;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public String getDays_text() {
        return days_text;
    }

    public String getDp_tag() {
        return dp_tag;
    }

    public String getIdentification_title() {
        return identification_title;
    }

    public String getIs_4s() {
        return is_4s;
    }

    public int getIs_enquiry_button() {
        return is_enquiry_button;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public String getIs_person() {
        return is_person;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getIs_relative_half_car() {
        return is_relative_half_car;
    }

    public int getIs_show_ask_price() {
        return is_show_ask_price;
    }

    public String getIs_support_video() {
        return is_support_video;
    }

    public String getIs_yicheng_pay() {
        return is_yicheng_pay;
    }

    public String getLock_msg() {
        return lock_msg;
    }

    public String getMileage() {
        return mileage;
    }

    public String getModeid() {
        return modeid;
    }

    public String getModename() {
        return modename;
    }

    public String getMonth_pay() {
        return month_pay;
    }

    public String getMonth_price() {
        return month_price;
    }

    public String getMortgage() {
        return mortgage;
    }

    public String getMortgage_price() {
        return mortgage_price;
    }

    public NewCar getNewCarHalf() {
        return newCarHalf;
    }

    public int getNewcar_type() {
        return newcar_type;
    }

    public int getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_text() {
        return price_text;
    }

    public String getQa_type() {
        return qa_type;
    }

    public String getRefuse_reason_content() {
        return refuse_reason_content;
    }

    public String getRefuse_reason_title() {
        return refuse_reason_title;
    }

    public int getScanIndex() {
        return scanIndex;
    }

    public String getSeriesid() {
        return seriesid;
    }

    public String getSeriesname() {
        return seriesname;
    }

    public String getShoufu_price() {
        return shoufu_price;
    }

    public String getShow_text() {
        return show_text;
    }

    public String getSource_tag() {
        return source_tag;
    }

    public String getStatus() {
        return status;
    }

    public String getStraight_car() {
        return straight_car;
    }

    public String getStraight_range_type() {
        return straight_range_type;
    }

    public String getTab() {
        return tab;
    }

    public String getZhizu_url() {
        return zhizu_url;
    }

    public boolean isCarSourceCompareSelect() {
        return carSourceCompareSelect;
    }

    /**
     * Setters exist only for these eight fields; all other fields are written through the public
     * fields.
     */
    public void setCarSourceCompareSelect(boolean carSourceCompareSelect) {
        this.carSourceCompareSelect = carSourceCompareSelect;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public void setCarimg_src(String carimg_src) {
        this.carimg_src = carimg_src;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public void setCarserie(String carserie) {
        this.carserie = carserie;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setScanIndex(int scanIndex) {
        this.scanIndex = scanIndex;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Holds one used car's detail data as plain fields read through getters; setMortgage_price is the
 * only write. The class is Serializable, so a whole instance with its nested objects, lists and
 * map can be written out and read back. That works only while every value it holds at that moment
 * is serializable, which is why Newcar_config implements Serializable too. Getters return the
 * stored references, so callers share the same lists, map and nested objects.
 */
package com.selvovel.dbm.usedcar.bean.response;

import com.selvovel.u2market.bean.Custom_configs;
import com.selvovel.u2market.bean.Dealer_data;
import com.selvovel.u2market.bean.NoAccidentMessage;
import com.selvovel.u2market.bean.Person_data;
import com.selvovel.u2market.bean.Tester_info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A used car as the content app's detail page gets it (CAR_DETAIL): name, prices and finance
 * (price, price_new, mortgage, mortgage_price, half_status), the archive (registration, mileage,
 * transfers, maintenance), pictures (pic_list, the 48-picture titles), seller (car_source 1 dealer /
 * 2 person, with dealer_data / person_data, mobile and mobile_type), warranty and test reports
 * (quality_auth, tester_info), highlights (custom_configs) and the worry-free hints. Numbers the
 * page compares are ints (car_source, is_latest, transfer); everything else is text as sent.
 */
public class CarDetailView implements Serializable {

    /**
     * Text fields stay null when never set. Values such as price, mileage and dates are kept as
     * text, so a caller must check for null and parse them before using them as numbers.
     */
    private String accident_status;
    private String ad_icon;
    private String brandname;
    private String carid;
    private String carname;
    private String cartype_show;
    private String cityname;
    private String displacement;
    private String feature_show;
    private String half_status;
    private String is_pic48;
    private String jinrong_carid;
    private String maintain_record_show;
    private String maintenance_checked;
    private String maintenance_date;
    private String maintenance_mileage;
    private String mileage;
    private String mobile;
    private String mobile_type;
    private String modeid;
    private String mortgage;
    private String mortgage_price;
    private String price;
    private String price_new;
    private String publish_time;
    private String regist_date;
    private String serialname;
    private String status;
    private String transfer_count;
    private String transfer_count_show;
    private String transfer_count_show_type;
    /**
     * The three int fields read 0 when unset, so a 0 cannot be told apart from a missing value.
     */
    private int car_source;
    private int is_latest;
    private int transfer;
    /**
     * getPic48_title returns this map itself, so a change a caller makes through it is seen by
     * every other holder of this object.
     */
    private Map<String, String> pic48_title;
    private List<Custom_configs> custom_configs;
    private Dealer_data dealer_data;
    private Person_data person_data;
    /**
     * Declared as ArrayList rather than List, so getPic_list hands out the concrete type. For
     * serialization, its elements must be serializable as well whenever the list is non-empty.
     */
    private ArrayList<Pic_list> pic_list;
    private Quality_auth quality_auth;
    private Tester_info tester_info;
    /**
     * The nested message objects are null when absent, and their getters return them with no
     * default, so each use needs a null check.
     */
    private NoAccidentMessage no_accident_message;
    private StrongInsuranceMessage strong_insurance_message;
    private Newcar_config newcar_config;

    public String getAccident_status() {
        return accident_status;
    }

    public String getAd_icon() {
        return ad_icon;
    }

    public String getBrandname() {
        return brandname;
    }

    public String getCarid() {
        return carid;
    }

    public String getCarname() {
        return carname;
    }

    public String getCartype_show() {
        return cartype_show;
    }

    public String getCityname() {
        return cityname;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getFeature_show() {
        return feature_show;
    }

    public String getHalf_status() {
        return half_status;
    }

    public String getIs_pic48() {
        return is_pic48;
    }

    public String getJinrong_carid() {
        return jinrong_carid;
    }

    public String getMaintain_record_show() {
        return maintain_record_show;
    }

    public String getMaintenance_checked() {
        return maintenance_checked;
    }

    public String getMaintenance_date() {
        return maintenance_date;
    }

    public String getMaintenance_mileage() {
        return maintenance_mileage;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_type() {
        return mobile_type;
    }

    public String getModeid() {
        return modeid;
    }

    public String getMortgage() {
        return mortgage;
    }

    public String getMortgage_price() {
        return mortgage_price;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_new() {
        return price_new;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getRegist_date() {
        return regist_date;
    }

    public String getSerialname() {
        return serialname;
    }

    public String getStatus() {
        return status;
    }

    public String getTransfer_count() {
        return transfer_count;
    }

    public String getTransfer_count_show() {
        return transfer_count_show;
    }

    public String getTransfer_count_show_type() {
        return transfer_count_show_type;
    }

    /**
     * This is the only setter: mortgage_price can be replaced after the object is built, while
     * every other field keeps the value it was given.
     */
    public void setMortgage_price(String mortgage_price) {
        this.mortgage_price = mortgage_price;
    }

    /**
     * When never set, this returns 0, which matches neither seller kind named in the class comment
     * (1 dealer, 2 person).
     */
    public int getCar_source() {
        return car_source;
    }

    public int getIs_latest() {
        return is_latest;
    }

    public int getTransfer() {
        return transfer;
    }

    public Map<String, String> getPic48_title() {
        return pic48_title;
    }

    public List<Custom_configs> getCustom_configs() {
        return custom_configs;
    }

    public Dealer_data getDealer_data() {
        return dealer_data;
    }

    public Person_data getPerson_data() {
        return person_data;
    }

    /**
     * Returns the live list: adding or removing pictures through it changes this object's picture
     * list.
     */
    public ArrayList<Pic_list> getPic_list() {
        return pic_list;
    }

    public Quality_auth getQuality_auth() {
        return quality_auth;
    }

    public Tester_info getTester_info() {
        return tester_info;
    }

    public NoAccidentMessage getNo_accident_message() {
        return no_accident_message;
    }

    public StrongInsuranceMessage getStrong_insurance_message() {
        return strong_insurance_message;
    }

    public Newcar_config getNewcar_config() {
        return newcar_config;
    }

    /** The matching new car's configuration: its maker (fld_makename). */
    public static class Newcar_config implements Serializable {
        /**
         * The class is static and Serializable, so serializing newcar_config writes only this
         * field and carries no reference to an enclosing CarDetailView.
         */
        private String fld_makename;

        public String getFld_makename() {
            return fld_makename;
        }
    }
}

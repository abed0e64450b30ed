/*
 * Holds the detail of one car listing as public fields with matching getters: identity and names
 * (brand, serial, model), price and mortgage strings, registration and inspection data, display
 * flags, seller and tester data in nested objects, and picture and video lists. The class has no
 * logic, and every getter returns its field as stored, so a returned list or map is the object's
 * own and changes made through it reach this instance. Java serialization can write it only when
 * every non-null nested object, list and map it holds is serializable too.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;

public class CarDetailView implements Serializable {

    /**
     * The only field read through an is-style method, is_show_dealer, rather than a get method.
     */
    public boolean _show_dealer;

    /**
     * Written through setAddPK but has no getter; read it from the field.
     */
    public boolean addPK;

    public String accident_status;

    public String brandid;

    public String brandname;

    public String car_age;

    /**
     * car_source and most is_ flags are ints, while is_pic48, is_show_fyc and half_status are
     * strings, so compare each by its own type; nothing here maps their values.
     */
    public int car_source;

    public String carid;

    public String carname;

    public String cityename;

    public String cityname;

    public String compulsory_insurance;

    public String contrast_newcar_text;

    /**
     * Declared as List, so any List can be stored; pic_list and video_list instead require
     * ArrayList.
     */
    public List<Custom_configs> custom_configs;

    public Dealer_data dealer_data;

    public String desc;

    public DirectPurchaseBean direct_purchase_message;

    public String direct_purchase_price;

    public String discharge_lever_show;

    public String displacement;

    public String engine_num;

    public String engine_type;

    public String examine_expiredate;

    /**
     * Counts and prices such as favorite_num, mileage, price and month_price are strings;
     * arithmetic needs parsing first, and Integer.parseInt throws on an empty or non-numeric
     * value.
     */
    public String favorite_num;

    public PurchaseAssistantBean gouchezhushou_data;

    public String half_status;

    public int im_user_type;

    public String im_username;

    public int is_gouchezhushou;

    public int is_make_appointment;

    public String is_pic48;

    public int is_show_ask_price;

    public int is_show_car_detection;

    public String is_show_fyc;

    public int is_show_maintenance;

    public int is_show_online_chat;

    public int is_show_price_analysis;

    public int is_show_tester_data;

    public int is_show_zxck_button;

    public int is_to_move_in;

    public int is_verify_record_show;

    public String jinrong_carid;

    public String maintenance_checked;

    public MaintenanceReport_info maintenance_report_info;

    public String mileage;

    public String mobile;

    public String mobile_type;

    public String modeid;

    public String modename;

    public String month_price;

    public String mortgage;

    public String mortgage_price;

    public Person_data person_data;

    /**
     * pic48_title goes with is_pic48, and video_title with video_list, only by name; nothing in
     * this class links them.
     */
    public Map<String,String> pic48_title;

    public ArrayList<Pic_list> pic_list;

    public String price;

    public String publish_time;

    /**
     * qipao_interval and qipao_show are plain ints; any check on their values happens in callers.
     */
    public int qipao_interval;

    public int qipao_show;

    public Quality_auth quality_auth;

    /**
     * regist_date and regist_date_text, like status and status_show, are separate fields, so
     * changing one does not update the other.
     */
    public String regist_date;

    public String regist_date_text;

    /**
     * Object fields stay null when never assigned, so check nested objects such as report_data
     * before reading into them.
     */
    public CheckReportBean report_data;

    public String serialid;

    public String serialname;

    public String status;

    public String status_show;

    /**
     * tester_data and tester_info have different types and are set independently.
     */
    public TesterInfoBean tester_data;

    public Tester_info tester_info;

    public String vehicle_license_pic;

    public VerifyRecordBean verify_record;

    public ArrayList<Video_list> video_list;

    public Map<String,String> video_title;

    public String vin;

    public String ycg_icon_url;

    public String getAccident_status() {
        return accident_status;
    }

    public String getBrandid() {
        return brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public String getCar_age() {
        return car_age;
    }

    public int getCar_source() {
        return car_source;
    }

    public String getCarid() {
        return carid;
    }

    public String getCarname() {
        return carname;
    }

    public String getCityename() {
        return cityename;
    }

    public String getCityname() {
        return cityname;
    }

    public String getCompulsory_insurance() {
        return compulsory_insurance;
    }

    public String getContrast_newcar_text() {
        return contrast_newcar_text;
    }

    public List<Custom_configs> getCustom_configs() {
        return custom_configs;
    }

    public Dealer_data getDealer_data() {
        return dealer_data;
    }

    public String getDesc() {
        return desc;
    }

    public DirectPurchaseBean getDirect_purchase_message() {
        return direct_purchase_message;
    }

    public String getDirect_purchase_price() {
        return direct_purchase_price;
    }

    public String getDischarge_lever_show() {
        return discharge_lever_show;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getEngine_num() {
        return engine_num;
    }

    public String getEngine_type() {
        return engine_type;
    }

    public String getExamine_expiredate() {
        return examine_expiredate;
    }

    public String getFavorite_num() {
        return favorite_num;
    }

    public PurchaseAssistantBean getGouchezhushou_data() {
        return gouchezhushou_data;
    }

    public String getHalf_status() {
        return half_status;
    }

    public int getIm_user_type() {
        return im_user_type;
    }

    public String getIm_username() {
        return im_username;
    }

    public int getIs_gouchezhushou() {
        return is_gouchezhushou;
    }

    public int getIs_make_appointment() {
        return is_make_appointment;
    }

    public String getIs_pic48() {
        return is_pic48;
    }

    public int getIs_show_ask_price() {
        return is_show_ask_price;
    }

    public int getIs_show_car_detection() {
        return is_show_car_detection;
    }

    public String getIs_show_fyc() {
        return is_show_fyc;
    }

    public int getIs_show_maintenance() {
        return is_show_maintenance;
    }

    public int getIs_show_online_chat() {
        return is_show_online_chat;
    }

    public int getIs_show_price_analysis() {
        return is_show_price_analysis;
    }

    public int getIs_show_tester_data() {
        return is_show_tester_data;
    }

    public int getIs_show_zxck_button() {
        return is_show_zxck_button;
    }

    public int getIs_to_move_in() {
        return is_to_move_in;
    }

    public int getIs_verify_record_show() {
        return is_verify_record_show;
    }

    public String getJinrong_carid() {
        return jinrong_carid;
    }

    public String getMaintenance_checked() {
        return maintenance_checked;
    }

    public MaintenanceReport_info getMaintenance_report_info() {
        return maintenance_report_info;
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

    public String getModename() {
        return modename;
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

    public Person_data getPerson_data() {
        return person_data;
    }

    public Map<String,String> getPic48_title() {
        return pic48_title;
    }

    /**
     * Returns the stored list itself, so a caller that sorts or filters it changes this object's
     * list.
     */
    public ArrayList<Pic_list> getPic_list() {
        return pic_list;
    }

    public String getPrice() {
        return price;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public int getQipao_interval() {
        return qipao_interval;
    }

    public int getQipao_show() {
        return qipao_show;
    }

    public Quality_auth getQuality_auth() {
        return quality_auth;
    }

    public String getRegist_date() {
        return regist_date;
    }

    public String getRegist_date_text() {
        return regist_date_text;
    }

    public CheckReportBean getReport_data() {
        return report_data;
    }

    public String getSerialid() {
        return serialid;
    }

    public String getSerialname() {
        return serialname;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_show() {
        return status_show;
    }

    public TesterInfoBean getTester_data() {
        return tester_data;
    }

    public Tester_info getTester_info() {
        return tester_info;
    }

    public String getVehicle_license_pic() {
        return vehicle_license_pic;
    }

    public VerifyRecordBean getVerify_record() {
        return verify_record;
    }

    public ArrayList<Video_list> getVideo_list() {
        return video_list;
    }

    public Map<String,String> getVideo_title() {
        return video_title;
    }

    public String getVin() {
        return vin;
    }

    public String getYcg_icon_url() {
        return ycg_icon_url;
    }

    /**
     * The field it reads is public, so it can also be set directly.
     */
    public boolean is_show_dealer() {
        return _show_dealer;
    }

    /**
     * A plain setter; nothing in this class reads addPK.
     */
    public void setAddPK(boolean addPK) {
        this.addPK = addPK;
    }

    /**
     * Declared after the methods but serialized and read like any other field.
     */
    public NoAccidentMessage no_accident_message;

    public NoAccidentMessage getNo_accident_message() {
        return no_accident_message;
    }
}

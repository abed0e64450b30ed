/*
 * An inspector's profile. Each field, counts included, is a String with only a getter, so values
 * are written from outside and stay null when absent.
 */
package com.selvovel.modules.bean;

/**
 * An inspector's profile: picture, name, level, city and the counts of checked, passed and
 * refused cars.
 */
public class CheckerInfoBean {
    private String head_img;
    private String inspector_name;
    private String total_nums_text;
    private String level_name;
    private String city_name;
    /**
     * The pass and refuse counts are text, so arithmetic needs parsing and must cope with null or
     * non-numeric values.
     */
    private String pass_nums;
    private String refuse_nums;

    public String getHead_img() {
        return head_img;
    }

    public String getInspector_name() {
        return inspector_name;
    }

    public String getTotal_nums_text() {
        return total_nums_text;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getPass_nums() {
        return pass_nums;
    }

    public String getRefuse_nums() {
        return refuse_nums;
    }
}

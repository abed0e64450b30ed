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
    private String pass_nums;
    private String refuse_nums;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getInspector_name() {
        return inspector_name;
    }

    public void setInspector_name(String inspector_name) {
        this.inspector_name = inspector_name;
    }

    public String getTotal_nums_text() {
        return total_nums_text;
    }

    public void setTotal_nums_text(String total_nums_text) {
        this.total_nums_text = total_nums_text;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getPass_nums() {
        return pass_nums;
    }

    public void setPass_nums(String pass_nums) {
        this.pass_nums = pass_nums;
    }

    public String getRefuse_nums() {
        return refuse_nums;
    }

    public void setRefuse_nums(String refuse_nums) {
        this.refuse_nums = refuse_nums;
    }
}

/*
 * Holds a car id and an int source, dealer and person phone strings, a mobile number and type, an
 * amid and two flags. Unlike most beans here, every field has a setter, so callers fill it in step
 * by step instead of only reading parsed data.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class PhoneCallNeedParamBean implements Serializable {

    public String amid;

    /**
     * is_recommend is a string while is_to_move_in is an int, so the two flags must be set with
     * different types.
     */
    public String is_recommend;

    public int carSource;

    public String carid;

    /**
     * dealerTel and personTel are kept separately, so a caller can choose between them. Neither is
     * checked for null here.
     */
    public String dealerTel;

    public int is_to_move_in;

    public String mobile;

    public String mobileType;

    public String personTel;

    public String getAmid() {
        return amid;
    }

    public int getCarSource() {
        return carSource;
    }

    public String getCarid() {
        return carid;
    }

    public String getDealerTel() {
        return dealerTel;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public int getIs_to_move_in() {
        return is_to_move_in;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileType() {
        return mobileType;
    }

    public String getPersonTel() {
        return personTel;
    }

    public void setAmid(String amid) {
        this.amid = amid;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setCarSource(int carSource) {
        this.carSource = carSource;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public void setIs_to_move_in(int is_to_move_in) {
        this.is_to_move_in = is_to_move_in;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setDealerTel(String dealerTel) {
        this.dealerTel = dealerTel;
    }

    public void setPersonTel(String personTel) {
        this.personTel = personTel;
    }
}

/*
 * Holds one tester's date, name, picture, status and title, all as strings. It is much like
 * CheckerDataBean but has no description field.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class TesterInfoBean implements Serializable {

    public String tester_date;

    public String tester_name;

    public String tester_pic;

    public String tester_status;

    public String tester_title;

    public String getTester_date() {
        return tester_date;
    }

    public String getTester_name() {
        return tester_name;
    }

    public String getTester_pic() {
        return tester_pic;
    }

    public String getTester_status() {
        return tester_status;
    }

    public String getTester_title() {
        return tester_title;
    }
}

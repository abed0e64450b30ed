/*
 * Holds one set of inspector data as six strings (date, description, name, picture, status and
 * title), each a public field with a getter and no setter.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class CheckerDataBean implements Serializable {

    public String jiance_date;

    public String jiance_describe;

    public String jiance_name;

    public String jiance_pic;

    /**
     * The status is a string rather than an int, so callers compare text, not numbers.
     */
    public String jiance_status;

    public String jiance_title;

    public String getJiance_date() {
        return jiance_date;
    }

    public String getJiance_describe() {
        return jiance_describe;
    }

    public String getJiance_name() {
        return jiance_name;
    }

    public String getJiance_pic() {
        return jiance_pic;
    }

    public String getJiance_status() {
        return jiance_status;
    }

    public String getJiance_title() {
        return jiance_title;
    }
}

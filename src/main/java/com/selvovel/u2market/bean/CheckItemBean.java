/*
 * Holds one checked row: a title, a value string, a description string and an int status, each a
 * public field with a plain getter.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

public class CheckItemBean implements Serializable {

    public String desc_str;

    public int status;

    public String title;

    public String val;

    public String getDesc_str() {
        return desc_str;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getVal() {
        return val;
    }
}

/*
 * Holds the login response: the mobile number, the user id, and the u and x values, each a public
 * string with a plain getter.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;

public class UserLoginResponseInfo implements Serializable {

    public String mobile;

    public String u;

    public String userid;

    public String x;

    public String getMobile() {
        return mobile;
    }

    public String getU() {
        return u;
    }

    public String getUserid() {
        return userid;
    }

    public String getX() {
        return x;
    }
}

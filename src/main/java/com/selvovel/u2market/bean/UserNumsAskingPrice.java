/*
 * Holds a full price string and a times text string, each returned as given by its getter.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class UserNumsAskingPrice implements Serializable {

    public String full_price;

    public String times_text;

    public String getFull_price() {
        return full_price;
    }

    public String getTimes_text() {
        return times_text;
    }
}

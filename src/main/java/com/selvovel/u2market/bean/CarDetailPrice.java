/*
 * Serializable holder of one mortgage_price string with a getter.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class CarDetailPrice implements Serializable {

    public String mortgage_price;

    public String getMortgage_price() {
        return mortgage_price;
    }
}

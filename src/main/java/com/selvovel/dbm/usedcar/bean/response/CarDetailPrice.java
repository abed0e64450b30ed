/*
 * Holds a car's mortgage price as a string behind a plain getter and setter.
 */
package com.selvovel.dbm.usedcar.bean.response;

public class CarDetailPrice {
    private String mortgage_price;

    public String getMortgage_price() {
        return mortgage_price;
    }

    public void setMortgage_price(String mortgage_price) {
        this.mortgage_price = mortgage_price;
    }
}

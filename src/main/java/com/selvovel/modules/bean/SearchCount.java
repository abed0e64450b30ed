/*
 * A result count with a text. total has no getter and is read from the field.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;

public class SearchCount implements Serializable {

    public String total;

    public String cartext;

    public String getCartext() {
        return cartext;
    }
}

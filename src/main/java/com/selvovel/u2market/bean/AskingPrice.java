/*
 * Serializable holder of a data string and an int status, each with a getter.
 */
package com.selvovel.u2market.bean;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AskingPrice implements Serializable {

    public String data;

    public int status;

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}

package com.selvovel.u2market.bean;

import java.io.Serializable;

/**
 * One filter tag of the list: its text (key) and which filter item it stands for (value: 1 brand,
 * 2 series, 4 category, 9 displacement, 21 several series, ...).
 */
public class SubKeyValuePair implements Serializable {

    public String key;

    public int value;

    public SubKeyValuePair() {
    }

    public SubKeyValuePair(String key, int value) {
        this.key = key;
        this.value = value;
    }
}

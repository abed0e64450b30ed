package com.selvovel.u2market.bean;

import java.io.Serializable;

public class SubKeyValuePair implements Serializable {

    public String key;

    public String value;
}

package com.selvovel.u2market.bean;

import java.io.Serializable;

public class Category implements Serializable {

    public String id;

    public String name;

    public String getid() {
        return id;
    }

    public String getname() {
        return name;
    }
}

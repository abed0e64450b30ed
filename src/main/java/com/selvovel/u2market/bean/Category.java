package com.selvovel.u2market.bean;

import java.io.Serializable;

/**
 * The category chosen on the category screen: its value (id) and name.
 */
public class Category implements Serializable {

    public String id;

    public String name;

    public Category() {
    }

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getid() {
        return id;
    }

    public String getname() {
        return name;
    }
}

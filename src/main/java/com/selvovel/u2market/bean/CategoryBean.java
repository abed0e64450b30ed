package com.selvovel.u2market.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {

    public String iconID;

    public String itemType;

    public String name;

    public String title;

    public String value;
}

package com.selvovel.u2market.bean;

import java.io.Serializable;

/**
 * One row of the category (body type) choice: row type (0 section heading, 1 category), its icon,
 * the heading text, the category name and the value sent to the server.
 */
public class CategoryBean implements Serializable {

    public int itemType;

    public int iconID;

    public String title;

    public String name;

    public String value;

    public CategoryBean() {
    }

    public CategoryBean(int iconID, String name, String value) {
        this(1, iconID, null, name, value);
    }

    public CategoryBean(int itemType, int iconID, String title, String name, String value) {
        this.itemType = itemType;
        this.iconID = iconID;
        this.title = title;
        this.name = name;
        this.value = value;
    }
}

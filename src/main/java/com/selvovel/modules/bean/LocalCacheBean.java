/*
 * A serializable record of one cached JSON text with a numeric id and a description. json has a
 * setter but no getter, so it is read through the public field.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;

public class LocalCacheBean implements Serializable {

    public String desc;

    public String json;

    public int id;

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setId(int id) {
        this.id = id;
    }
}

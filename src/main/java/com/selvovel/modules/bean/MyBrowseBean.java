package com.selvovel.modules.bean;

import java.io.Serializable;

public class MyBrowseBean implements Serializable {

    public String carid;

    public void setCarid(String carid) {
        this.carid = carid;
    }
}

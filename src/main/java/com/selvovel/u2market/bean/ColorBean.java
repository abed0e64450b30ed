package com.selvovel.u2market.bean;

import java.io.Serializable;

public class ColorBean implements Serializable {

    public String bgResId;

    public String colorid;

    public String text;

    public String textColorResId;
}

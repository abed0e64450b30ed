package com.selvovel.u2market.bean;

import java.io.Serializable;

/**
 * One colour on the colour choice: its id, name, the text colour drawn on it and its swatch
 * background.
 */
public class ColorBean implements Serializable {

    public int colorid;

    public String text;

    public int textColorResId;

    public int bgResId;

    public ColorBean() {
    }

    public ColorBean(int colorid, String text, int textColorResId, int bgResId) {
        this.colorid = colorid;
        this.text = text;
        this.textColorResId = textColorResId;
        this.bgResId = bgResId;
    }
}

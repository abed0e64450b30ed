/*
 * Serializable holder of four public fields, img, jump_url, text and an int type, each readable
 * through a getter.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

public class CarBubble implements Serializable {

    public String img;

    public String jump_url;

    public String text;

    public int type;

    public String getImg() {
        return img;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}

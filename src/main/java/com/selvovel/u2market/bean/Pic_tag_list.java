/*
 * Holds one tag placed on a picture: an id, a name, a direction string and float x and y
 * positions.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class Pic_tag_list implements Serializable {

    public String tagid;

    public String tagname;

    public String x_direction;

    /**
     * The positions are floats, unlike the string coordinates in FlawPositionBean, so no parsing
     * is needed.
     */
    public float x_pos;

    public float y_pos;

    public String getTagid() {
        return tagid;
    }

    public String getTagname() {
        return tagname;
    }

    public String getX_direction() {
        return x_direction;
    }

    public float getX_pos() {
        return x_pos;
    }

    public float getY_pos() {
        return y_pos;
    }
}

/*
 * Holds one marked flaw point: its x and y position and its colour as strings, two repair texts
 * and a list of FlawImageBean pictures.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

public class FlawPositionBean implements Serializable {

    public List<FlawImageBean> img_lists;

    public String pos_color;

    /**
     * The coordinates are strings, so any drawing code must parse them to numbers first; nothing
     * here checks them.
     */
    public String pos_x;

    public String pos_y;

    public String repair_desc;

    public String repair_status_desc;

    public List<FlawImageBean> getImg_lists() {
        return img_lists;
    }

    public String getPos_color() {
        return pos_color;
    }

    public String getPos_x() {
        return pos_x;
    }

    public String getPos_y() {
        return pos_y;
    }

    public String getRepair_desc() {
        return repair_desc;
    }

    public String getRepair_status_desc() {
        return repair_status_desc;
    }
}

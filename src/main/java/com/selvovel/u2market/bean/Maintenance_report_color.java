/*
 * Pairs a colour string with an int level, as one entry in the report's colour list.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class Maintenance_report_color implements Serializable {

    public String color;

    public int level;

    public String getColor() {
        return color;
    }

    public int getLevel() {
        return level;
    }
}

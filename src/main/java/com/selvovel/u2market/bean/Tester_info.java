/*
 * Holds a name and a num string with an int level and time, each read through a getter. num stays
 * text.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class Tester_info implements Serializable {

    public int level;

    public String name;

    public String num;

    public int time;

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public int getTime() {
        return time;
    }
}

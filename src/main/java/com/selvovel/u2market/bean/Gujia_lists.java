/*
 * Holds one checked body part as three ints: a part key, a damage status and a precision.
 * Car_parts uses this type for both its frame and covering lists.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class Gujia_lists implements Serializable {

    public int damage_status;

    public int part_key;

    public int precision;

    public int getDamage_status() {
        return damage_status;
    }

    public int getPart_key() {
        return part_key;
    }

    public int getPrecision() {
        return precision;
    }
}

package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The checked body parts of the maintenance report: frame parts (gujia_lists) and covering
 * parts (fugaijian_lists).
 */
public class Car_parts implements Serializable {

    public List<Gujia_lists> gujia_lists;

    public List<Gujia_lists> fugaijian_lists;

    public List<Gujia_lists> getGujia_lists() {
        return gujia_lists;
    }

    public List<Gujia_lists> getFugaijian_lists() {
        return fugaijian_lists;
    }
}

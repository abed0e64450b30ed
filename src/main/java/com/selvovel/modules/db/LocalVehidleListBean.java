package com.selvovel.modules.db;

/**
 * One row of a local vehicle id list: the database id, the vehicle id and the time it was added.
 */
public class LocalVehidleListBean {

    public int id;

    public String vId;

    public String time;
}

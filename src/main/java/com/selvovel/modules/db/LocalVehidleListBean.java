package com.selvovel.modules.db;

/**
 * One row of a local vehicle id list: the database id, the vehicle id and the time it was added.
 */
public class LocalVehidleListBean {

    public int id;

    public String vId;

    public String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getvId() {
        return vId;
    }

    public void setvId(String vId) {
        this.vId = vId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

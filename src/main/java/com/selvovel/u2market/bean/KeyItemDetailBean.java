package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

public class KeyItemDetailBean implements Serializable {

    public String CREATOR;

    public int expand;

    public int groupid;

    public int itemid;

    public String key;

    public int time;

    public int videoid;

    public String flaw_item;

    public String name;

    public String status;

    public List<KeyItemDetailBean> sub_data;

    public String total_item;

    public int type;

    public int getExpand() {
        return expand;
    }

    public String getFlaw_item() {
        return flaw_item;
    }

    public int getGroupid() {
        return groupid;
    }

    public int getItemid() {
        return itemid;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public List<KeyItemDetailBean> getSub_data() {
        return sub_data;
    }

    public int getTime() {
        return time;
    }

    public String getTotal_item() {
        return total_item;
    }

    public int getType() {
        return type;
    }

    public int getVideoid() {
        return videoid;
    }

    public void setExpand(int expand) {
        this.expand = expand;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }
}

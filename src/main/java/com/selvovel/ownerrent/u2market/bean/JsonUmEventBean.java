package com.selvovel.ownerrent.u2market.bean;

/**
 * One entry of umeng_event.json: the Umeng point an app event is counted under, its index and a
 * description.
 */
public class JsonUmEventBean {

    private String point;

    private String index;

    private String desc;

    public String getPoint() {
        return point;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

/*
 * Stores a subscription id and its info string. subid has a getter and a setter, while subinfo
 * only has a setter or is read through the public field.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;

public class SubscriptionLocal implements Serializable {

    public String subid;

    public String subinfo;

    public String getSubid() {
        return subid;
    }

    public void setSubid(String subid) {
        this.subid = subid;
    }

    public void setSubinfo(String subinfo) {
        this.subinfo = subinfo;
    }
}

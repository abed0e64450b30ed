package com.selvovel.dbm.model.entity.response.user;

import java.io.Serializable;

/**
 * The push-notice switches, "1" on and "0" off: system notices, comments, new followers. A switch
 * left null is not part of an update.
 */
public class PushParamEntity implements Serializable {
    private String system_nodify;
    private String commnet_nodify;
    private String follow_nodify;

    public String getSystem_nodify() {
        return system_nodify;
    }

    public void setSystem_nodify(String system_nodify) {
        this.system_nodify = system_nodify;
    }

    public String getCommnet_nodify() {
        return commnet_nodify;
    }

    public void setCommnet_nodify(String commnet_nodify) {
        this.commnet_nodify = commnet_nodify;
    }

    public String getFollow_nodify() {
        return follow_nodify;
    }

    public void setFollow_nodify(String follow_nodify) {
        this.follow_nodify = follow_nodify;
    }
}

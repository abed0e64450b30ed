/*
 * A read-only holder for one live broadcast. The fields are private and there are no setters or
 * constructor arguments, so values can only come from reflective filling such as JSON parsing or
 * Java deserialisation. The cover is a Pic and the share data a ShareInfo.
 */
package com.selvovel.dbm.model.entity.response.live;

import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.vehicleusershow.Pic;

import java.io.Serializable;

/**
 * 一场直播:主播id、标题、封面、状态(1 直播中,-1 已结束,其他为未开始)、是否已预约(1)、
 * 开播时间文字、说明和分享信息。
 */
public class LiveContent implements Serializable {
    private String master_id;
    private String title;
    private Pic pic;
    private int status;
    private int reserve_status;
    private String content;
    private String desc;
    private ShareInfo share_info;

    public String getMaster_id() {
        return master_id;
    }

    public Pic getPic() {
        return pic;
    }

    public int getStatus() {
        return status;
    }

    public int getReserve_status() {
        return reserve_status;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }
}

/*
 * Holds one row of the check report list: a type code plus whichever payload that row uses, which
 * is a key item detail, a flaw or a check video.
 */
package com.selvovel.u2market.checkreport;

import com.selvovel.u2market.bean.CheckVideoBean;
import com.selvovel.u2market.bean.FlawBean;
import com.selvovel.u2market.bean.KeyItemDetailBean;

import java.util.List;

/**
 * 报告列表Item
 */
public class ReportItem {

    /**
     * Used directly as the RecyclerView view type: 11 reads the video, 12, 13 and 14 read the
     * detail, and 15 reads the flaw.
     */
    private int type;
    private KeyItemDetailBean detail;
    private List<KeyItemDetailBean> subItems;
    private FlawBean flaw;
    private CheckVideoBean video;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public KeyItemDetailBean getDetail() {
        return detail;
    }

    public void setDetail(KeyItemDetailBean detail) {
        this.detail = detail;
    }

    public void setSubItems(List<KeyItemDetailBean> subItems) {
        this.subItems = subItems;
    }

    public FlawBean getFlaw() {
        return flaw;
    }

    public void setFlaw(FlawBean flaw) {
        this.flaw = flaw;
    }

    public CheckVideoBean getVideo() {
        return video;
    }

    public void setVideo(CheckVideoBean video) {
        this.video = video;
    }
}

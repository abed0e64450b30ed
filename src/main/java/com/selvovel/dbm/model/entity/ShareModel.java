/*
 * Serializable holder for an int res, a description and a Umeng SHARE_MEDIA value, each filled by
 * its one constructor.
 */
package com.selvovel.dbm.model.entity;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;

public class ShareModel implements Serializable {
    public int res;
    public String des;
    public SHARE_MEDIA mSHARE_media;

    public ShareModel(int res, String des, SHARE_MEDIA mSHARE_media) {
        this.res = res;
        this.des = des;
        this.mSHARE_media = mSHARE_media;
    }
}

/*
 * One creative of an ad; the first creative's img decides whether DataUtils treats the ad as
 * showable.
 */
package com.selvovel.ads.bean.response;

import java.io.Serializable;

/**
 * <p>广告素材：图片地址和标题</p>
 */
public class AdmBean implements Serializable {
    private String img;
    private String title;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}

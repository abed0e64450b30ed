/*
 * Width and height of a requested slot, fixed at construction; get0x0 returns a new instance on
 * each call.
 */
package com.selvovel.ads.bean.request;

import java.io.Serializable;

/**
 * <p>广告位尺寸（设计稿像素），0x0 表示不限尺寸</p>
 */
public class BannerBean implements Serializable {
    private int w;
    private int h;

    public BannerBean(int w, int h) {
        this.w = w;
        this.h = h;
    }

    public static BannerBean get0x0() {
        return new BannerBean(0, 0);
    }
}

/*
 * Holds one picture's address and size, all as text, so callers parse the width and height
 * themselves. Rate carries its own width and height pair for the aspect ratio.
 */
package com.selvovel.dbm.model.entity.response.vehicleusershow;

import java.io.Serializable;

/**
 * 一张图片:地址、宽高和宽高比例(都是文字)
 */
public class Pic implements Serializable {
    public String url;
    public String width;
    public String height;
    public Rate rate;

    /**
     * Both values are text and may be null, even on the empty Rate that getRate creates.
     */
    public static class Rate implements Serializable {
        public String width;
        public String height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    /** Never null: an empty rate is created when the answer had none. */
    public Rate getRate() {
        if (rate == null) {
            rate = new Rate();
        }
        return rate;
    }
}

/*
 * Collects what a share needs: a title, content text, a target URL, and an image given either as a
 * URL or as a Bitmap, each set through its own setter.
 */
package com.selvovel.modules.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class U2ShareBean implements Serializable {

    /**
     * Holds the image when it is already in memory, while urlImage holds an address to fetch it
     * from; nothing here makes the two exclusive.
     */
    public Bitmap bitmapImage;

    public String targetUrl;

    public String urlImage;

    public void setBitmapImage(Bitmap bitmapImage) {
        this.bitmapImage = bitmapImage;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String shareContent;

    public String title;

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

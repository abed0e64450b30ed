/*
 * Carries one share's title, text, target link and image, with a getter and setter for each
 * string, as an object Java serialization can write.
 */
package com.selvovel.sharelib.bean;

import java.io.Serializable;

/**
 * What is shared: title, text, link and picture (a URL, or a drawable resource when there is no
 * URL).
 */
public class ShareBean implements Serializable {
    private String title;
    private String shareContent;
    private String targetUrl;
    private String urlImage;
    /**
     * A resource id that has only a getter, so it keeps the int default of 0 unless it is assigned
     * some other way.
     */
    private int drawable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public int getDrawable() {
        return drawable;
    }
}

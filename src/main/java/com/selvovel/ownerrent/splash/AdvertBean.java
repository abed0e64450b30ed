/*
 * Data holder for one splash advert, filled from the advert response and read by SplashActivity to
 * show and track the ad.
 */
package com.selvovel.ownerrent.splash;

/**
 * 广告位的信息封装
 */
public class AdvertBean {
    /**
     * 广告链接(跳去webview显示页面)
     */
    public String url;
    /**
     * 停留时长(毫秒)
     */
    public long stay_ms;
    /**
     * 图片链接(广告图片)
     */
    public String pic;
    public String title;
    public String is_show;
    /**
     * 广告位id
     */
    public String activity_id;
}

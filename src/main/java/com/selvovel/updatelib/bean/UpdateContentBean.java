/*
 * Holds the upgrade response data in fields read through getters. getIsForce returns the raw flag,
 * where 1 marks a forced update. getMd5Code turns a missing checksum into an empty string.
 */
package com.selvovel.updatelib.bean;

/**
 * 升级接口返回的 data:版本号、标题、说明、下载地址、是否强制更新和安装包的MD5
 */
public class UpdateContentBean {
    private String version;
    private String title;
    private String content;
    private String url;
    /** 1 为强制更新 */
    private int is_force;
    private String md5_code;

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getIsForce() {
        return is_force;
    }

    public String getMd5Code() {
        // A null checksum comes back as "", so callers can compare it with a computed MD5 without
        // a null check.
        return md5_code == null ? "" : md5_code;
    }
}

package com.selvovel.modules.bean;

/**
 * A request address with its cache rule: whether the answer may be cached and how long it stays
 * fresh.
 */
public class UrlBean {

    private boolean needCache;

    private String url;

    private int revisitTime;

    public UrlBean(boolean needCache, String url, int revisitTime) {
        this.needCache = needCache;
        this.url = url;
        this.revisitTime = revisitTime;
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public String getUrl() {
        return url;
    }

    public int getRevisitTime() {
        return revisitTime;
    }

    @Override
    public String toString() {
        return url;
    }
}

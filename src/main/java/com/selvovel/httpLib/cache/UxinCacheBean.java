/*
 * One cached response: key, version, body, save time and error text. All fields are public with no
 * setters, so whoever builds the entry fills them.
 */
package com.selvovel.httpLib.cache;

/**
 * 描述:一条接口缓存:缓存的key、版本、内容和保存时间
 */
public class UxinCacheBean {
    /**
     * 缓存的key(由url和参数算出)
     */
    public String cacheKey;
    /**
     * 服务器返回的版本号
     */
    public String cacheVersion;
    /**
     * 缓存的返回内容
     */
    public String cacheValue;
    /**
     * 缓存时间
     */
    public long ts;
    /**
     * 缓存内容里服务器给出的错误信息，为空表示成功
     */
    public String errMessage;

    @Override
    public String toString() {
        // The text shows key, version, value and time, but not errMessage.
        return "UxinCacheBean{" +
                "cacheKey='" + cacheKey + '\'' +
                ", cacheVersion='" + cacheVersion + '\'' +
                ", cacheValue='" + cacheValue + '\'' +
                ", ts=" + ts +
                '}';
    }
}

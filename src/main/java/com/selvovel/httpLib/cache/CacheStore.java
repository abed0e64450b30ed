package com.selvovel.httpLib.cache;

import java.util.TreeMap;

/**
 * 描述:接口缓存策略
 */
public interface CacheStore {

    /**
     * 获取缓存
     */
    UxinCacheBean getCache(String url, TreeMap<String, String> params);

    /**
     * 存储缓存
     */
    void updateOrSaveCache(UxinCacheBean bean);

}

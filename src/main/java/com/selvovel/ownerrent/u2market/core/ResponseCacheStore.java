/*
 * Adapts the URL-keyed response table in UrlCacheStore to the HTTP library's CacheStore interface.
 * Reads look up the entry for a URL built from the key and parameters; writes store that key, the
 * body and the current time. getCacheVersion returns the version field of a cached JSON body only
 * when both the body and the version are non-empty, and ApiClient sends it as the version
 * parameter.
 */
package com.selvovel.ownerrent.u2market.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.selvovel.httpLib.cache.CacheStore;
import com.selvovel.httpLib.cache.UxinCacheBean;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.URLCacheBean;
import com.selvovel.ownerrent.u2market.http.UrlCacheStore;
import com.selvovel.ownerrent.u2market.util.UrlUtils;

import java.util.TreeMap;

public class ResponseCacheStore implements CacheStore {
    private Context context;
    private String cacheName;

    public ResponseCacheStore(Context context, String cacheName) {
        this.cacheName = cacheName;
        this.context = context;
    }

    /**
     * A miss still returns a bean: loadCache supplies an empty entry carrying only the built URL,
     * so callers get an empty cacheValue rather than null.
     */
    @Override
    public UxinCacheBean getCache(String cacheKey, TreeMap<String, String> params) {
        URLCacheBean loadCache = loadCache(cacheKey, params, cacheName);
        UxinCacheBean uxinCache = new UxinCacheBean();
        uxinCache.cacheKey = loadCache.getUrl();
        uxinCache.cacheVersion = parseVersion(loadCache);
        uxinCache.cacheValue = loadCache.getResult();
        uxinCache.ts = loadCache.getTs();
        return uxinCache;
    }

    @Override
    public void updateOrSaveCache(UxinCacheBean uxinCache) {
        saveCache(uxinCache, cacheName);
    }

    /**
     * For example, a cached body with version "3" returns "3". A miss has an empty body and
     * returns null even though parseVersion gives "0".
     */
    public String getCacheVersion(String key, TreeMap<String, String> params) {
        UxinCacheBean cache = getCache(key, params);
        return getValidVersion(cache);
    }

    private URLCacheBean loadCache(String url, TreeMap<String, String> params, String cacheName) {
        String realUrl = UrlUtils.buildUrl(url, params);
        UrlCacheStore store = new UrlCacheStore(context);
        URLCacheBean cache = store.findByUrl(realUrl);
        if (cache == null) {
            cache = new URLCacheBean();
            cache.setUrl(realUrl);
        }
        return cache;
    }

    /**
     * A null bean is ignored. The timestamp is always the save time, not the bean's ts, and the
     * store uses AppBootstrap.appContext, so init must have run.
     */
    public void saveCache(UxinCacheBean uxinCache, String cacheName) {
        if (uxinCache == null) {
            return;
        }

        URLCacheBean cache = new URLCacheBean();
        cache.setUrl(uxinCache.cacheKey);
        cache.setResult(uxinCache.cacheValue);
        cache.setTs(System.currentTimeMillis());
        UrlCacheStore store = new UrlCacheStore(AppBootstrap.appContext);
        store.save(cache);
    }

    public String getValidVersion(UxinCacheBean cache) {
        if (isCacheValid(cache)) {
            return cache.cacheVersion;
        }
        return null;
    }

    private boolean isCacheValid(UxinCacheBean cache) {
        // Both an empty body and an empty version make the cache invalid, so getValidVersion
        // returns null.
        return cache != null && !TextUtils.isEmpty(cache.cacheValue) && !TextUtils.isEmpty(cache.cacheVersion);
    }

    private String parseVersion(URLCacheBean loadCache) {
        JsonBean responseBean = null;
        try {
            Class rawType = new TypeToken<JsonBean<Object>>(){}.getRawType();
            responseBean = (JsonBean) AppBootstrap.gson.fromJson(loadCache.getResult(), rawType);
        } catch (Exception e) {
            if (e != null) {
                e.printStackTrace();
            }
            responseBean = null;
        }
        // "0" covers unparseable JSON and a missing body, since Gson returns null for null input.
        return responseBean == null ? "0" : responseBean.getVersion();
    }

}

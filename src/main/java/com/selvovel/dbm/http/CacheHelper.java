/*
 * Implements the HTTP library's cache store on top of a database table of URLCacheBean rows keyed
 * by the params column. A read builds an MD5 key from the parameters' query string followed by the
 * URL, finds the row, and converts it to the library's UxinCacheBean. A write converts back and
 * updates the row that matches the cache key.
 */
package com.selvovel.dbm.http;

import android.text.TextUtils;

import com.selvovel.AppConfig;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.httpLib.util.Md5Util;
import com.selvovel.httpLib.util.QueryStringBuilder;
import com.selvovel.httpLib.cache.CacheStore;
import com.selvovel.httpLib.cache.UxinCacheBean;
import com.storage.orm.DbHelper;
import com.storage.orm.query.DbQuery;

import java.util.ArrayList;
import java.util.TreeMap;

public class CacheHelper implements CacheStore {
    private static final String TAG = "CacheHelper";
    private String mSceneKey;

    @Override
    public UxinCacheBean getCache(String key, TreeMap<String, String> params) {
        // The private lookup always returns a bean, so this conversion always runs; when no row is
        // stored, only cacheKey is filled, from the hashed key.
        URLCacheBean cacheBean = getCache(key, params, mSceneKey);
        UxinCacheBean urlCacheBeanDBM = new UxinCacheBean();
        urlCacheBeanDBM.cacheKey = cacheBean.params;
        urlCacheBeanDBM.cacheVersion = cacheBean.version;
        urlCacheBeanDBM.cacheValue = cacheBean.resultCache;
        urlCacheBeanDBM.ts = NumberUtils.toLong(cacheBean.time);
        return urlCacheBeanDBM;
    }


    @Override
    public void updateOrSaveCache(UxinCacheBean uxinCacheBean) {
        updateOrSaveCache(uxinCacheBean, mSceneKey);
    }

    public String getCacheVersion(String url, TreeMap<String, String> params) {
        UxinCacheBean cache = getCache(url, params);
        return getCacheVersion(cache);
    }

    private URLCacheBean getCache(final String url, final TreeMap<String, String> params, final String sceneKey) {
        StringBuilder builder = QueryStringBuilder.toQueryString(params);
        // Parameters come first and the URL is appended, so the same URL with different parameter
        // values maps to a different MD5 key.
        builder.append(url);
        String path = Md5Util.md5(builder.toString());
        return getCache(path, sceneKey);
    }

    private URLCacheBean getCache(String params, String sceneKey) {
        ArrayList finds = DbHelper.getInstance().with(AppConfig.getContext())
                .queryList(URLCacheBean.class, new DbQuery.DbQueryBuilder().where("params", DbQuery.Operator.equal, params).build());

        URLCacheBean result;
        // If several rows share the key, only the first one is used.
        if (finds.size() > 0) {
            result = (URLCacheBean) finds.get(0);
        } else {
            result = new URLCacheBean();
            result.params = params;
        }

        return result;
    }


    /**
     * 更新缓存数据库
     */
    public void updateOrSaveCache(UxinCacheBean cache, String sceneKey) {
        URLCacheBean urlCacheBean = new URLCacheBean();
        // The update is matched on the params column equal to cache.cacheKey, not on this id.
        urlCacheBean.id = -1;
        urlCacheBean.version = cache.cacheVersion;
        urlCacheBean.resultCache = cache.cacheValue;
        urlCacheBean.params = cache.cacheKey;
        //更新时候的time
        urlCacheBean.time = String.valueOf(cache.ts);
        DbHelper.getInstance().with(AppConfig.getContext()).update(urlCacheBean, new DbQuery.DbQueryBuilder().where("params", DbQuery.Operator.equal, cache.cacheKey).build());
    }

    public String getCacheVersion(UxinCacheBean cache) {
        // A version is returned only when both the cached body and the version are non-empty; a
        // version stored without a body gives null.
        return (cache != null && !TextUtils.isEmpty(cache.cacheValue)
                && !TextUtils.isEmpty(cache.cacheVersion)) ? cache.cacheVersion : null;
    }
}

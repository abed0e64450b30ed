package com.selvovel.cache;

import com.selvovel.httpLib.util.Md5Util;
import com.selvovel.httpLib.util.QueryStringBuilder;

import java.util.TreeMap;

/**
 * One cacheable request: its url, its params and the cache key made from them (the MD5 of the
 * query string followed by the url, as CacheHelper stores it).
 */
public class CacheRequest {
    public final String url;
    public final TreeMap<String, String> params;
    public final String key;

    public CacheRequest(String url, TreeMap<String, String> params) {
        this.url = url;
        this.params = params;
        this.key = Md5Util.md5(QueryStringBuilder.toQueryString(params).append(url).toString());
    }
}

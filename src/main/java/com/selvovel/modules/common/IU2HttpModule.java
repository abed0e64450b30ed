package com.selvovel.modules.common;

import android.content.Context;

import com.selvovel.d.cache.CacheValue;
import com.selvovel.modules.bean.UrlBean;
import com.selvovel.cache.CacheCallback;
import com.selvovel.cache.CacheRequest;

import java.util.TreeMap;

/**
 * Resolved under the key "IU2HttpModule". Parameters come in a TreeMap, so they are iterated in
 * ascending key order.
 */
public interface IU2HttpModule extends CacheValue {


    /**
     * 对各个渠道的请求 处理成多参
     */
    String buildSignedUrl(Context context, String basUrl, TreeMap<String, String> map);

    String sign(String content, String token);

    /**
     * 发送网络请求
     */
    void sendRequest(final Context context, CacheRequest param, final CacheCallback callback);

    /**
     * 根据基础的Url 和参数 发送请求
     *
     * @param baseUrl  基础的Url
     * @param params   添加的参数
     * @param callback 回调
     */
    void requestUrl(Context context, UrlBean baseUrl, TreeMap<String, String> params, HttpCallback callback);

    /**
     * 上报错误日志
     */
    void reportError(Context context, final String invokeUrl, final String invokeParams, final String error, Exception exception);

    /**
     * Posts params to url; the answer comes to callback on the main thread.
     */
    void post(Context context, UrlBean url, TreeMap<String, String> params, HttpCallback callback);

    /**
     * The same as post.
     */
    void request(Context context, UrlBean url, TreeMap<String, String> params, HttpCallback callback);

    /**
     * Runs a cached request: the cache is read first and the request is made when the cached
     * value is missing or no longer valid.
     */
    void runCacheTask(Context context, CacheRequest request, CacheCallback callback);

    void requestCached(Context context, CacheRequest request, CacheCallback callback);

    void requestWithCache(Context context, CacheRequest request, CacheCallback callback);

    /**
     * Blocking GET with the common parameters and signature; returns the answer text or null.
     */
    String requestString(Context context, String url, TreeMap<String, String> params);

    String requestSync(Context context, String url, TreeMap<String, String> params);

    String getCachedValue(Context context, String url, TreeMap<String, String> params);

    /**
     * The error message in an answer, or null when its code means success.
     */
    String parseResponse(String url, String value);

    String getErrorMessage(String url, String value);

    String parseErrorMessage(String url, String value);
}

/*
 * Gives the market module its network access. That covers form posts through AppHttpUtils, cached
 * requests through AppBootstrap.imageCacheManager, synchronous string requests through ApiClient,
 * and URL signing through ApiSigner. post turns the TreeMap into body parameters and wraps the
 * module's HttpCallback in a JsonRequestCallBack adapter, so results come back through the
 * caller's callback. Most public methods are aliases that forward to post, runCacheTask,
 * requestString or parseResponse.
 */
package com.selvovel.ownerrent.u2market.impl;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.selvovel.cache.CacheCallback;
import com.selvovel.cache.CacheRequest;
import com.selvovel.modules.bean.UrlBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.common.IU2HttpModule;
import com.selvovel.ownerrent.u2market.AppHttpUtils;
import com.selvovel.ownerrent.u2market.core.ApiClient;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;
import com.selvovel.ownerrent.u2market.http.JsonRequestCallBack;
import com.selvovel.ownerrent.u2market.util.ApiSigner;
import com.selvovel.ownerrent.u2market.util.UrlUtils;

import java.util.TreeMap;

public class U2HttpModuleImpl implements IU2HttpModule {

    @Override
    public void post(Context context, UrlBean url, TreeMap<String, String> map, HttpCallback callback) {
        // Each call builds a new AppHttpUtils from the application context.
        AppHttpUtils httpUtils = new AppHttpUtils(context.getApplicationContext());
        RequestParams params = new RequestParams();
        params = toRequestParams(map);
        // A null callback throws IllegalArgumentException before any request is sent. A null map
        // reaches fetch as null params.
        if (callback == null) {
            throw new IllegalArgumentException("callback不能为空");
        }
        httpUtils.fetch(url, params, toHttpCallback(callback));
    }

    @Override
    public void reportError(Context context, String tagPage, String catepage, String catename, Exception ex) {
        AppHttpUtils httpUtils = new AppHttpUtils(context.getApplicationContext());
        httpUtils.reportError(tagPage, catepage, catename, ex);
    }

    @Override
    public void runCacheTask(Context context, CacheRequest request, CacheCallback callback) {
        // The context is ignored; the request runs on the shared cache manager held by
        // AppBootstrap.
        AppBootstrap.imageCacheManager.execute(request, callback);
    }

    @Override
    public String requestString(Context context, String key, TreeMap<String, String> params) {
        return ApiClient.request(context, key, params);
    }

    @Override
    public String parseResponse(String value, String key) {
        return ApiClient.parseResponse(value, key);
    }

    @Override
    public void request(Context context, UrlBean url, TreeMap<String, String> params, HttpCallback callback) {
        post(context, url, params, callback);
    }

    @Override
    public void requestUrl(Context context, UrlBean baseUrl, TreeMap<String, String> params, HttpCallback callback) {
        post(context, baseUrl, params, callback);
    }

    @Override
    public void sendRequest(Context context, CacheRequest param, CacheCallback callback) {
        runCacheTask(context, param, callback);
    }

    @Override
    public void requestCached(Context context, CacheRequest request, CacheCallback callback) {
        runCacheTask(context, request, callback);
    }

    @Override
    public void requestWithCache(Context context, CacheRequest request, CacheCallback callback) {
        runCacheTask(context, request, callback);
    }

    @Override
    public String requestSync(Context context, String url, TreeMap<String, String> params) {
        return requestString(context, url, params);
    }

    @Override
    public String getCachedValue(Context context, String url, TreeMap<String, String> params) {
        return requestString(context, url, params);
    }

    @Override
    public String getErrorMessage(String url, String value) {
        return parseResponse(url, value);
    }

    @Override
    public String parseErrorMessage(String url, String value) {
        return parseResponse(url, value);
    }

    /**
     * The url with the params as a query string, signed like every market request.
     */
    @Override
    public String buildSignedUrl(Context context, String basUrl, TreeMap<String, String> map) {
        // The map is copied, so adding _apikey never changes the caller's map, and a null map
        // counts as empty.
        TreeMap<String, String> params = map == null ? new TreeMap<String, String>() : new TreeMap<String, String>(map);
        // An empty map gets no _apikey, so the base URL is built unsigned. By contrast, {car_id=5}
        // gets _apikey computed over the sorted copy, and both entries go to buildUrl.
        if (!params.isEmpty()) {
            params.put("_apikey", ApiSigner.sign(params));
        }
        return UrlUtils.buildUrl(basUrl, params);
    }

    @Override
    public String sign(String content, String token) {
        // A null token counts as empty, so sign("abc", null) returns the md5 of "abc".
        return ApiSigner.md5(content + (token == null ? "" : token));
    }

    /**
     * Adapts the module callback to JsonRequestCallBack. Success and failure pass along the
     * request tag from getTag, and every step skips a null callback.
     */
    private JsonRequestCallBack toHttpCallback(final HttpCallback callback) {
        return new JsonRequestCallBack() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onData(int dataFrom, String data) {
                if (callback != null) {
                    callback.onSuccess(dataFrom, data, getTag());
                }
            }

            @Override
            public void onFailed(int dataFrom, HttpException e, String msg) {
                if (callback != null) {
                    callback.onFailure(dataFrom, e, msg, getTag());
                }
            }

            @Override
            public void onMessage(String msg) {
                if (callback != null) {
                    callback.onMessage(msg);
                }
            }
        };

    }

    /**
     * Each entry becomes a body parameter, with keys in the TreeMap's sorted order. A null map
     * returns null rather than empty params.
     */
    private RequestParams toRequestParams(TreeMap<String, String> map) {
        RequestParams params = null;
        if (map != null) {
            params = new RequestParams();
            for (String key : map.keySet()) {
                params.addBodyParameter(key, map.get(key));
            }
        }
        return params;
    }
}

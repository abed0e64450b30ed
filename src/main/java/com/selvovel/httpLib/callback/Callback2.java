/*
 * Base for request callbacks. It carries the config, any cache entry found and the url and
 * parameters actually sent. These are filled only through the three setters and read by
 * subclasses. parseNetworkResponse hands the body to onResponse as a String.
 */
package com.selvovel.httpLib.callback;

import com.selvovel.httpLib.HttpConfig;
import com.selvovel.httpLib.cache.UxinCacheBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 描述:RequestManager 的回调基类。带着这次请求的配置、缓存和实际的url、参数;
 * 网络返回的body按字符串交给 onResponse(String, int)。
 */
public abstract class Callback2 extends Callback<String> {
    /**
     * 这次请求找到的缓存,没有时为null
     */
    protected UxinCacheBean mCache;
    /**
     * 这次请求使用的配置
     */
    protected HttpConfig mConfig;
    /**
     * 实际发出的url和参数
     */
    protected RequestUrlParamBean mRequest;

    public void setHttpSDKConfig(HttpConfig config) {
        this.mConfig = config;
    }

    public void setCacheBean(UxinCacheBean cacheBean) {
        this.mCache = cacheBean;
    }

    public void setRequest(RequestUrlParamBean request) {
        this.mRequest = request;
    }

    /**
     * 找到缓存时调用。返回true时直接使用缓存,不再请求网络;默认继续请求网络。
     */
    public boolean onCacheFound(UxinCacheBean cacheBean) {
        return false;
    }

    /**
     * 请求出错(包括请求没能发出)时调用
     */
    public abstract void onDoError(Throwable exception);

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        // The body is read in full as a string. An OkHttp response body can be read only once, so
        // this string is the only copy.
        return response.body().string();
    }
}

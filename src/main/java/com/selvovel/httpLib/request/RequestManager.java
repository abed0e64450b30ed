/*
 * Public entry point for requests. Every path merges the caller's parameters with the config's
 * common parameters into a sorted String map, then lets the config's ParamProcessor complete them
 * before RequestHelper sends them. The sync methods do all of this on the calling thread. The
 * async methods use an AsyncTask: when caching is requested, it looks up the CacheStore in the
 * background, then on the main thread either answers from the cache or starts the network request,
 * so a callback may get a cached value before the network one or instead of it.
 */
package com.selvovel.httpLib.request;

import android.os.AsyncTask;

import com.selvovel.httpLib.HttpConfig;
import com.selvovel.httpLib.cache.UxinCacheBean;
import com.selvovel.httpLib.callback.Callback2;
import com.selvovel.httpLib.util.SdkException;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 描述:网络请求代理类
 */

public class RequestManager {

    /**
     * @param params   请求参数
     * @param useCache 是否使用缓存
     * @param config   指定这个请求的配置
     * @param baseReq  这个请求的回调
     */
    public static void postAsync(String url, Map<String, ? extends Object> params, boolean useCache, HttpConfig config,
                                 Callback2 baseReq) {

        if (config == null) {
            throw new IllegalStateException("HttpConfig为空");
        }
        // The Boolean passed to execute reaches doInBackground as the use-cache flag. baseReq must
        // not be null, because the task constructor calls it.
        new AsyncRequestTask(url, params, config, baseReq, false).execute(useCache);
    }

    /**
     * @param params   请求参数
     * @param useCache 是否使用缓存
     * @param config   指定这个请求的配置
     * @param baseReq  这个请求的回调
     */
    public static void getAsync(String url, Map<String, ? extends Object> params, boolean useCache,
                                HttpConfig config, Callback2 baseReq) {
        if (config == null) {
            throw new IllegalStateException("HttpConfig为空");
        }
        new AsyncRequestTask(url, params, config, baseReq, true).execute(useCache);

    }

    /**
     * 这个是同步操作
     *
     * @param url    要请求url
     * @param params 请求的参数
     * @param config 要使用的配置信息
     */
    public static String getSync(String url, Map<String, ? extends Object> params, HttpConfig config)
            throws SdkException {
        // Blocks the calling thread until the response body has been read.
        Map<String, String> realParams = processParams(config, params, url);
        return RequestHelper.getSync(url, realParams, config);
    }

    /**
     * 这个是同步操作
     *
     * @param url    要请求url
     * @param params 请求的参数
     * @param config 要使用的配置信息
     */
    public static String postSync(String url, Map<String, ? extends Object> params, HttpConfig config)
            throws SdkException {
        Map<String, String> realParams = processParams(config, params, url);
        return RequestHelper.postSync(url, realParams, config);
    }

    /**
     * @param params 原来的params,里面可以有不是String的
     * @return 这个config里面配置的公共参数参数合并
     */
    private static TreeMap<String, String> mergeParams(Map<? extends Object, ? extends Object> params, HttpConfig config) {
        TreeMap<String, String> realParams = new TreeMap<>();
        if (params != null) {
            Iterator<? extends Map.Entry<?, ?>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<?, ?> entry = iterator.next();
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (key != null) {
                    // Null values become "", entries with a null key are dropped, and other keys
                    // and values go through toString().
                    if (value == null) {
                        realParams.put(key.toString(), "");

                    } else {
                        realParams.put(key.toString(), value.toString());
                    }
                }
            }
        }

        if (config != null && config.getCommonParams() != null) {
            // Common parameters go in last, so they replace request values with the same key; for
            // example, request {page=1, token=null} with common {token=abc} becomes {page=1,
            // token=abc}.
            realParams.putAll(config.getCommonParams());
        }

        return realParams;
    }

    /**
     * @param config 请求要使用到的配置
     * @param params 原先业务层添加的key-mParams
     * @param url    请求的url
     * @return 添加了配置中公共参数字段的最终对象
     */
    private static Map<String, String> processParams(HttpConfig config, Map<String, ? extends Object> params,
                                                     String url) throws SdkException {
        if (config == null) {
            throw new IllegalStateException("HttpConfig为空");
        }
        // The merge happens before the ParamProcessor runs, so the processor also sees the common
        // parameters.
        return config.buildParams(mergeParams(params, config), url);
    }

    private static class AsyncRequestTask extends AsyncTask<Boolean, Void, UxinCacheBean> {
        private String url;
        private TreeMap<String, String> params;
        private HttpConfig config;
        private Callback2 callback;
        private boolean isGet;

        @Override
        protected UxinCacheBean doInBackground(Boolean... params) {
            return loadCache(params);
        }

        @Override
        protected void onPostExecute(UxinCacheBean result) {
            dispatchResult(result);
        }


        /**
         * @param isGet    是否使用get方式访问
         */
        private AsyncRequestTask(String url, Map<String, ? extends Object> params, HttpConfig config,
                                 Callback2 callback, boolean isGet) {
            this.url = url;
            this.config = config;
            //这里把公参都合并进来
            this.params = mergeParams(params, this.config);
            this.callback = callback;
            this.isGet = isGet;
            this.callback.setHttpSDKConfig(config);
        }

        protected UxinCacheBean loadCache(Boolean... useCache) {
            // Runs on the background thread, and with useCache true the config must have a
            // CacheStore. The lookup key is the merged map before the ParamProcessor runs, which
            // can differ from the parameters actually sent.
            return useCache[0] ? this.config.getCacheStore().getCache(this.url, this.params) : null;
        }

        protected void dispatchResult(UxinCacheBean cacheBean) {
            // Runs on the main thread after the lookup. A cache hit is handed to the callback even
            // when the network request still goes ahead.
            if (cacheBean != null && callback != null) {
                callback.setCacheBean(cacheBean);
                //如果这个方法return true,直接使用缓存并终止后面的网络请求,反之继续网络请求
                if (callback.onCacheFound(cacheBean)) {
                    // Integer.MIN_VALUE as the id tells the callback the value came from the
                    // cache, so StringCallback does not store it again.
                    callback.onResponse(cacheBean.cacheValue, Integer.MIN_VALUE);
                    return;
                }
            }

            //这里交给参数处理器补全参数
            Map<String, String> realParams = config.buildParams(this.params, this.url);

            try {
                if (isGet) {
                    RequestHelper.getAsync(url, realParams, callback, config);
                } else {
                    RequestHelper.postAsync(url, realParams, callback, config);
                }
            } catch (SdkException e) {
                // Errors raised while starting the request are reported to onDoError on the main
                // thread instead of being thrown.
                callback.onDoError(e);
            }
        }
    }


}

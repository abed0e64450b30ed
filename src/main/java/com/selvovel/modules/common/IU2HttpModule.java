package com.selvovel.modules.common;

import android.content.Context;

import com.selvovel.d.cache.CacheValue;
import com.selvovel.modules.bean.UrlBean;
import com.selvovel.network.CacheCallback;
import com.selvovel.network.CacheRequest;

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
}

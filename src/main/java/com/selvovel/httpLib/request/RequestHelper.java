/*
 * Sends GET and POST requests through the OkHttpUtils singleton, first swapping in the config's
 * OkHttpClient by reflection. The async methods execute the call with the given callback and then
 * record the URL and parameters on it. The sync methods block, return the body text of a 2xx
 * response, and wrap failures in SdkException.
 */
package com.selvovel.httpLib.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;
import com.selvovel.httpLib.HttpConfig;
import com.selvovel.httpLib.callback.Callback2;
import com.selvovel.httpLib.callback.RequestUrlParamBean;
import com.selvovel.httpLib.util.SdkException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.UnknownServiceException;
import java.util.Map;

import okhttp3.Response;

/**
 * 网络请求类
 */
class RequestHelper {

    static void getAsync(String url, Map<String, String> params, Callback2 callback, HttpConfig httpConfig) throws SdkException {
        try {
            // Must come before building the call so the request uses the configured client. The
            // swap is made on the shared singleton, so it stays in effect for later requests whose
            // config has no client.
            injectClient(httpConfig);
            RequestCall requestCall = OkHttpUtils.get().url(url).params(params).build();
            // With a null callback the call is built but never executed.
            if (callback != null) {
                requestCall.execute(callback);
                RequestUrlParamBean bean = new RequestUrlParamBean();
                bean.setUrl(url);
                bean.setParam(params);
                callback.setRequest(bean);
            }

        } catch (Exception e) {
            throw new SdkException(e);
        }
    }

    /**
     * 设置HttpSdKConfig 中配置的okHttpClient
     */
    private static void injectClient(HttpConfig httpConfig) throws NoSuchFieldException, IllegalAccessException {
        if (httpConfig != null && httpConfig.getOkHttpClient() != null) {
            // Writes the private mOkHttpClient field of OkHttpUtils directly; if the field is
            // missing, NoSuchFieldException is raised and the callers wrap it in SdkException.
            Field f = OkHttpUtils.class.getDeclaredField("mOkHttpClient");
            f.setAccessible(true);
            f.set(OkHttpUtils.getInstance(), httpConfig.getOkHttpClient());
        }
    }

    static String getSync(String url, Map<String, String> params, HttpConfig httpConfig) throws SdkException {
        Response response;
        try {
            injectClient(httpConfig);
            response = OkHttpUtils.get().url(url).params(params).build().execute();
        } catch (Exception e) {
            throw new SdkException(e);
        }

        // isSuccessful means an HTTP status from 200 to 299, and string() reads the whole body and
        // closes it.
        if (response != null && response.isSuccessful()) {
            try {
                return response.body().string();
            } catch (IOException e) {
                throw new SdkException(e);
            }
        } else {
            if (response != null) response.close();
            // A non-2xx response is closed here and reported with its status; for example, a 404
            // becomes an UnknownServiceException with the message "code=404".
            throw new SdkException(new UnknownServiceException("code=" + (response == null ? "null Response" : response.code())));
        }
    }

    static void postAsync(String url, Map<String, String> params, Callback2 callback, HttpConfig httpConfig) throws SdkException {
        try {
            injectClient(httpConfig);
            // Same flow as getAsync, but the parameters are sent with a POST request.
            RequestCall requestCall = OkHttpUtils.post().url(url).params(params).build();
            if (callback != null) {
                requestCall.execute(callback);
                RequestUrlParamBean bean = new RequestUrlParamBean();
                bean.setUrl(url);
                bean.setParam(params);
                callback.setRequest(bean);
            }
        } catch (Exception e) {
            throw new SdkException(e);
        }
    }

    static String postSync(String url, Map<String, String> params, HttpConfig httpConfig) throws SdkException {
        Response response;
        try {
            injectClient(httpConfig);
            response = OkHttpUtils.post().url(url).params(params).build().execute();
        } catch (Exception e) {
            throw new SdkException(e);
        }

        if (response != null && response.isSuccessful()) {
            try {
                return response.body().string();
            } catch (IOException e) {
                throw new SdkException(e);
            }
        } else {
            if (response != null) response.close();
            throw new SdkException(new UnknownServiceException("code=" + (response == null ? "null Response" : response.code())));
        }
    }

}

// Stand-in for OkHttpUtils (com.zhy:okhttputils, not served): one request's parts.
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.Request;

/**
 * A null url throws at construction; subclasses build the Request.
 */
public abstract class OkHttpRequest {
    protected String url;
    protected Map<String, String> params;

    protected OkHttpRequest(String url, Map<String, String> params) {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        this.url = url;
        this.params = params;
    }

    protected abstract Request buildRequest();
}

// Stand-in for OkHttpUtils (com.zhy:okhttputils, not served): one request's parts.
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequest {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int id;

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    protected Request.Builder newBuilder() {
        Request.Builder b = new Request.Builder();
        if (tag != null) {
            b.tag(tag);
        }
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                b.header(e.getKey(), e.getValue());
            }
        }
        return b;
    }

    protected abstract Request buildRequest();

    public int getId() {
        return id;
    }
}

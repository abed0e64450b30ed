// Stand-in for OkHttpUtils (com.zhy:okhttputils, not served): GET with the params as query.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.OkHttpRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds a GET request that adds each param as a query pair, null values as empty; an unparsable
 * url throws.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        return new RequestCall(new OkHttpRequest(url, params) {
            @Override
            protected Request buildRequest() {
                HttpUrl parsed = HttpUrl.parse(url);
                if (parsed == null) {
                    throw new IllegalArgumentException("bad url: " + url);
                }
                HttpUrl.Builder b = parsed.newBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        b.addQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
                    }
                }
                return new Request.Builder().url(b.build()).get().build();
            }
        });
    }
}

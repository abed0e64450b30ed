// Stand-in for OkHttpUtils (com.zhy:okhttputils, not served): POST with the params as a form.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.OkHttpRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    public RequestCall build() {
        return new RequestCall(new OkHttpRequest(url, params) {
            @Override
            protected Request buildRequest() {
                // Always a plain form body; the library's PostFormBuilder also takes files and
                // then posts multipart.
                FormBody.Builder fb = new FormBody.Builder();
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        fb.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                    }
                }
                return new Request.Builder().url(url).post(fb.build()).build();
            }
        });
    }
}

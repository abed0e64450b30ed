/*
 * Overwrites the User-Agent header on every outgoing OkHttp request with the string given at
 * construction.
 */
package com.selvovel.event.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp的拦截器修改UA版本
 */

public class UserAgentInterceptor implements Interceptor {
    private String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain)
            throws IOException {
        return chain.proceed(applyUserAgent(chain.request()));
    }

    public Request applyUserAgent(Request request) {
        Request.Builder builder = request.newBuilder();
        // Removing first drops every existing User-Agent header, so the rebuilt request carries
        // exactly one.
        builder.removeHeader("User-Agent").addHeader("User-Agent", userAgent);
        return builder.build();
    }
}

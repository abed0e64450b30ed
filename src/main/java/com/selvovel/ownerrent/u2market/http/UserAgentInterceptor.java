/*
 * OkHttp interceptor that sends every request with the User-Agent given at construction, replacing
 * any value the request already carried.
 */
package com.selvovel.ownerrent.u2market.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor{
    private String userAgent;

    public UserAgentInterceptor(String userAgent){
        this.userAgent = userAgent;
        Log.e("CommonRequestIntercepto", "MyCommonRequestInterceptor: userAgent=" +userAgent);

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = withUserAgent(chain.request());
        return chain.proceed(request);
    }

    public Request withUserAgent(Request original){
        Request.Builder builder = original.newBuilder();
        // Removing first leaves exactly one User-Agent header, since addHeader alone would append
        // a second one.
        builder.removeHeader("User-Agent").addHeader("User-Agent", this.userAgent);
        return builder.build();
    }
}

/*
 * Wraps every response body in a ProgressResponseBody tied to the given listener so download
 * progress can be reported; the wrapping happens after the rest of the chain has produced the
 * response.
 */
package com.selvovel.dbm.http.okhttp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * progress
 *
 */
public class ProgressResponseInterceptor implements Operate<Response>,Interceptor {

    ProgressListener progressListener;
    public ProgressResponseInterceptor(ProgressListener progressListener){
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Unlike the request side, there is no null check here, so the body is wrapped even when
        // the listener is null.
        return transformer(chain.proceed(chain.request()));
    }

    @Override
    public Response transformer(Response originalResponse) {
        return originalResponse.newBuilder()
                .headers(originalResponse.headers())
                .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                .build();
    }
}

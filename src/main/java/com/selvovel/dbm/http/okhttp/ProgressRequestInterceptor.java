/*
 * Wraps a request's body in a ProgressRequestBody tied to the given listener so that upload
 * progress can be reported; with no listener the request is passed on untouched.
 */
package com.selvovel.dbm.http.okhttp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * progress
 *
 */
public class ProgressRequestInterceptor implements Operate<Request>,Interceptor {

    /**
     * May be null, in which case intercept skips the transformer entirely.
     */
    ProgressListener progressListener;
    public ProgressRequestInterceptor(ProgressListener progressListener){
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException{
        return progressListener ==null?chain.proceed(chain.request()):chain.proceed(transformer(chain.request()));
    }

    @Override
    public Request transformer(Request originalRequest) {
        // Body-less requests such as GET have nothing to track and are returned as they are.
        if (originalRequest.body() == null) return originalRequest;
        return originalRequest.newBuilder()
                .method(originalRequest.method(), new ProgressRequestBody(originalRequest.body(), progressListener))
                .build();
    }
}

/*
 * Sends GET requests on the OkHttp client shared through OkHttpUtils and hands the outcome to an
 * HttpCallback on the main thread. request adds each parameter with a non-null key to the parsed
 * URL's query and enqueues the call. On a 2xx response it reads the body on OkHttp's thread before
 * posting onSuccess. A bad URL, a transport failure or a non-2xx code all go through deliverError,
 * and a null callback simply drops the outcome.
 */
package com.selvovel.admaster;

import android.os.Handler;
import android.os.Looper;

import com.selvovel.http.callback.HttpCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests of the ad SDK (ad material and tracking URLs), with the parameters in the query
 * string, on the app's shared OkHttp client.
 */
public class AdHttpClient {

    /**
     * Every result is posted to the main looper, so callbacks may update views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param params may be null (tracking URLs carry their own query)
     */
    public void request(String url, Map<String, String> params, final HttpCallback callback) {
        // A null or unparsable URL (HttpUrl.parse gives null) is reported through onError instead
        // of throwing, still asynchronously.
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            deliverError(callback, new IllegalArgumentException("bad url: " + url));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null) {
                    // A null value is sent as an empty parameter, e.g. {city: null} becomes city=
                    // in the query.
                    builder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callback, new IOException("code=" + response.code()));
                        return;
                    }
                    // The body is read here, off the main thread; a missing body counts as an
                    // empty string.
                    final String body = response.body() == null ? "" : response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(body);
                            }
                        }
                    });
                } finally {
                    // Runs on every path, including the non-2xx return and a body read that
                    // throws.
                    response.close();
                }
            }
        });
    }

    private void deliverError(final HttpCallback callback, final Throwable t) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(t);
                }
            }
        });
    }
}

// Stand-in for an outside HTTP client holder (com.network.http, not served): one shared OkHttp client.
package com.network.http.client;

import okhttp3.OkHttpClient;

public final class HttpClientManager {
    private static volatile HttpClientManager instance;

    private final OkHttpClient okHttpClient = new OkHttpClient();

    private HttpClientManager() {
    }

    public static HttpClientManager getInstance() {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}

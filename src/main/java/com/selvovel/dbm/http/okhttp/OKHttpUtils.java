package com.selvovel.dbm.http.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Builds the part's default OkHttp client settings. */
public class OKHttpUtils {

    /** 15 s connect and read timeouts, retry on connection failure. */
    public OkHttpClient.Builder createDefaultOKHttp() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
    }
}

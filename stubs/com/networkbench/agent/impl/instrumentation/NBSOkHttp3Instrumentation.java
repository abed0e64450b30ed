// Stand-in for the networkbench (Tingyun) APM agent (not served): OkHttp3 client builder, no interceptor added.
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public final class NBSOkHttp3Instrumentation {
    private NBSOkHttp3Instrumentation() {
    }

    public static OkHttpClient.Builder builderInit() {
        return new OkHttpClient.Builder();
    }
}

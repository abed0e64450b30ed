/*
 * Provides one shared holder of two instrumented OkHttp clients: a string client whose timeouts
 * are a quarter of TIMEOUT_RESOPNSE, which is 15 seconds at the default 60, and a file client that
 * uses the full value. post sends a form and get sends a query string. Both set a User-Agent built
 * from the current city id, run the call synchronously, throw UnknownServiceException on any
 * status other than 200, and return the whole body as a string.
 */
package com.selvovel.dbm.http;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.LogUtils;

import java.io.IOException;
import java.net.UnknownServiceException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@NBSInstrumented
public class Okhttp implements Http {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile Okhttp manager;
    private final OkHttpClient mStringClient;
    private final OkHttpClient mFileClient;
    /**
     * Read only in the constructor, so changing it after the first getInstance call has no effect
     * on the clients.
     */
    public static int TIMEOUT_RESOPNSE = 60;

    private Okhttp() {
        mStringClient = NBSOkHttp3Instrumentation.builderInit()
                .connectTimeout(TIMEOUT_RESOPNSE / 4, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_RESOPNSE / 4, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_RESOPNSE / 4, TimeUnit.SECONDS).build();
        mFileClient = NBSOkHttp3Instrumentation.builderInit()
                .connectTimeout(TIMEOUT_RESOPNSE, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_RESOPNSE, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_RESOPNSE, TimeUnit.SECONDS).build();
    }

    public static Okhttp getInstance() {
        if (manager == null) {
            synchronized (Okhttp.class) {
                if (manager == null) {
                    manager = new Okhttp();
                }
            }
        }
        return manager;
    }

    public OkHttpClient getStringClient() {
        return mStringClient;
    }

    public OkHttpClient getFileClient() {
        return mFileClient;
    }

    @Override
    public String post(String url, TreeMap<String, Object> map) throws IOException {
        FormBody.Builder builder = new FormBody.Builder();
        // A TreeMap sends fields in key order. Entries with a null value are logged and left out
        // of the form instead of failing the request.
        for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
            Object value = stringObjectEntry.getValue();
            String key = stringObjectEntry.getKey();
            if (value != null && key != null) {
                builder.add(key, value.toString());
            } else {
                LogUtils.error("HttpRequest", key + "   " + value);
            }
        }
        FormBody formBody = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        // The header value is "dbm_" followed by the city id, read again on every request.
        requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", "dbm_" + CityManager.getInstance().getCityId());
        Request request = requestBuilder.url(url).post(formBody).build();


        Response response = null;
        // execute blocks the calling thread until a response arrives or a timeout expires, and its
        // IOExceptions propagate to the caller.
        response = mStringClient.newCall(request).execute();
        // Any other code, including other 2xx codes, counts as failure; the response is closed
        // before throwing so its connection is released.
        if (response == null || response.code() != 200) {
            LogUtils.debug("OkHttp", url + "\n" + map.toString() + "\n" + response);
            if (response != null) response.close();
            throw new UnknownServiceException("code=" + (response == null ? "null Response" : response.code()));
        }
        // string() reads the whole body into memory.
        String result = response.body().string();
        LogUtils.debug("OkHttp", url + "\n" + map.toString() + "\n" + result);
        return result;
    }

    @Override
    public String get(String url, TreeMap<String, Object> map) throws IOException {
        StringBuilder stringBuffer = ListUtils.buildQuery(map);
        // The query built by ListUtils.buildQuery is always appended after a "?".
        String path = url + "?" + stringBuffer.toString();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", "dbm_" + CityManager.getInstance().getCityId());
        Request request = requestBuilder.url(path).get().build();

        Response response = null;
        response = mStringClient.newCall(request).execute();
        if (response == null || response.code() != 200) {
            LogUtils.debug("OkHttp", path + "\n" + map.toString() + "\n" + response);
            if (response != null) response.close();
            throw new UnknownServiceException("code=" + (response == null ? "null Response" : response.code()));
        }
        String result = response.body().string();
        LogUtils.debug("OkHttp", path + "\n" + map.toString() + "\n" + result);
        return result;
    }


}

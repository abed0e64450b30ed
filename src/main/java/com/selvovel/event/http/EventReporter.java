/*
 * Uploads batches of tracked events over HTTP for an EventCache and reports each batch's outcome
 * back to it through onUploadResult. One HttpConfig, built in the constructor around an
 * OkHttpClient with a User-Agent interceptor, serves all requests. The target URL is chosen on
 * each call from EventTracker.DEBUG. setListener must be called before any upload response
 * arrives.
 */
package com.selvovel.event.http;

import android.content.Context;

import com.selvovel.event.EventCache;
import com.selvovel.event.EventTracker;
import com.selvovel.httpLib.HttpConfig;
import com.selvovel.httpLib.request.RequestManager;
import com.selvovel.httpLib.callback.HttpCallback;
import com.selvovel.httpLib.callback.StringCallback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class EventReporter implements EventCache.EventUploader {

    /**
     * Both URLs read the same app.server property, so when it is set, test and production resolve
     * to the same host plus /hitlog.gif. The two defaults apply only when it is unset.
     */
    private final String productionUrl= System.getProperty("app.server", "http://ab.tracker.example") + "/hitlog.gif";
    private final String testUrl= System.getProperty("app.server", "http://ab.test.tracker.example") + "/hitlog.gif";
    private final HttpConfig httpClient;
    private Context context;

    private EventCache listener;

    public EventReporter(Context context){
        this.context=context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // http.agent is the platform's default agent string, and the interceptor puts it on every
        // request this client sends.
        builder.addInterceptor(new UserAgentInterceptor(System.getProperty("http.agent")));
        OkHttpClient okHttpClient = builder.build();

        httpClient = HttpConfig.builder(this.context).setModuleName("com.selvovel.event")
                .setVersion("2")
                .setOkHttpClient(okHttpClient)
                .build();
    }

    public void sendEvents(Map map, HttpCallback callback) {
        String url = EventTracker.DEBUG ? testUrl : productionUrl;
        RequestManager.getAsync(url, map, false, httpClient, callback);
    }

    public void sendEventsWithQuery(String query, Map map, HttpCallback callback) {
        String url = EventTracker.DEBUG ? testUrl : productionUrl;
        // The query is appended after a literal "?", so callers pass it without a leading question
        // mark.
        RequestManager.postAsync(url + "?" + query, map, false, httpClient, callback);
    }

    @Override
    public void upload(final String events) {
        // The whole batch travels as one string under the key "events".
        Map map = new HashMap();
        map.put("events",events);
        sendEvents(map, new StringCallback() {
            @Override
            public void onDoSuccess(String result) {
                listener.onUploadResult(true,events);
            }

            @Override
            public void onDoError(Throwable e) {
                listener.onUploadResult(false,events);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only these four network exceptions (unknown host, refused connection, timeout,
                // unknown service) report the batch as failed. Any other exception here reports
                // success, for example an IOException thrown while reading the response.
                if(e instanceof UnknownHostException){
                    listener.onUploadResult(false,events);
                }else if(e instanceof ConnectException){
                    listener.onUploadResult(false,events);
                }else if(e instanceof SocketTimeoutException){
                    listener.onUploadResult(false,events);
                }else if(e instanceof UnknownServiceException){
                    listener.onUploadResult(false,events);
                }else{
                    listener.onUploadResult(true,events);
                }

            }
        });
    }

    /**
     * The upload callbacks dereference this field directly, so it must be non-null before a
     * response comes back.
     */
    public void setListener(EventCache listener) {
        this.listener = listener;
    }
}

/*
 * Builds tracking events as alphabetically sorted key=value query strings and hands them to an
 * HTTP reporter, either at once or through an EventCache that batches them in memory and keeps
 * failed batches on disk. The single instance holds one TreeMap of parameters that device fields,
 * the setters and each send all write into, so values set once ride along with every later event.
 * Each send stamps the time and network, copies the entity's fields, joins the map into a query,
 * then picks a path from the cache flag and send state.
 */
package com.selvovel.event;

import android.content.Context;

import com.selvovel.event.http.EventReporter;
import com.selvovel.fingerprint.DeviceFingerprint;
import com.selvovel.device.DeviceInfo;
import com.selvovel.httpLib.callback.StringCallback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class EventTracker {
    public static boolean DEBUG = false;
    private static EventTracker instance = null;


    /**
     * Keys stay in plain String order, so the query lists parameters alphabetically, e.g. app
     * before platform before ts.
     */
    private TreeMap<String, String> params = new TreeMap<>(
            new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return lhs.compareTo(rhs);
                }
            });

    public EventCache eventCache;
    public EventReporter httpClient;
    private Context context;

    /**
     * The reporter is made first because the cache takes it as its uploader; the cache then
     * becomes the reporter's listener, and its single-thread executor runs disk reads and writes
     * one at a time.
     */
    private EventTracker(Context context) {
        this.context = context;
        httpClient = new EventReporter(context);
        eventCache = new EventCache(context, httpClient,
                Executors.newSingleThreadExecutor());
        httpClient.setListener(eventCache);
        initParams();
    }

    /**
     * Only the application context is stored, so the shared instance does not hold on to whichever
     * caller context first created it.
     */
    synchronized public static EventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Fixed device and app fields go in once at creation; each value is URL-encoded, and a null
     * becomes an empty string.
     */
    private void initParams() {
        params.put("app", EventUtils.encode(EventUtils.getAppVersion(context)));
        params.put("platform", EventUtils.encode("android"));
        params.put("sc", EventUtils.encode(EventUtils.getScreenSize(context)));
        params.put("xdid",
                EventUtils.encode(DeviceFingerprint.getDeviceId(context)));
        params.put("imei", EventUtils.encode(DeviceInfo.getInstance().getDeviceId(context)));
        params.put("mac", EventUtils.encode(DeviceInfo.getInstance().getMacAddress(context)));
    }

    /**
     * 设置服务端提供的 自己应用App的名称
     */
    public EventTracker setAppId(String appId) {
        params.put("app_id", EventUtils.encode(appId));
        return instance;
    }
    public EventTracker setLocation(double lat, double lng, String address) {
        params.put("location",  EventUtils.encode(lat + "_" + lng + "_" + address));
        return instance;
    }


    public EventTracker setUid(String uid) {
        params.put("uid", EventUtils.encode(uid));
        return instance;
    }

    public EventTracker setCid(String cid) {
        params.put("cid", EventUtils.encode(cid));
        return instance;
    }

    public EventTracker setCityId(String cityId) {
        params.put("cityid", EventUtils.encode(cityId));
        return instance;
    }

    public EventTracker setSource(String source) {
        params.put("source", EventUtils.encode(source));
        return instance;
    }

    public EventTracker setAbVersion(String abversion) {
        params.put("abversion", EventUtils.encode(abversion));
        return instance;
    }

    /**
     * Every entry except a "version" key is written as "&key=value", then the first character is
     * dropped: app=1.0 and platform=android give "&app=1.0&platform=android", then
     * "app=1.0&platform=android". The size check keeps delete off an empty builder, and an empty
     * or null map yields "".
     */
    private String buildQuery(TreeMap<String, String> params) {
        String query = "";
        if (params != null && params.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!"version".equals(entry.getKey())) {
                    builder.append("&");
                    builder.append(entry.getKey());
                    builder.append("=");
                    builder.append(entry.getValue());
                }
            }
            builder.delete(0, 1);
            query = builder.toString();
        }
        return query;
    }

    /**
     * 实时上传数据
     *
     * @param entity 每一个请求的类
     */
    public void track(EventEntity entity) {
        // Sends right away with the query, bypassing the memory cache.
        send(entity, false, 1);
    }

    /**
     * 刷新
     */
    public void flush() {
        // Pushes whatever is buffered in memory now instead of waiting for the twentieth event or
        // the one-minute timer.
        eventCache.uploadCache();
    }

    /**
     * 延迟上传数据
     *
     * @param entity 每一个请求的类
     */
    public void trackLater(EventEntity entity) {
        send(entity, true, 0);
    }

    /**
     * @param entity    每一个请求的类
     * @param cache     是否保存到内存中
     * @param sendState 发送状态 1 及时发送，忽略缓存；0 根据 cache 保存到内存或直接发送
     */
    private void send(EventEntity entity, boolean cache, int sendState) {
        // Timestamp and network type are refreshed on every send, overwriting the previous event's
        // values in the shared map.
        params.put("ts", EventUtils.encode(System.currentTimeMillis() + ""));
        params.put("net",
                EventUtils.encode(EventUtils.getNetworkType(context)
                        .toLowerCase()));
        if (entity != null) {
            params.put("type", EventUtils.encode(entity.type.event));
            params.put("ev", EventUtils.encode(entity.ev));
            params.put("pl", EventUtils.encode(entity.pl));
            params.put("ds", EventUtils.encode(entity.ds));
            params.put("pid", EventUtils.encode(entity.pid));
            params.put("ref", EventUtils.encode(entity.ref));
            params.put("url", EventUtils.encode(entity.url));
            // The entity's fields are copied into the map before recycle is called, and the entity
            // is not read again in this method.
            entity.recycle();
        }
        final String query = buildQuery(params);
        if (1 == sendState) {
            httpClient.sendEventsWithQuery(query, null, new StringCallback() {
            });
        } else if (sendState == 0) {
            if (cache) {
                // The whole query is URL-encoded once more before buffering, so its own & and =
                // signs are escaped inside the batch.
                eventCache.add(EventUtils.encode(query));
            } else {
                Map<String, String> postParams = new HashMap<>();
                postParams.put("events", EventUtils.encode(query));
                httpClient.sendEvents(postParams, new StringCallback() {
                    @Override
                    public void onDoSuccess(String result) {
                        eventCache.upload(true, query);
                    }

                    @Override
                    public void onDoError(Throwable e) {
                        eventCache.upload(false, query);
                    }

                    // Unknown host, refused connection, timeout and unknown service count as a
                    // failed network and save the query to disk; any other error is handled like
                    // success, so the query is not kept and the next disk batch is sent instead.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof UnknownHostException) {
                            eventCache.upload(false, query);
                        } else if (e instanceof ConnectException) {
                            eventCache.upload(false, query);
                        } else if (e instanceof SocketTimeoutException) {
                            eventCache.upload(false, query);
                        } else if (e instanceof UnknownServiceException) {
                            eventCache.upload(false, query);
                        } else {
                            eventCache.upload(true, query);
                        }
                    }
                });
            }
        }
    }
}

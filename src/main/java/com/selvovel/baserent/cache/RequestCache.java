/*
 * Merges concurrent requests for the same URL and parameters into one cached load, then hands its
 * result to every caller that asked while that load was running. The key is built from the URL and
 * the parameters without longitude and latitude, so callers at different positions share one
 * entry, while the network call still sends the full parameters. The first caller for a key
 * creates its queue in pendingCallbacks and starts cacheManager.execute; later callers only join
 * that queue. The cache callback reuses a stored entry younger than two minutes, otherwise loads
 * through fetchFromNetwork, then notifies the queue and drops the key.
 */
package com.selvovel.baserent.cache;

import android.text.TextUtils;

import com.selvovel.AppConfig;
import com.selvovel.HttpError;
import com.selvovel.cache.CacheCallback;
import com.selvovel.cache.CacheManager;
import com.selvovel.cache.CacheRequest;
import com.selvovel.dbm.http.CacheHelper;
import com.selvovel.dbm.http.Callback;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.httpLib.util.Md5Util;
import com.selvovel.httpLib.util.QueryStringBuilder;
import com.selvovel.httpLib.cache.UxinCacheBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class RequestCache {
    public static class PendingRequest {
        public PendingRequest(HttpError loader, Callback callback) {
            this.loader = loader;
            this.callback = callback;
        }

        HttpError loader;
        Callback callback;
    }

    /**
     * Volatile, which the double-checked locking in getInstance relies on to publish a fully built
     * instance.
     */
    private static volatile RequestCache instance;
    /**
     * Two minutes; isValid compares a cached entry's timestamp against it.
     */
    private final long cacheTimeoutMillis = 120000;

    private Set<String> requestKeys = new HashSet<>();
    /**
     * Maps a cache key to the callers waiting on that key's load; a key is present only from its
     * first request until onCacheLoaded runs.
     */
    private Map<String, LinkedList<PendingRequest>> pendingCallbacks = new HashMap<>();
    private static CacheManager cacheManager;

    private RequestCache() {

        cacheManager = new CacheManager.CacheBuilder()
                .context(AppConfig.getContext())
                .threadCount(3)
                .cacheHelper(new CacheHelper())
                .build();
    }

    public static RequestCache getInstance() {

        if (instance == null) {
            synchronized (RequestCache.class) {
                if (instance == null) {
                    instance = new RequestCache();
                }
            }
        }
        return instance;
    }

    public void request(HttpError loader, final String url, final TreeMap<String, String> params, final Callback callback) {
        TreeMap<String, String> requestParams = null;
        if (null != loader) {
            // Set before keying, so callers who join an existing queue get this status too.
            loader.setStatus(1, null);
        }
        // the cache key ignores the current position
        if (params != null) {
            // Cloned so removing the coordinates leaves the caller's map unchanged, since load
            // later sends that map whole.
            requestParams = (TreeMap<String, String>) params.clone();
            requestParams.remove("longitude");
            requestParams.remove("latitude");
        }

        final CacheRequest cacheRequest = new CacheRequest(url, requestParams);
        final String key = cacheRequest.key;
        LinkedList<PendingRequest> pendingRequests = pendingCallbacks.get(key);
        if (pendingRequests == null) {
            pendingRequests = new LinkedList<>();
            // A call with neither loader nor callback still starts the load but queues nothing to
            // notify.
            if (loader != null || callback != null) {
                pendingRequests.add(new PendingRequest(loader, callback));
            }
            pendingCallbacks.put(key, pendingRequests);
            cacheManager.execute(cacheRequest, new CacheCallback(cacheRequest) {
                @Override
                public boolean isValid(UxinCacheBean result) {
                    // Example: an entry stored 90 s ago gives 90000 < 120000 and is reused; one
                    // stored 130 s ago fails, and load is called.
                    return null != result
                            && Math.abs(result.ts - System.currentTimeMillis()) < cacheTimeoutMillis;
                }

                @Override
                public UxinCacheBean load(CacheRequest key) {
                    // Passes the original params, coordinates included, not the stripped copy.
                    return fetchFromNetwork(url, params);
                }

                @Override
                public void onCacheLoaded(UxinCacheBean result) {
                    LinkedList<PendingRequest> requests = pendingCallbacks.get(key);
                    for (PendingRequest request : requests) {
                        HttpError loader = request.loader;
                        Callback callback = request.callback;
                        if (callback != null) {

                            // A null result or an empty body is reported as an error to every
                            // waiting callback.
                            if (result != null && !TextUtils.isEmpty(result.cacheValue)) {
                                callback.onSuccess(loader, null, result.cacheValue);
                            } else {
                                callback.onError(loader, 1, null, null);
                            }
                        }
                    }

                    // Lets the next request for this key start a fresh execute.
                    pendingCallbacks.remove(key);

                }

            });
        } else {
            // A load for this key is already in flight; this caller is served when it finishes.
            if (loader != null || callback != null) {
                pendingRequests.add(new PendingRequest(loader, callback));
            }
        }
    }

    private UxinCacheBean fetchFromNetwork(String url,TreeMap<String, String> paramsOld) {
        UxinCacheBean result = null;
        TreeMap<String, Object> params = new TreeMap<>();
        // Copies into a String-to-Object map for HttpRequest.post; a null map becomes empty so the
        // key can still be built.
        if (paramsOld != null) {
            for (Map.Entry<String, String> stringStringEntry : paramsOld.entrySet()) {
                params.put(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        } else {
            paramsOld = new TreeMap<>();
        }
        String response = null;
        try {
            // Any exception is printed and leaves a null response, so the method returns null.
            response = HttpRequest.post(url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(response)) {

            // Copied before removing coordinates, because paramsOld is the map that request
            // captured from its caller.
            paramsOld = new TreeMap<>(paramsOld);
            paramsOld.remove("longitude");
            paramsOld.remove("latitude");
            // The key is the MD5 of the coordinate-free query string with the URL appended; the
            // timestamp set below is what isValid checks.
            String keyOld = QueryStringBuilder.toQueryString(paramsOld).append(url).toString();
            String keyMd5 = Md5Util.md5(keyOld);
            result = new UxinCacheBean();
            result.cacheKey = keyMd5;
            result.cacheValue = response;
            result.ts = System.currentTimeMillis();

        }
        return result;
    }
}

/*
 * Resolves each request on a fixed worker pool. The mode bits decide whether a stored copy from
 * the CacheStore is consulted and whether the callback is asked to load. A loaded result with a
 * value is written back to the store. The outcome, null included, is posted to the callback on the
 * main thread.
 */
package com.selvovel.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.httpLib.cache.CacheStore;
import com.selvovel.httpLib.cache.UxinCacheBean;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs cached requests on its own worker threads. With MODE_CACHE a valid stored copy answers the
 * request; with MODE_LOAD a missing or stale copy is loaded through the callback and stored. The
 * result goes to the callback on the main thread.
 */
public class CacheManager {
    private static final String TAG = "CacheManager";

    /**
     * These are bit flags combined with |. The builder's default is both (3): cache first, then
     * load on a miss.
     */
    public static final int MODE_CACHE = 1;
    public static final int MODE_LOAD = 2;

    private final Context context;
    private final int mode;
    private final CacheStore cacheStore;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CacheManager(CacheBuilder builder) {
        this.context = builder.context;
        this.mode = builder.mode;
        this.cacheStore = builder.cacheStore;
        // A threadCount of 0 or below still gets one thread.
        this.executor = Executors.newFixedThreadPool(Math.max(1, builder.threadCount));
    }

    public void execute(final CacheRequest request, final CacheCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // resolve runs on the worker thread; only onCacheLoaded moves to the main thread.
                final UxinCacheBean result = resolve(request, callback);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheLoaded(result);
                    }
                });
            }
        });
    }

    private UxinCacheBean resolve(CacheRequest request, CacheCallback callback) {
        UxinCacheBean cached = null;
        try {
            if ((mode & MODE_CACHE) != 0 && cacheStore != null) {
                cached = cacheStore.getCache(request.url, request.params);
                // A stored entry with an empty cacheValue counts as missing, so isValid receives
                // null.
                if (cached != null && TextUtils.isEmpty(cached.cacheValue)) {
                    cached = null;
                }
                // isValid is asked even when there is no stored copy; if it returns true, the
                // answer is null and loading is skipped.
                if (callback.isValid(cached)) {
                    return cached;
                }
            }
        } catch (Exception e) {
            // A failure while reading or judging the cache is logged, and the request falls
            // through to loading.
            LogUtils2.logException(TAG, e);
        }
        // With MODE_CACHE alone, a missing or invalid copy yields null. Mode 0 skips both steps
        // and always yields null.
        if ((mode & MODE_LOAD) == 0) {
            return null;
        }
        UxinCacheBean loaded = null;
        try {
            loaded = callback.load(request);
        } catch (Exception e) {
            LogUtils2.logException(TAG, e);
        }
        // Only loads with a non-empty value are stored. A failed write is logged, and the loaded
        // copy is still returned.
        if (loaded != null && cacheStore != null && !TextUtils.isEmpty(loaded.cacheValue)) {
            try {
                cacheStore.updateOrSaveCache(loaded);
            } catch (Exception e) {
                LogUtils2.logException(TAG, e);
            }
        }
        return loaded;
    }

    public static class CacheBuilder {
        private Context context;
        private int mode = MODE_CACHE | MODE_LOAD;
        private CacheStore cacheStore;
        private int threadCount = 1;

        public CacheBuilder context(Context context) {
            this.context = context;
            return this;
        }

        /** MODE_CACHE, MODE_LOAD or both (3, the default). */
        public CacheBuilder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public CacheBuilder cacheStore(CacheStore cacheStore) {
            this.cacheStore = cacheStore;
            return this;
        }

        /** The store, under the name RequestCache gives it. */
        public CacheBuilder cacheHelper(CacheStore cacheStore) {
            this.cacheStore = cacheStore;
            return this;
        }

        public CacheBuilder threadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public CacheManager build() {
            return new CacheManager(this);
        }
    }
}

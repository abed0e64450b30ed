package com.selvovel.cache;

import com.selvovel.httpLib.cache.UxinCacheBean;

/**
 * What CacheManager does with one request: judge a stored copy, load a fresh one, and receive the
 * result. isValid and load run on a worker thread, onCacheLoaded on the main thread.
 */
public abstract class CacheCallback {
    protected final CacheRequest request;

    public CacheCallback(CacheRequest request) {
        this.request = request;
    }

    /** Whether the stored copy (null when there is none) can be used without loading. */
    public abstract boolean isValid(UxinCacheBean cache);

    /** Loads the data afresh; null when nothing could be loaded. */
    public abstract UxinCacheBean load(CacheRequest request);

    /** The valid stored copy, or else the loaded one (possibly null). */
    public abstract void onCacheLoaded(UxinCacheBean result);
}

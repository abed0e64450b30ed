// Stand-in for AndroidVideoCache (com.danikula, not served): no caching proxy runs; videos play from their own URL.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /** Nothing is cached, so the listener is never called. */
    public void registerCacheListener(CacheListener cacheListener, String url) {
    }

    /** Nothing was kept for the listener, so there is nothing to drop. */
    public void unregisterCacheListener(CacheListener cacheListener, String url) {
    }

    /** The address to play: the original URL, since no proxy runs. */
    public String getProxyUrl(String url) {
        return url;
    }
}

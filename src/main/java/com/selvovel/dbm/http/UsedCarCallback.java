package com.selvovel.dbm.http;

import com.selvovel.dbm.base.ApiError;

/**
 * Result callbacks of HttpRequest.postUsedCar (the used-car screens' form of Callback): the host
 * is an ApiError, the cached copy a URLCacheBean.
 */
public interface UsedCarCallback {

    void onCache(ApiError host, URLCacheBean cacheBean);

    void onSuccess(ApiError host, URLCacheBean cacheBean, String response);

    void onError(ApiError host, int requestType, URLCacheBean cacheBean, Throwable ex);
}

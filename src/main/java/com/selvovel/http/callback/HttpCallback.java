package com.selvovel.http.callback;

/**
 * Answer of a plain HTTP request: the body on success, the cause on failure (network error or a
 * non-2xx status). Called on the main thread.
 */
public interface HttpCallback {
    void onSuccess(String body);

    void onError(Throwable t);
}

package com.selvovel.modules.common;

public abstract class HttpCallback {
    public abstract void onStart();
    /**
     * Empty by default; override it only when the response matters.
     */
    public void onSuccess (String response){};
    /**
     * The answer text. dataFrom is 1 for a cached copy and 2 for fresh data; tag names the
     * request. Unless overridden, the answer goes on to onSuccess(String) and to
     * onError(int, String, String), which several callers use as their answer handler.
     */
    public void onSuccess(int dataFrom, String response, String tag) {
        onSuccess(response);
        onError(dataFrom, response, tag);
    }
    public abstract void onFailure(int code, Exception exception, String invokeUrl, String invokeParams);
    /**
     * Empty by default; see onSuccess(int, String, String).
     */
    public void onError(int errorCode, String errorInfo, String invokeUrl) {
    }
    /**
     * A message the server sent instead of data; empty by default.
     */
    public void onMessage(String message) {
    }
}

package com.selvovel.modules.common;

public abstract class HttpCallback {
    public abstract void onStart();
    /**
     * Empty by default; override it only when the response matters.
     */
    public void onSuccess (String response){};
    public abstract void onFailure(int code, Exception exception, String invokeUrl, String invokeParams);
    public abstract void onError(int errorCode, String errorInfo, String invokeUrl);
}

package com.selvovel.modules.u2market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selvovel.d.cache.CacheValue;
import com.selvovel.modules.common.HttpCallback;

import java.util.TreeMap;

/**
 * Resolved through U2MarketModuleImpl under the key "IOwnerrentModule"; may be null. The request
 * methods take TreeMap params with Object values, kept in key order, and report through
 * HttpCallback.
 */
public interface IOwnerrentModule extends CacheValue {

    boolean isEnabled();

    String getTitle();

    void openOwnerRent(Activity activity);

    void startOwnerRent(Context context, Intent intent);

    void queryOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void submitOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void updateOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void deleteOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback);

    void cancelOwnerRent(Context context, TreeMap<String, Object> params, HttpCallback callback);

}

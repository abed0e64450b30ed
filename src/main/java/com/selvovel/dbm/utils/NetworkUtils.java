/*
 * Reports whether the device has a working connection and what kind it is, without throwing. Every
 * connectivity check goes through activeInfo(), which turns any failure into "no network". The
 * type string comes from NetWorkUtils in the agent package.
 */
package com.selvovel.dbm.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selvovel.agent.utils.NetWorkUtils;

/** 网络状态工具类 */
public class NetworkUtils {
    public static final String NETWORK_WIFI = "wifi";
    public static final String NETWORK_2G = "2g";
    public static final String NETWORK_3G = "3g";
    public static final String NETWORK_4G = "4g";
    public static final String NETWORK_NONE = "none";
    public static final String NETWORK_UNKNOWN = "unknown";

    /**
     * Returns null for a null context, a missing ConnectivityManager, or any exception thrown
     * while reading the active network. Each of these makes callers report "not connected".
     */
    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        // An active network is not enough; it must also report isConnected(), because a network
        // that is still connecting counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    /** One of NETWORK_WIFI, _2G, _3G, _4G, _NONE or _UNKNOWN. */
    public static String getNetworkType(Context context) {
        // Only lower-cases what NetWorkUtils.getNetTypeToString returns, so whether the result
        // matches one of the constants above depends on that method.
        return NetWorkUtils.getNetTypeToString(context).toLowerCase();
    }
}

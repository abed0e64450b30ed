/*
 * Answers connectivity questions through one helper, activeNetwork, which every check calls again,
 * so each result reflects the state at call time. isNetworkConnected and isNetworkAvailable test
 * different NetworkInfo flags. getNetworkType maps the connected network to a name.
 */
package com.selvovel.u2market.filter2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connection state from the ConnectivityManager.
 */
public class NetworkUtils {

    /**
     * The active network, or null (no context, no connectivity service, no network).
     */
    public static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The service lookup can return null; that case becomes a null network, so every caller
        // treats it as no connection.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    /**
     * "wifi", "mobile", or "" with no connection.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Any connected type other than wifi, ethernet for example, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}

/*
 * Maps the active connection to one of three constants through ConnectivityManager, and never
 * throws.
 */
package com.solrino.usedcar.videoplaylib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Kind of the active connection, as the player reacts to it: none, Wi-Fi or mobile data.
 */
public class NetworkUtil {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A network that exists but is not connected counts as none.
            if (info == null || !info.isConnected()) {
                return NETWORK_NONE;
            }
            // Every connected type other than Wi-Fi, Ethernet included, is reported as mobile.
            return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
        } catch (Exception e) {
            // Any failure, such as a missing network-state permission, reads as no network.
            return NETWORK_NONE;
        }
    }
}

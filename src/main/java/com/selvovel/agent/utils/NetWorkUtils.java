/*
 * Classifies the active network by asking ConnectivityManager for the connected network. Wi-Fi
 * gets its own code, and mobile subtypes are mapped to 2G, 3G or 4G. getNetTypeToString then turns
 * that code into a label. Any exception, including one from a null context, yields the unavailable
 * code.
 */
package com.selvovel.agent.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network class of the active connection.
 */
public class NetWorkUtils {

    /**
     * Negative codes mark states outside the mobile generations: -101 for Wi-Fi and -1 for no
     * connection.
     */
    public static final int NETWORK_CLASS_WIFI = -101;
    public static final int NETWORK_CLASS_UNAVAILABLE = -1;
    public static final int NETWORK_CLASS_UNKNOWN = 0;
    public static final int NETWORK_CLASS_2_G = 1;
    public static final int NETWORK_CLASS_3_G = 2;
    public static final int NETWORK_CLASS_4_G = 3;

    /**
     * One of the NETWORK_CLASS_* values; -101 for Wi-Fi, -1 with no connection (or no context).
     */
    public static int getNetworkClass(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A network that exists but is not connected counts as unavailable, not unknown.
            if (info == null || !info.isConnected()) {
                return NETWORK_CLASS_UNAVAILABLE;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_CLASS_WIFI;
            }
            // Any transport that is neither Wi-Fi nor mobile, such as Ethernet, falls to unknown.
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_CLASS_UNKNOWN;
            }
            // Only the subtypes listed here are classified; any other mobile subtype, including
            // anything newer than LTE, returns unknown.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return NETWORK_CLASS_2_G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return NETWORK_CLASS_3_G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NETWORK_CLASS_4_G;
                default:
                    return NETWORK_CLASS_UNKNOWN;
            }
        } catch (Throwable t) {
            // The catch takes any Throwable, so a null context also lands here as unavailable.
            return NETWORK_CLASS_UNAVAILABLE;
        }
    }

    /**
     * "wifi", "2G", "3G", "4G", "unknown" or "none".
     */
    public static String getNetTypeToString(Context context) {
        // Example: a connected LTE mobile network gives 3, which maps to "4G". Both unknown (0)
        // and any code not listed map to "unknown".
        switch (getNetworkClass(context)) {
            case NETWORK_CLASS_WIFI:
                return "wifi";
            case NETWORK_CLASS_2_G:
                return "2G";
            case NETWORK_CLASS_3_G:
                return "3G";
            case NETWORK_CLASS_4_G:
                return "4G";
            case NETWORK_CLASS_UNAVAILABLE:
                return "none";
            default:
                return "unknown";
        }
    }
}

package com.selvovel.ownerrent.u2market.util;

import android.content.Context;

import com.selvovel.u2market.filter2.NetworkUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network type and local address, sent with every market request.
 */
public class NetTypeUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    /**
     * "wifi", "2g", "3g", "4g", "mobile" or "none".
     */
    public static String getNetType(Context context) {
        String type = com.selvovel.dbm.utils.NetworkUtils.getNetworkType(context);
        return "unknown".equals(type) ? "mobile" : type;
    }

    /**
     * The first IPv4 address of the device that is not the loopback, or "".
     */
    public static String getIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getIpAddress() {
        return getIp();
    }
}

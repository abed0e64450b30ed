/*
 * Supplies the wall-clock time in milliseconds and the VM's http.agent user agent, or "" when it
 * is unset.
 */
package com.selvovel.admaster.util;

public class DeviceUtil {

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static String getUserAgent() {
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }
}

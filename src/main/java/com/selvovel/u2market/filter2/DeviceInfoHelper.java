/*
 * Process-wide singleton that looks up the telephony device id and the Wi-Fi MAC address on demand
 * and caches them in fields. Each getter queries its system service only while the cached value is
 * null. A lookup that fails or yields null is therefore retried on the next call, while a non-null
 * value is returned from then on without asking again.
 */
package com.selvovel.u2market.filter2;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * 设备信息获取
 */
public class DeviceInfoHelper {

    private String deviceId = null;

    private String macAddress = null;

    private String reserved = null;

    private static DeviceInfoHelper instance = null;

    private DeviceInfoHelper() {
        deviceId = null;
        macAddress = null;
        reserved = null;
    }

    /**
     * The class lock is taken both by the method modifier and by the inner block, and either one
     * ensures a single instance is created.
     */
    public static synchronized DeviceInfoHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoHelper.class) {
                if (instance == null) {
                    instance = new DeviceInfoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取deviceId（通过电话服务）
     */
    public String getDeviceId(Context context) {
        if (deviceId == null) {
            // Any exception from the lookup, such as a SecurityException without the phone-state
            // permission, is swallowed and leaves the field null.
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    deviceId = telephonyManager.getDeviceId();
                }
            } catch (Exception e) {
            }
        }
        return deviceId;
    }

    /**
     * 获取macAddress（通过wifi管理器）
     */
    public String getMacAddress(Context context) {
        // Same caching rule as the device id; the value is read from the current Wi-Fi connection
        // info.
        if (macAddress == null) {
            try {
                WifiManager wm = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                if (wm != null) {
                    WifiInfo wi = wm.getConnectionInfo();
                    if (wi != null) {
                        macAddress = wi.getMacAddress();
                    }
                }
            } catch (Exception e) {
            }
        }
        return macAddress;
    }
}

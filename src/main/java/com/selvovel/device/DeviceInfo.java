/*
 * Lazily reads device identifiers (device id, subscriber id, Wi-Fi MAC address) from Android
 * system services and caches them on one shared instance. Each getter asks the system only while
 * its field is still null, so a non-null result is kept for later calls and a null result is
 * retried on the next call. When the Wi-Fi API gives nothing usable, the MAC lookup falls back to
 * reading sysfs address files. Failures are swallowed and reach callers as null.
 */
package com.selvovel.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.FileReader;
import java.io.Reader;

/**
 * 设备信息
 */
public class DeviceInfo {

    /**
     * Null means not yet obtained; once a getter stores a non-null value it is never queried
     * again.
     */
    private String deviceId = null;
    private String macAddress = null;
    private String subscriberId = null;

    private static DeviceInfo instance;

    private DeviceInfo() {
    }

    //获得实例
    public static synchronized DeviceInfo getInstance() {

        // The instance is created on the first call, and every later call returns that same
        // object.
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * 获取设备id android.permission.READ_PHONE_STATE
     */
    public String getDeviceId(Context context) {
        if (deviceId == null) {
            try {
                // Exceptions such as a SecurityException when READ_PHONE_STATE is not granted are
                // caught below, so the field stays null and the next call tries again.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    deviceId = telephonyManager.getDeviceId();
                }
            } catch (Exception e) {
            }
        }
        return deviceId;
    }

    /**
     * 获取订户id android.permission.READ_PHONE_STATE
     */
    public String getSubscriberId(Context context) {
        if (subscriberId == null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    subscriberId = telephonyManager.getSubscriberId();
                }
            } catch (Exception e) {
            }
        }
        return subscriberId;
    }

    /**
     * 获取MAC地址 android.permission.ACCESS_WIFI_STATE
     */
    public String getMacAddress(Context context) {
        if (macAddress == null) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        macAddress = wifiInfo.getMacAddress();
                    }
                    // The sysfs fallback runs when the API returned null, an empty string or the
                    // fixed 02:00:00:00:00:00 value. It is skipped entirely when there is no
                    // WifiManager.
                    if (TextUtils.isEmpty(macAddress) || "02:00:00:00:00:00".equals(macAddress)) {
                        macAddress = readMacFromSystem();
                    }
                }
            } catch (Exception ignored) {

            }
        }
        return macAddress;
    }
    /**
     * 系统接口拿不到mac地址时，直接从文件中读取 MAC Address（先 wlan0，再 eth0）
     */
    private String readMacFromSystem() {
        String macSerial = null;
        try {
            // eth0 is tried only when wlan0 yields an empty result. If reading wlan0 throws, for
            // example because the file is absent, control jumps to the catch and null is returned
            // without trying eth0.
            macSerial = readMacFromFile("/sys/class/net/wlan0/address");
            if (TextUtils.isEmpty(macSerial)) {
                macSerial = readMacFromFile("/sys/class/net/eth0/address");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macSerial;
    }

    /**
     * Returns the first 17 characters, which is six two-digit hex pairs plus five colons (6 × 2 +
     * 5 = 17), so a trailing newline is dropped. Content shorter than 17 characters throws
     * StringIndexOutOfBoundsException, which readMacFromSystem catches.
     */
    public String readMacFromFile(String filePath) throws Exception {
        FileReader fr = new FileReader(filePath);
        String macSerial = readText(fr);
        fr.close();
        //一般为 macSerial格式为00:00:00:00:00:00
        return macSerial.substring(0, 17);
    }
    /**
     * Reads the whole stream in 4096-character chunks until read returns -1. It leaves the reader
     * open, so closing it is the caller's job.
     */
    public String readText(Reader reader) throws Exception {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            sb.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return sb.toString();
    }

}

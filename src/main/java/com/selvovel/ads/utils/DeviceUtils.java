/*
 * Collects device facts for the ad request: build fields, screen width, IMEI, Android id, Wi-Fi
 * MAC and a local IPv4 address. The readers that take a context catch any exception, including a
 * SecurityException for a missing permission, and return "" as they do for a null value.
 * getScreenWidth does not catch, and it needs a non-null context.
 */
package com.selvovel.ads.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Device facts for the ad request and the tracking macros. Each getter returns "" when the value
 * cannot be read (no permission, no network).
 */
public class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    public static long getSystemTime() {
        return System.currentTimeMillis();
    }

    public static int getScreenWidth(Context context) {
        // Width in physical pixels for the current configuration, so it changes with orientation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId may throw without the phone-state permission; the catch below turns that
            // into "".
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            // Read from the secure settings; a null value becomes "".
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMacAddress(Context context) {
        try {
            // With Wi-Fi off or no connection info the result is "", and newer Android versions
            // hand back a fixed placeholder rather than the real address.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * First non-loopback IPv4 address of the device's interfaces.
     */
    public static String getIpAddress() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            // Interfaces are scanned in the order the platform lists them, so with Wi-Fi and
            // mobile data both up the result comes from whichever interface is listed first.
            while (nis != null && nis.hasMoreElements()) {
                Enumeration<InetAddress> addrs = nis.nextElement().getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    // A 4-byte address is IPv4; 16-byte IPv6 addresses and loopback addresses are
                    // skipped.
                    if (!addr.isLoopbackAddress() && addr.getAddress().length == 4) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // A failed scan is logged and ends with "", the same as finding no address.
            LogUtils.printStackTrace(e);
        }
        return "";
    }
}

package com.selvovel.updatelib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/** 设备信息 */
public class SystemUtils {

    /** The device IMEI; throws when it cannot be read (no permission). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) throws Exception {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String id = tm == null ? null : tm.getDeviceId();
        return id == null ? "" : id;
    }
}

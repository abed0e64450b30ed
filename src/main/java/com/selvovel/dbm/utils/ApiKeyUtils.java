// The native library libapikey.so that supplied the two signing keys is not in the tree:
// keyUsedCar/keyNewCar below are plain Java stand-ins that derive each key from the app's package
// name (md5 of "<kind>#<package>"). Everything else in this file is the app's own code.
package com.selvovel.dbm.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.selvovel.AppConfig;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the key used by sign, loaded once when the class initialises, and builds a per-device
 * identifier in getUniqueId; md5 is shared by both paths.
 */
public class ApiKeyUtils {

    static {
        // Locals are used so that each final field below is assigned exactly once after the try,
        // whatever the key calls do. Assigning the fields above their declarations is legal
        // because a plain assignment is not a forward read.
        String usedcar = null;
        String newcar = null;

        // Catching Throwable also covers a failure of the key calls, so class initialisation
        // never fails; on any failure both keys stay null.
        try {
            usedcar = keyUsedCar(AppConfig.getContext());
            newcar = keyNewCar(AppConfig.getContext());
        } catch (Throwable e) {
            LogUtils2.logException("ApiKeyUtils", e);
        }

        usedCarKey = usedcar;
        newCarKey = newcar;
    }

    /**
     * 静态加载C获取到的Key
     */

    private static final String usedCarKey;
    /**
     * Only newCarKey is read in this class, by sign.
     */
    private static final String newCarKey;

    /**
     * 获取密钥 (stand-in for the JNI call: md5 of "usedcar#" + package name)
     */
    public static String keyUsedCar(Context context) {
        // The key depends only on the package name, so every install of the same package gets the
        // same value.
        return com.selvovel.httpLib.util.Md5Util.md5("usedcar#" + context.getPackageName());
    }

    /** Stand-in for the JNI call: md5 of "newcar#" + package name. */
    public static String keyNewCar(Context context) {
        return com.selvovel.httpLib.util.Md5Util.md5("newcar#" + context.getPackageName());
    }

    /**
     * md5
     */
    public static String md5(String str) {
        // Hex-encodes the MD5 digest in lower case, two characters per byte, so a successful call
        // always returns 32 characters. Text is turned into bytes with the platform's default
        // charset.
        MessageDigest md5;
        String result = "";
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            byte[] digest = md5.digest();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                int c = digest[i];
                // Java bytes are signed, so adding 256 maps -128..-1 to 128..255; for example byte
                // -1 becomes 255 and prints as "ff".
                if (c < 0)
                    c += 256;
                // toHexString drops leading zeros, so values below 16 are padded; 10 becomes "0a"
                // rather than "a".
                if (c < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(c));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when hashing threw, so callers get an empty string instead of an exception.
        return result;
    }

    @SuppressLint("MissingPermission")
    public static String getUniqueId(Context context) {
        // Identifier priority is device id, then ANDROID_ID, then subscriber id, then a value
        // stored on disk, which is generated the first time it is needed.
        String nb = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            String deviceid = null;
            try {
                // The regex blanks a value made of one repeated character, e.g. "000000000000000"
                // becomes "". A null from getDeviceId throws inside the try, so deviceid stays
                // null and is skipped.
                deviceid = tm.getDeviceId().replaceAll("^(.)\\1{0,}$", "");
            } catch (Exception e) {
                LogUtils2.logError("getNB", "deviceId=null");
            }
            String subscriberid = null;
            try {
                subscriberid = tm.getSubscriberId().replaceAll("^(.)\\1{0,}$", "");
            } catch (Exception e) {
                LogUtils2.logError("getNB", "subscriberId=null");
            }
            String androidId = null;
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).replaceAll("^(.)\\1{0,}$", "");
            } catch (Exception e) {
                LogUtils2.logError("getNB", "ANDROID_ID=null");
            }
            if (!TextUtils.isEmpty(deviceid)) {
                nb = deviceid;
            } else {
                if (!TextUtils.isEmpty(androidId)) {
                    nb = androidId;
                } else {
                    if (!TextUtils.isEmpty(subscriberid)) {
                        nb = subscriberid;
                    }
                }

            }
        }

        // Also reached when there is no TelephonyManager at all.
        if (TextUtils.isEmpty(nb)) {
            // The directory returned for "nb" has every occurrence of the package name replaced by
            // "xin" before it is read or written.
            String nbDir = FileUtils2.getSubDir(context, "nb").replace(context.getPackageName(), "xin");
            nb = FileUtils2.readProperty(nbDir, "nb", null);
            if (nb == null) {
                // The two long values are added numerically before any string joining happens,
                // because + evaluates left to right; their sum is then joined with the model and
                // release strings and hashed. The stored value is reused on later calls.
                nb = md5(System.currentTimeMillis() + SystemClock.uptimeMillis() + Build.MODEL + Build.VERSION.RELEASE);
                FileUtils2.writeProperty(nbDir, "nb", nb, "唯一标识");
            }
        }

        // The prefix is added on every call and is never stored, so the file keeps the unprefixed
        // value.
        if (AppConfig.isDebug) {
            nb = "888888" + nb;
        }
        return nb;
    }

    public static String sign(Map<String, ?> map) {
        // Example: {b="2", a="X"} yields "aXb2"; the key is appended and the whole string is
        // lower-cased before hashing, so "aXb2"+key is hashed as "axb2"+key in lower case.
        StringBuilder sign = buildParamString(map);
        sign.append(newCarKey);
        // 小写
        return md5(sign.toString().toLowerCase());
    }

    /**
     * 获取有序参数串
     */
    private static StringBuilder buildParamString(Map<String, ?> map) {
        // The result is joined name+value pairs in key order with no separators. Pairs with a null
        // or empty value, or an empty name, are left out entirely.
        StringBuilder paramString = new StringBuilder();
        // 排序
        Map<String, ?> newMap = map instanceof TreeMap ? map : toSortedMap(map);
        // A TreeMap passed in keeps its own comparator order; any other map is copied into natural
        // string order.
        for (Map.Entry<String, ?> entry : newMap.entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();
            if (value == null || "".equals(value.toString()) || TextUtils.isEmpty(name)) {
                continue;
            }
            paramString.append(name).append(value.toString());
        }
        return paramString;
    }

    /**
     * 转TreeMap
     */
    private static TreeMap<String, ?> toSortedMap(Map<String, ?> paramMap) {
        // Copying into a TreeMap sorts keys in natural String order; a HashMap input would
        // otherwise have no fixed order.
        return new TreeMap<String, Object>(paramMap);
    }

}

/*
 * Stores settings in one private SharedPreferences file, reached through AppConfig's context.
 * Strings and ints are written with commit. Objects are stored as JSON strings through GsonHelper
 * and read back by class. The MultiDex flag stores the version code it was set for, so a newer
 * version reads as not installed.
 */
package com.selvovel.dbm.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selvovel.AppConfig;
import com.selvovel.GsonHelper;

/** SP工具类 */
public class SpUtils {
    /** 存储配置项 */
    private static final String SP_NAME = "ab_SP";

    public static void putString(String key, String value) {
        // Empty keys and null values are ignored, so a key cannot be cleared by writing null.
        // commit() writes to disk before returning.
        if (!TextUtils.isEmpty(key) && value != null) {
            Context context = AppConfig.getContext();
            SharedPreferences.Editor editer = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
            editer.putString(key, value);
            editer.commit();
        }
    }

    public static String getString2(String key, String defValue) {
        if (!TextUtils.isEmpty(key)) {
            Context context = AppConfig.getContext();
            return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, defValue);
        } else {
            return defValue;
        }
    }

    public static void putInt(String key, int value) {
        if (!TextUtils.isEmpty(key)) {
            Context context = AppConfig.getContext();
            SharedPreferences.Editor editer = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
            editer.putInt(key, value);
            editer.commit();
        }
    }

    public static int getInt2(String key, int defValue) {
        if (!TextUtils.isEmpty(key)) {
            Context context = AppConfig.getContext();
            // A key holding a String, as put stores for non-Integer values, makes getInt throw
            // ClassCastException.
            return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
        } else {
            return defValue;
        }
    }

    public static <T> void putObject(String key, T value) {
        // The JSON goes through putString, so an empty key stores nothing.
        putString(key, GsonHelper.getInstance().toJson(value));
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        // A missing key, an empty string or malformed JSON all give null; only JsonSyntaxException
        // is swallowed.
        String json = SpUtils.getString2(key, "");
        T value = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                value = GsonHelper.getInstance().fromJson(json, clazz);
            }
        } catch (com.google.gson.JsonSyntaxException e) {
        }
        return value;
    }

    /** Same as getString2. */
    public static String getString(String key, String defValue) {
        return getString2(key, defValue);
    }

    /** Same as getInt2. */
    public static int getInt(String key, int defValue) {
        return getInt2(key, defValue);
    }

    /** Stores an Integer as an int and anything else as its string form; null is not stored. */
    public static void put(String key, Object value) {
        // put("n", 5) stores int 5, readable with getInt. put("n", 5L) stores "5", readable only
        // with getString.
        if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value != null) {
            putString(key, value.toString());
        }
    }

    private static final String KEY_MULTIDEX = "multidex_installed";

    /** Records that MultiDex has been installed for the current version code of the app. */
    public static void setMultiDexInstalled(Context context) {
        // For example, version code 42 stores "42". After an upgrade to 43, isMultiDexInstalled
        // returns false until this runs again.
        putString(KEY_MULTIDEX, String.valueOf(versionCode(context)));
    }

    /** Whether MultiDex has been installed for the current version code of the app. */
    public static boolean isMultiDexInstalled(Context context) {
        // Called on the version string, so a never-set key (null) simply gives false.
        return String.valueOf(versionCode(context)).equals(getString2(KEY_MULTIDEX, null));
    }

    private static long versionCode(Context context) {
        try {
            // The int versionCode widens to long; a lookup failure gives 0, which is then stored
            // or compared as "0".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}

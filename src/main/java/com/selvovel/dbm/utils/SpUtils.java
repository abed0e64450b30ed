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
        // A null value is not stored, so the previous value stays.
        if (!TextUtils.isEmpty(key) && value != null) {
            Context context = AppConfig.getContext();
            SharedPreferences.Editor editer = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
            editer.putString(key, value);
            // commit writes synchronously on the calling thread.
            editer.commit();
        }
    }

    /**
     * An empty key returns defValue without touching storage.
     */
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
            return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
        } else {
            return defValue;
        }
    }

    /**
     * Serialised to JSON with the shared Gson helper and stored as a string under the same key.
     */
    public static <T> void putObject(String key, T value) {
        String json = GsonHelper.getInstance().toJson(value);
        putString(key, json);
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        // An absent key and an empty stored string both yield null.
        String s = SpUtils.getString2(key, "");
        T t = null;
        try {
            if (!TextUtils.isEmpty(s)) {
                t = GsonHelper.getInstance().fromJson(s, clazz);
            }
        } catch (com.google.a.r e) {
        }
        // Null when nothing is stored or when parsing throws the caught exception type.
        return t;
    }
}

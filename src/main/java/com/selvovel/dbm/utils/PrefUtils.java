/*
 * Reads and writes string and int settings through SpUtils.
 */
package com.selvovel.dbm.utils;

/** 本地配置项(与 SpUtils 同一个存储) */
public class PrefUtils {

    public static void putString(String key, String value) {
        SpUtils.putString(key, value);
    }

    public static String getString(String key, String defValue) {
        // Reads use SpUtils' getString2 and getInt2, while writes use putString and putInt.
        return SpUtils.getString2(key, defValue);
    }

    public static void putInt(String key, int value) {
        SpUtils.putInt(key, value);
    }

    public static int getInt(String key, int defValue) {
        return SpUtils.getInt2(key, defValue);
    }
}

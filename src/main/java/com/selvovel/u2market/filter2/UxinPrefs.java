/*
 * Thin helpers over one private "uxin_usedcar" preference file opened through AppGlobals.context,
 * which must be set before any call. Each put commits synchronously; getters return 0, "" or false
 * when a key is missing.
 */
package com.selvovel.u2market.filter2;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvovel.u2market.state.AppGlobals;

public class UxinPrefs {

    public static SharedPreferences prefs() {
        return AppGlobals.context.getSharedPreferences("uxin_usedcar",
                Context.MODE_PRIVATE);
    }

    public static void putInt2(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public static int getInt3(String key) {
        return prefs().getInt(key, 0);
    }

    public static void putString2(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static String getString3(String key) {
        return prefs().getString(key, "");
    }

    /**
     * Differs from getString3 only in its fallback for a missing key.
     */
    public static String getStringWithDefault(String key) {
        return prefs().getString(key, "10106088");
    }

    public static boolean getBoolean2(String key) {
        return prefs().getBoolean(key, false);
    }
}

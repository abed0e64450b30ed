package com.selvovel.dbm.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvovel.AppConfig;
import com.selvovel.dbm.utils.SpUtils;

/** Stored settings read by the React bridge and the user pages. */
public class SharedPrefsHelper {

    /** The A/B test version the app is in ("" when none is stored under "abversion"). */
    public static String getAbVersion() {
        return SpUtils.getString2("abversion", "");
    }

    /**
     * One value of the preferences file named file, read as type (String "" / Integer 0 /
     * Boolean false / Long 0 / Float 0 when absent); null for another type.
     */
    public static Object get(String file, String key, Class<?> type) {
        SharedPreferences sp = AppConfig.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
        if (type == String.class) {
            return sp.getString(key, "");
        } else if (type == Integer.class || type == int.class) {
            return sp.getInt(key, 0);
        } else if (type == Boolean.class || type == boolean.class) {
            return sp.getBoolean(key, false);
        } else if (type == Long.class || type == long.class) {
            return sp.getLong(key, 0L);
        } else if (type == Float.class || type == float.class) {
            return sp.getFloat(key, 0f);
        }
        return null;
    }
}

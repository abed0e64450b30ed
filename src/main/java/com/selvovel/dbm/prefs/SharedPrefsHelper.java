package com.selvovel.dbm.prefs;

import android.content.Context;

import com.selvovel.AppConfig;
import com.selvovel.dbm.utils.SpUtils;

/** Stored settings read by the React bridge and the user pages. */
public class SharedPrefsHelper {

    /** The A/B test version the app is in ("" when none is stored under "abversion"). */
    public static String getAbVersion() {
        return SpUtils.getString2("abversion", "");
    }

    /** A String of the preferences file named file ("" when absent); every caller asks for a String. */
    public static Object get(String file, String key, Class<?> type) {
        return AppConfig.getContext().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }
}

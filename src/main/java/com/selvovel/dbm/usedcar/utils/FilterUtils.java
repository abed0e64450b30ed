package com.selvovel.dbm.usedcar.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.selvovel.dbm.common.AppState;

/**
 * Keeps the market list's current filter (AppState.globalFilter) on the device whenever a screen
 * changes it.
 */
public class FilterUtils {

    static final String PREFS = "dbm_usedcar_filter";
    static final String KEY_FILTER = "global_filter";

    /** Records the current filter after a change. */
    public static void onFilterChanged(Context context) {
        if (context == null || AppState.globalFilter == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_FILTER, new Gson().toJson(AppState.globalFilter)).apply();
    }
}

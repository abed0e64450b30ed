package com.selvovel.dbm.usedcar.utils;

import android.content.Context;

/**
 * Keeps the market list's current filter (AppState.globalFilter) on the device whenever a screen
 * changes it.
 */
public class FilterUtils {

    /** Records the current filter after a change. */
    public static void onFilterChanged(Context context) {
        CarFilterUtils.saveFilter(context);
    }
}

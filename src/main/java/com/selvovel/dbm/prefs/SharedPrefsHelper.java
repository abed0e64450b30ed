package com.selvovel.dbm.prefs;

import com.selvovel.dbm.utils.SpUtils;

/** Stored settings read by the React bridge. */
public class SharedPrefsHelper {

    /** The A/B test version the app is in ("" when none is stored under "abversion"). */
    public static String getAbVersion() {
        return SpUtils.getString2("abversion", "");
    }
}

package com.selvovel.dbm.config.abtest;

import android.text.TextUtils;

import com.selvovel.dbm.utils.AdapterFactory;
import com.selvovel.dbm.utils.SpUtils;

/**
 * The A/B group this install is in: it picks the feed rows' style (AdapterFactory) and is sent to
 * the server as "abtest" so lists come back for that group. Kept in the preferences once chosen.
 */
public class AbTestHelper {

    static final String SP_KEY = "abtest_style";

    /** The group, DEFAULT_STYLE until the server or a setting chose another one. */
    public static String getStyle() {
        String style = SpUtils.getString(SP_KEY, "");
        return TextUtils.isEmpty(style) ? AdapterFactory.DEFAULT_STYLE : style;
    }

    public static String getAbTest() {
        return getStyle();
    }

    public static String getAbTestValue() {
        return getStyle();
    }
}

/*
 * Reads the splash countdown length from private preferences and falls back to the default.
 */
package com.selvovel.admaster.util;

import android.content.Context;

import com.selvovel.admaster.AdSdk;
import com.selvovel.admaster.data.ConfigData;

/**
 * Length of the splash countdown: the value saved under ConfigData.ADCountDownTime, else
 * ConfigData.ADDefaultTime (3 s).
 */
public class AdTimeConfig {
    private static final String PREFS = "admaster_config";

    public static long getTimeout() {
        // Before AdSdk.init has set the context no preferences can be read, so the default
        // applies.
        if (AdSdk.appContext == null) {
            return ConfigData.ADDefaultTime;
        }
        long saved = AdSdk.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getLong(ConfigData.ADCountDownTime, ConfigData.ADDefaultTime);
        // A saved zero or negative value also falls back to the default, so the countdown is never
        // zero or negative.
        return saved > 0 ? saved : ConfigData.ADDefaultTime;
    }

}

package com.selvovel.ads.utils;

import android.util.Log;

import com.selvovel.ads.XinAds;
import com.selvovel.ads.data.DataConfig;

/**
 * Logs only in debug mode (XinAds.init with isDebug true).
 */
public class LogUtils {

    public static void printStackTrace(Throwable t) {
        if (DataConfig.isDebug && t != null) {
            Log.w(XinAds.TAG, t.getMessage(), t);
        }
    }
}

package com.calranix.gpuimage.util;

import android.util.Log;

/**
 * Debug logging of the frame viewers; silent unless {@link #debug} is set.
 */
public class LogUtil {
    public static boolean debug = false;

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}

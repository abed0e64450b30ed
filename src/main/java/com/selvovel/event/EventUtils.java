/*
 * Static helpers that read app version, network type and screen size from the Android context and
 * URL-encode values for event queries.
 */
package com.selvovel.event;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.WindowManager;

import java.net.URLEncoder;

public class EventUtils {

    /**
     * Falls back to an empty string when the package lookup throws.
     */
    public static String getAppVersion(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Prefers the subtype name of the active network, else its type name such as "WIFI"; with no
     * active network it returns "".
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        String type = "";
        if (info != null) {
            type = info.getSubtypeName();
            if (TextUtils.isEmpty(type)) {
                type = info.getTypeName();
            }
        }
        return type;
    }

    /**
     * A null input becomes "" rather than throwing; the single-argument encode uses the platform
     * default charset.
     */
    public static String encode(String s) {
        return s == null ? "" : URLEncoder.encode(s);

    }

    /**
     * 获取屏幕分辨率
     */
    public static String getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Returns width*height of the default display, e.g. "1080*1920".
        return wm.getDefaultDisplay().getWidth() + "*"
                + wm.getDefaultDisplay().getHeight();
    }
    
}

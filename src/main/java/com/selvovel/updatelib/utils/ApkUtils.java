/*
 * Reads facts about app packages through PackageManager. Each method returns a fallback instead of
 * throwing: 0 for the version code, "" for the channel and null for the icon.
 */
package com.selvovel.updatelib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** 安装包信息:版本号、渠道和应用图标 */
public class ApkUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // 0 marks a failed lookup, so callers cannot tell it apart from a real version code of
            // 0.
            return 0;
        }
    }

    /** The channel from the manifest meta-data UMENG_CHANNEL, or "". */
    public static String getChannel(Context context) {
        try {
            // Without GET_META_DATA, metaData stays null and the channel would always be "".
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object v = info.metaData.get("UMENG_CHANNEL");
                // Any meta-data value type is turned into text, so a numeric channel comes back as
                // its decimal string.
                return v == null ? "" : v.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The icon of the installed package as a bitmap, or null. */
    public static Bitmap getAppIcon(Context context, String packageName) {
        try {
            Drawable d = context.getPackageManager().getApplicationIcon(packageName);
            // A bitmap drawable already holds a bitmap, which is returned without copying.
            if (d instanceof BitmapDrawable) {
                return ((BitmapDrawable) d).getBitmap();
            }
            // Other drawables are drawn into a new bitmap at their intrinsic size. A size of -1 or
            // 0 is raised to 1 pixel so that createBitmap does not throw.
            int w = Math.max(1, d.getIntrinsicWidth());
            int h = Math.max(1, d.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            d.setBounds(0, 0, w, h);
            d.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            // This also covers a package name that is not installed.
            return null;
        }
    }
}

/*
 * Reads screen size and density, and converts dp and dimension resources to pixels. A null context
 * falls back to AppConfig.getContext().
 */
package com.selvovel.dbm.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.selvovel.AppConfig;

/** 屏幕尺寸和单位换算 */
public class ScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        // Without the fallback, a null context would fail on getResources(). The app context's
        // metrics are used instead.
        Context c = context != null ? context : AppConfig.getContext();
        return c.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    /** dp to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
        // + 0.5, which is 5.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** A dimension resource of the app in pixels. */
    public static int dimenToPx(int dimenResId) {
        // Always resolved against AppConfig.getContext(), so no context needs to be passed.
        return AppConfig.getContext().getResources().getDimensionPixelSize(dimenResId);
    }

    public static int getDimen(int dimenResId) {
        return dimenToPx(dimenResId);
    }
}

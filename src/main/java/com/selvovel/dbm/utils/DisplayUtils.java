/*
 * Reads screen metrics. Width and height come from the default display's DisplayMetrics in pixels.
 * The status bar height is found by reflection on the platform's internal dimen class and is -1 if
 * that lookup fails. getScreenRect combines the three into one Rect whose top starts below the
 * status bar.
 */
package com.selvovel.dbm.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸获取
 **/
public class DisplayUtils {
    public static int getScreenWidth(Context context) {
        WindowManager winManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        winManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager winManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        winManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int statusHeight = -1;
        try {
            // The reflected field holds the resource id of status_bar_height;
            // getDimensionPixelSize then turns that id into pixels for this device.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    public static Rect getScreenRect(Context context) {
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = getScreenWidth(context);
        // If the reflection failed, top is -1 rather than 0.
        rect.top = getStatusBarHeight(context);
        rect.bottom = getScreenHeight(context);
        return rect;
    }
}

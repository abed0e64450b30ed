/*
 * Sets the status bar colour and text tone for the Activity behind a Context, and reads the bar's
 * height. Every setter gets its Window from window(). The alias methods (setLightStatusBar,
 * restore, setup, setCollapsingStatusBar) end in setLightMode or setStatusBarColor. The
 * collapsing-toolbar methods accept three views but do not use them.
 */
package com.selvovel.dbm.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏:颜色、浅色模式(深色文字)和高度。Context 不是 Activity 时不做改变。
 */
public class StatusBarUtils {

    private static Window window(Context context) {
        return context instanceof Activity ? ((Activity) context).getWindow() : null;
    }

    public static void setStatusBarColor(Context context, int color) {
        Window w = window(context);
        // Below Lollipop nothing changes. The translucent flag is cleared and system-bar
        // backgrounds are enabled because the window paints the colour given to setStatusBarColor
        // only under those flags.
        if (w != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(color);
        }
    }

    /** Dark status-bar text on a light bar (API 23+). */
    public static void setLightMode(Context context, boolean light) {
        Window w = window(context);
        if (w != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = w.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit is set or cleared. The other visibility bits already
            // on the decor view are kept.
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void setLightStatusBar(Context context, boolean light) {
        setLightMode(context, light);
    }

    /** Back to a plain bar of the colour with light text. */
    public static void resetStatusBar(Context context, int color) {
        // Light mode is cleared before the colour is set. On API 21–22 only the colour changes,
        // because setLightMode needs API 23.
        setLightMode(context, false);
        setStatusBarColor(context, color);
    }

    public static void restore(Context context, int color) {
        resetStatusBar(context, color);
    }

    /** A page with a collapsing title: the bar takes the colour. */
    public static void setupCollapsingToolbar(Context context, View appBarLayout, View collapsingToolbarLayout, View toolbar, int color) {
        setStatusBarColor(context, color);
    }

    public static void setup(Context context, View appBarLayout, View collapsingToolbarLayout, View toolbar, int color) {
        setupCollapsingToolbar(context, appBarLayout, collapsingToolbarLayout, toolbar, color);
    }

    public static void setCollapsingStatusBar(Context context, View appBarLayout, View collapsingToolbarLayout, View toolbar, int color) {
        setupCollapsingToolbar(context, appBarLayout, collapsingToolbarLayout, toolbar, color);
    }

    /** Height of the status bar in pixels (0 when unknown). */
    public static int getStatusBarHeight(Context context) {
        // The height is looked up by name among the platform's own dimensions. An id of 0 means it
        // was not found, which gives 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

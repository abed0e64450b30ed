package com.selvovel;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.selvovel.dbm.utils.ApiKeyUtils;
import com.selvovel.dbm.utils.ChannelUtils;
import com.selvovel.u2market.filter2.DeviceUtils2;

/**
 * Process-wide settings read everywhere: the application context, screen size and density, the
 * channel and device ids sent with requests, and the debug flags. init runs first at process start.
 */
public class AppConfig {

    private static Context appContext;

    /** Screen density (pixels per dp) and the size of the default display in pixels. */
    public static float density = 1f;
    public static float scale = 1f;
    public static int screenWidth;
    public static int screenHeight;
    public static int SCREEN_WIDTH;
    /** The screen in pixels; its top is the status-bar height. */
    public static Rect screenRect = new Rect();
    public static Rect screen = screenRect;

    /** Sizes derived from the density: a 1dp divider, 1dp spacing unit, a square image as wide as the screen. */
    public static float divider = 1f;
    public static float dividerWidth = 1f;
    public static float spacing = 1f;
    public static float shadowRadius = 2f;
    public static int imageSize;
    /** Height of the placeholder row shown for an empty list: half the screen. */
    public static int EMPTY_VIEW_HEIGHT;

    /** Release channel of the package; it is also sent as source, cid and update parameter. */
    public static String channelId = "";
    public static String channel = "";
    public static String source = "";
    public static String cid = "";
    public static String updateParam = "";
    /** Device identifier sent as nb / xdid. */
    public static String deviceId = "";
    public static String nb = "";
    /** Sent as mem with phone requests when non-empty; init leaves them null. */
    public static String mem;
    public static String memId;

    public static boolean isDebug;
    public static boolean debug;
    public static boolean debugMode;
    public static boolean DEBUG;
    /** True when the app talks to the test hosts (system property "app.test.env"). */
    public static boolean isTestEnv;

    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void init(Application app) {
        appContext = app.getApplicationContext();

        isDebug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        debug = isDebug;
        debugMode = isDebug;
        DEBUG = isDebug;
        isTestEnv = Boolean.getBoolean("app.test.env");

        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        density = dm.density;
        scale = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        SCREEN_WIDTH = screenWidth;
        int statusBar = 0;
        int resId = app.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBar = app.getResources().getDimensionPixelSize(resId);
        }
        screenRect.set(0, statusBar, screenWidth, screenHeight);
        divider = density;
        dividerWidth = density;
        spacing = density;
        shadowRadius = 2 * density;
        imageSize = screenWidth;
        EMPTY_VIEW_HEIGHT = screenHeight / 2;

        // The manifest's UMENG_CHANNEL first, then the channel block written into the APK.
        String ch = DeviceUtils2.getChannel(app);
        if (TextUtils.isEmpty(ch)) {
            try {
                ch = ChannelUtils.getChannel(app);
            } catch (Throwable e) {
                ch = "";
            }
        }
        channelId = ch == null ? "" : ch;
        channel = channelId;
        source = channelId;
        cid = channelId;
        updateParam = channelId;

        // Reads AppConfig.isDebug, so the flags above are set first.
        deviceId = ApiKeyUtils.getUniqueId(app);
        nb = deviceId;
    }
}

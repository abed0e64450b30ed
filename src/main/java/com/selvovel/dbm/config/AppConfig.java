package com.selvovel.dbm.config;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.selvovel.BaseApp;

import java.io.File;

/**
 * Process-wide values of the content screens: screen density and size in pixels, the window and
 * content areas (below the status bar), the shared Gson, the folders for cached and taken
 * pictures, and whether the city-switch prompt is showing.
 */
public class AppConfig {
    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();

    public static float density = METRICS.density;
    public static int screenWidth = METRICS.widthPixels;
    public static int screenHeight = METRICS.heightPixels;

    /** The app window: the screen below the status bar. */
    public static Rect windowRect = new Rect(0, statusBarHeight(), screenWidth, screenHeight);
    /** The content area of a screen; the same as the window until a screen measures its own. */
    public static Rect contentRect = new Rect(windowRect);
    /** The whole screen, status bar included. */
    public static Rect screenRect = new Rect(0, 0, screenWidth, screenHeight);

    /** The shared JSON converter (both names are used). */
    public static Gson json = new Gson();
    public static Gson JsonUtils = json;

    /** Folder of processed pictures, ending with a separator. */
    public static String imageCacheDir = folder("image_cache") + File.separator;
    /** Folder of pictures taken with the camera. */
    public static String imagePath = folder("pictures");

    /** Whether the city-switch prompt is showing; the search and brand screens slide it in and out. */
    public static boolean switchShown;

    private static int statusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** A folder under the app's cache folder (or the system temp folder before the app is up). */
    private static String folder(String name) {
        Context context = BaseApp.getContext();
        File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

/*
 * Refuses calls that come too soon after the last accepted one. Every variant and every caller
 * share one timestamp, and synchronized keeps each check-and-update together.
 */
package com.selvovel.dbm.utils;

/**
 * 防止快速重复点击:所有调用共用一个时间点。
 */
public class ClickUtils {
    private static final long DEFAULT_INTERVAL = 800;
    private static long lastClickTime;

    /** True when called again within 800 ms of the last call that returned false. */
    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        // With 800 ms and a last accepted call at 1000, a call at 1500 counts as fast and one at
        // 1900 passes. If the clock went back (now earlier than the last time), the call passes
        // and resets the time.
        if (now - lastClickTime < interval && now >= lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick(long interval) {
        return isFastClick(interval);
    }

    public static boolean isClickedWithin(long interval) {
        return isFastClick(interval);
    }
}

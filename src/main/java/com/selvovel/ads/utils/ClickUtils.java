package com.selvovel.ads.utils;

/**
 * Guards against double taps: a click within 1 s of the last accepted one is "fast".
 */
public class ClickUtils {
    private static final long MIN_INTERVAL = 1000;
    private static final ClickUtils INSTANCE = new ClickUtils();

    private long lastClickTime;

    public static ClickUtils get() {
        return INSTANCE;
    }

    public synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        long gap = now - lastClickTime;
        if (gap > 0 && gap < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

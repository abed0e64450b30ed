package com.selvovel.admaster.util;

/**
 * Guards ad clicks against double taps: a click within 1 s of the last accepted one is blocked.
 */
public class AdSettings {
    private static final long MIN_INTERVAL = 1000;
    private static final AdSettings INSTANCE = new AdSettings();

    private long lastClickTime;

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isClickBlocked() {
        long now = System.currentTimeMillis();
        long gap = now - lastClickTime;
        if (gap > 0 && gap < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

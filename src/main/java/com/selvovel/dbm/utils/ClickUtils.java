package com.selvovel.dbm.utils;

/**
 * 防止快速重复点击。静态方法共用一个时间点;new 出来的实例各自计时。
 */
public class ClickUtils {
    private static final long DEFAULT_INTERVAL = 800;
    private static long lastClickTime;
    private long lastTime;

    /** True when called again within 800 ms of the last call that returned false. */
    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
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

    /** Per-instance form: true when called again within the interval. */
    public synchronized boolean isFast(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastTime < interval && now >= lastTime) {
            return true;
        }
        lastTime = now;
        return false;
    }
}

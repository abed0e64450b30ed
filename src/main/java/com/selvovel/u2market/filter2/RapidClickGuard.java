/*
 * Per-instance click debouncer that reports a click as too fast when it arrives within the window
 * after the last accepted click.
 */
package com.selvovel.u2market.filter2;

/**
 * 防止快速点击
 */
public class RapidClickGuard {

    private static Object lock = new Object();

    /**
     * Time of the last accepted click in milliseconds, starting at 0.
     */
    private long lastClickTime;

    public RapidClickGuard() {
    }

    public boolean isFastClick() {
        return isFastClick(1000);
    }

    public synchronized boolean isFastClick(int minCheckTime) {
        boolean isFastClick = false;
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastClickTime;
        // With clicks accepted at 5000, a click at 5600 is rejected and one at 6100 is accepted
        // (diff 1100); a rejected click does not move lastClickTime, and a diff of 0 or below
        // counts as normal.
        if (0 < timeDiff && timeDiff < minCheckTime) {
            isFastClick = true;
            System.out.println("*** 点击过快 ***");
        } else {
            System.out.println("*** 点击正常 ***");
            synchronized (lock) {
                lastClickTime = currentTime;
            }
        }
        return isFastClick;
    }
}

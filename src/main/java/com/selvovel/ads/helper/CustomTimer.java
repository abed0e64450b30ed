/*
 * Counts down against an absolute stop time taken from the wall clock at start, so ticks report
 * the real time left rather than a tick count. mTick runs on the main looper. Once the stop time
 * has passed it finishes; otherwise it reports the time left and reschedules itself after the
 * interval or the remainder, whichever is shorter. start drops any pending tick, so calling it
 * again restarts the full duration; stop cancels without calling onFinish.
 */
package com.selvovel.ads.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown that can be stopped: onTick(millisUntilFinished) every interval, starting at once,
 * then onFinish. Callbacks run on the main thread.
 */
public abstract class CustomTimer {
    private final long mMillisInFuture;
    private final long mInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStopTimeInFuture;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Guards against a tick that runs after stop has cleared the flag.
            if (!mRunning) {
                return;
            }
            long left = mStopTimeInFuture - System.currentTimeMillis();
            if (left <= 0) {
                mRunning = false;
                onFinish();
                return;
            }
            onTick(left);
            // For example, 3000 ms with interval 1000 ticks at about 3000, 2000 and 1000 left,
            // then calls onFinish.
            mHandler.postDelayed(this, Math.min(mInterval, left));
        }
    };

    public CustomTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mInterval = countDownInterval;
    }

    public synchronized void start() {
        mHandler.removeCallbacks(mTick);
        mRunning = true;
        mStopTimeInFuture = System.currentTimeMillis() + mMillisInFuture;
        mHandler.post(mTick);
    }

    public synchronized void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}

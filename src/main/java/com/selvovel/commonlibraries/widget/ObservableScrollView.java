/*
 * Extends ScrollView to report every scroll-offset change to one listener and to leave mostly
 * horizontal gestures to its children. Horizontal and vertical movement are summed from each
 * ACTION_DOWN; whichever total is larger decides whether the scroll view may take the gesture.
 */
package com.selvovel.commonlibraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 带有滚动监听的scrollView
 */
public class ObservableScrollView extends ScrollView {

    private OnScrollChangedListener scrollListener;

    /**
     * Absolute movement summed since the last ACTION_DOWN, not net displacement, so back-and-forth
     * motion still counts.
     */
    private float totalDeltaY, totalDeltaX;
    private float lastX, lastY;

    protected ObservableScrollView() {
        super(null);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture resets both totals and the reference point.
                totalDeltaY = totalDeltaX = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x, y, deltaX, deltaY;
                x = ev.getX();
                y = ev.getY();
                deltaX = Math.abs(x - lastX);
                deltaY = Math.abs(y - lastY);
                totalDeltaX += deltaX;
                totalDeltaY += deltaY;

                lastX = x;
                lastY = y;
                // 横向滑动为主时不拦截
                if (totalDeltaX > totalDeltaY) {
                    return false;
                }
                break;
        }
        // Mostly vertical moves and all other actions fall back to ScrollView's own intercept
        // logic.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    /**
     * Only one listener is held; setting another replaces it and null stops the callbacks.
     */
    public void setMyScrollViewListener(OnScrollChangedListener l) {
        scrollListener = l;
    }

    public interface OnScrollChangedListener {
        void onScrolled(ScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}

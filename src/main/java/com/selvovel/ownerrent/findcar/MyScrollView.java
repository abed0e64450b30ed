/*
 * ScrollView that stops claiming a touch gesture once its total sideways movement exceeds its
 * total vertical movement, which leaves those drags to child views. It also forwards each scroll
 * position change to an optional ScrollListener.
 */
package com.selvovel.ownerrent.findcar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * FileName: MyScrollView
 * 自定义ScorllView
 */
public class MyScrollView extends ScrollView {
    private ScrollListener listener;
    private float lastX;
    private float lastY;
    private float totalDx;
    private float totalDy;

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals restart with each new touch, so the comparison covers only the
                // current gesture.
                totalDy = 0;
                totalDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                // Absolute steps are summed, so back-and-forth motion counts. For example, moves
                // of 10 right, 10 left and 5 down give 20 against 5, and the drag is not
                // intercepted.
                totalDx += Math.abs(curX - lastX);
                totalDy += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // mostly horizontal drags are left to the children
                if (totalDx > totalDy) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Runs after the base update with the new offsets l and t and the old ones; nothing is
            // sent while no listener is set.
            listener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setMyScrollViewListener(ScrollListener myScrollViewListener) {
        this.listener = myScrollViewListener;
    }

    public interface ScrollListener {
        void onScrolled(ScrollView scrollView, int l, int t, int oldx, int oldy);
    }
}

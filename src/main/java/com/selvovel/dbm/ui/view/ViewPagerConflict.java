package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager inside another scrolling view: while intercept is on, a drag on it keeps the parents
 * from taking the touch, so the pages swipe instead of the page around them.
 */
public class ViewPagerConflict extends ViewPager {
    private boolean intercept = true;

    public ViewPagerConflict(Context context) {
        super(context);
    }

    public ViewPagerConflict(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                getParent().requestDisallowInterceptTouchEvent(intercept);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}

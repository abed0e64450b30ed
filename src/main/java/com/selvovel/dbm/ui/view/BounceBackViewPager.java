/*
 * Keeps the last touch x. When a move on the first page pulls right, or a move on the last page
 * pulls left, the pager shifts itself by a fraction of that move instead of paging and consumes
 * the event. On release or cancel it animates its translation back to zero over 200 ms. All other
 * events go to ViewPager as usual.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that lets the first and last page be pulled a little past the edge and springs back
 * when released.
 */
public class BounceBackViewPager extends ViewPager {
    /**
     * Only this share of the finger's movement moves the view. For example, a 20 px drag shifts it
     * by 7 px.
     */
    private static final float RESISTANCE = 0.35f;
    private float lastX;
    private boolean overscrolling;

    public BounceBackViewPager(Context context) {
        super(context);
    }

    public BounceBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recording x here as well means the first move handled after an intercept measures dx
        // from the intercepted position.
        lastX = ev.getX();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                // Without an adapter, last is 0, but the adapter check below keeps overscroll from
                // starting.
                int last = getAdapter() == null ? 0 : getAdapter().getCount() - 1;
                // The translation test keeps an overscroll going when the finger turns back. For
                // example, after a 30 px pull to the right, a leftward move has dx < 0 while the
                // translation is still above 0, so it eases the view back instead of paging. With
                // one page, both atStart and atEnd can hold.
                boolean atStart = getCurrentItem() == 0 && (dx > 0 || getTranslationX() > 0);
                boolean atEnd = getCurrentItem() == last && (dx < 0 || getTranslationX() < 0);
                if ((atStart || atEnd) && getAdapter() != null) {
                    overscrolling = true;
                    setTranslationX(getTranslationX() + dx * RESISTANCE);
                    // Returning without calling super keeps ViewPager from acting on this move.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that actually overscrolled starts the spring-back animation.
                if (overscrolling) {
                    overscrolling = false;
                    animate().translationX(0).setDuration(200).start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}

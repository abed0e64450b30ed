package com.selvovel.u2market.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Pager of zoomable gallery pictures. The adapter keeps currentView on the page shown; a tap that
 * is no drag is reported as an item click with the current position.
 */
public class GalleryViewPager extends ViewPager {

    public interface OnGalleryItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The same callback under the name older screens use.
     */
    public interface OnItemClickListener extends OnGalleryItemClickListener {
    }

    public TouchImageView currentView;

    private OnGalleryItemClickListener itemClickListener;
    private float downX, downY;
    private final int touchSlop;

    public GalleryViewPager(Context context) {
        this(context, null);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnGalleryItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void selectItem(int position, boolean smoothScroll) {
        setCurrentItem(position, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A zoomed picture keeps the drag for panning.
        if (currentView != null && currentView.getCurrentScale() > 1f) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (itemClickListener != null && Math.abs(event.getX() - downX) < touchSlop
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    itemClickListener.onItemClick(this, getCurrentItem());
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}

package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Picture gallery pager that reports a single tap on the current page to its OnItemClickListener.
 */
public class GalleryViewPager extends ViewPager {

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position);
    }

    /** Picture view of the page on screen; the pager's adapter sets it in setPrimaryItem. */
    public android.widget.ImageView imageView;

    private OnItemClickListener onItemClickListener;
    private final GestureDetector tapDetector;

    public GalleryViewPager(Context context) {
        this(context, null);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(GalleryViewPager.this, getCurrentItem());
                }
                return true;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}

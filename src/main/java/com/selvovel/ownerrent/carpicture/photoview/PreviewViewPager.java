/*
 * Wraps ViewPager so that an IllegalArgumentException thrown inside either touch callback is
 * printed and absorbed instead of propagating out of touch dispatch. Both overrides return false
 * for any event whose handling threw.
 */
package com.selvovel.ownerrent.carpicture.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that swallows the IllegalArgumentException thrown from its touch handling.
 */
public class PreviewViewPager extends ViewPager {
    public PreviewViewPager(Context context) {
        super(context);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false when the superclass throws, so that event counts as not consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean result = false;
        try{
            result = super.onTouchEvent(e);
        }catch(IllegalArgumentException ex){
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * If the superclass throws, the pager reports no interception and the event stays with its
     * children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean result = false;
        try{
            result = super.onInterceptTouchEvent(e);
        }catch(IllegalArgumentException ex){
            ex.printStackTrace();
        }
        return result;
    }
}

package com.selvovel.u2market.view.gallery;

import android.view.MotionEvent;

/**
 * Reads the pointer positions of a touch event; subclasses say how.
 */
public abstract class MotionEventWrapper {

    protected final MotionEvent event;

    protected MotionEventWrapper(MotionEvent event) {
        this.event = event;
    }

    public abstract float getPointerX(int pointerIndex);

    public abstract float getPointerY(int pointerIndex);
}

/*
 * Zooms a picture between 1x and 3x with a pinch or a double tap, and pans it by dragging while it
 * is zoomed. Both gestures act on one matrix. On the first step above 1x, the current image matrix
 * is copied and the scale type saved, then scaling and panning are applied in MATRIX mode.
 * Returning to 1x restores the saved scale type. While zoomed, the view asks its parent not to
 * intercept touches, so drags pan the picture instead of paging.
 */
package com.selvovel.u2market.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Gallery image that zooms with a pinch (1x to 3x) or a double tap, and pans while zoomed. reset
 * returns to the unzoomed picture.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_SCALE = 3f;

    private final Matrix zoomMatrix = new Matrix();
    /**
     * Zoom factor over the unzoomed picture; 1 means not zoomed.
     */
    private float scale = 1f;
    private ScaleType baseScaleType;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: a zoomed picture goes back to 1x, and an unzoomed one
                // zooms 2x around the tapped point.
                if (scale > 1f) {
                    reset();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // When unzoomed, the scroll is left unconsumed so the parent can use the drag.
                if (scale <= 1f) {
                    return false;
                }
                zoomMatrix.postTranslate(-dx, -dy);
                applyZoom();
                return true;
            }
        });
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The total is clamped to 1..3, and the factor is recomputed as the step actually applied:
        // at 2.5x a pinch factor of 1.6 targets 3 rather than 4, so the step is 3 / 2.5 = 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        // The base matrix is captured only when leaving 1x, so zooming builds on how the picture
        // was fitted.
        if (scale == 1f && target > 1f) {
            baseScaleType = getScaleType();
            zoomMatrix.set(getImageMatrix());
        }
        scale = target;
        // Landing on exactly 1x goes through reset, which restores the saved scale type instead of
        // keeping a matrix.
        if (scale == 1f) {
            reset();
            return;
        }
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        applyZoom();
    }

    private void applyZoom() {
        if (getScaleType() != ScaleType.MATRIX) {
            super.setScaleType(ScaleType.MATRIX);
        }
        setImageMatrix(zoomMatrix);
    }

    /**
     * Back to scale 1 and the scale type the picture had before zooming.
     */
    public void reset() {
        scale = 1f;
        zoomMatrix.reset();
        if (baseScaleType != null) {
            super.setScaleType(baseScaleType);
            baseScaleType = null;
        }
        setImageMatrix(null);
        invalidate();
    }

    public float getCurrentScale() {
        return scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        // Asked on every touch while zoomed, because the parent may have been allowed to intercept
        // again after an earlier gesture.
        if (scale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }
}

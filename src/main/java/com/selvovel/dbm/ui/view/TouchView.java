/*
 * Pinch zooms through a ScaleGestureDetector that scales a private matrix around the fingers.
 * One-finger moves pan that same matrix, but only while zoomed. scale is shared state between the
 * two: it clamps zoom, enables panning and decides whether the parent may intercept. reset returns
 * to fit-centre until the next pinch.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Picture of a gallery page that can be pinched to zoom (1x to 3x) and dragged while zoomed.
 * TouchViewCallbacks holds the callbacks a gallery adapter offers its host.
 */
public class TouchView extends ImageView {

    public interface TouchViewCallbacks {
        interface OnPageSelectedListener {
            void onPageSelected(int position);
        }
    }

    private static final float MAX_SCALE = 3f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public TouchView(Context context) {
        this(context, null);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The factor is clamped and then recomputed from the clamped scale: at 2.5 a
                // factor of 1.5 would give 3.75, so scale becomes 3 and the applied factor is 1.2.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = newScale / scale;
                scale = newScale;
                // The first pinch copies the current fit-centre matrix before switching to MATRIX,
                // so the picture zooms from where it is shown instead of jumping.
                if (getScaleType() != ScaleType.MATRIX) {
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Back to the unzoomed picture. */
    public void reset() {
        scale = 1f;
        matrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch or with several fingers, so the two gestures
                // do not fight.
                if (scale > 1f && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // Updated on every move, so each translation is only the delta since the previous
                // event.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // While zoomed the pager must not take the drag.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        // Consuming every event keeps the gesture coming to this view, so the scale detector sees
        // the whole sequence.
        return true;
    }
}

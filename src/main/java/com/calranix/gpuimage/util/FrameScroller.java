/*
 * Holds a frame position in the inclusive range min to max and updates it from touch events. On
 * down it records the finger x and the position. Each move recomputes the position from the total
 * offset since down, not from increments, so rounding does not accumulate. The listener fires only
 * while started and only on an actual change; setCurrentPosition and setRange change the position
 * silently.
 */
package com.calranix.gpuimage.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns horizontal drags into frame positions: every {@link #STEP_DP} dp of finger travel moves
 * one frame. Positions stay within the range; in cyclic mode they wrap around instead.
 * Record mode 1 turns the frame direction around (frames recorded turning the other way).
 */
public class FrameScroller {

    public interface OnPositionChangedListener {
        void onPositionChanged(int pos);
    }

    private static final float STEP_DP = 8f;

    /**
     * Pixels per frame: 8dp at density 2.75 is 22px.
     */
    private final float stepPx;
    private final int touchSlop;
    private OnPositionChangedListener listener;
    private int minPosition = 0;
    private int maxPosition = 0;
    private int currentPosition;
    private int recordMode;
    private boolean touchEnabled = true;
    private boolean loopEnabled = true;
    /**
     * Gates only the listener; drags still move the position while stopped.
     */
    private boolean running;

    private float downX;
    private int downPosition;
    private boolean dragging;

    public FrameScroller(Context context) {
        stepPx = STEP_DP * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
        dragging = false;
    }

    public void setRange(int min, int max) {
        minPosition = min;
        // A max below min collapses the range to the single position min.
        maxPosition = Math.max(min, max);
        currentPosition = normalizePosition(currentPosition);
    }

    public void setCurrentPosition(int position) {
        // Stored as given, without normalizing; the next drag normalizes from it.
        currentPosition = position;
    }

    public void setRecordMode(int mode) {
        this.recordMode = mode;
    }

    public void setTouchEnabled(boolean enabled, boolean enableLoop) {
        this.touchEnabled = enabled;
        // The loop flag also switches normalizePosition between wrapping and clamping.
        this.loopEnabled = enableLoop;
    }

    /**
     * Brings a position into the range: wrapped in cyclic mode, clamped otherwise.
     */
    public int normalizePosition(int position) {
        int size = maxPosition - minPosition + 1;
        if (size <= 0) {
            return minPosition;
        }
        if (loopEnabled) {
            // Java's % keeps the sign of the dividend, hence the correction below. With min 0 and
            // max 35 (size 36), −1 gives −1 and then 35, and 37 gives 1.
            int offset = (position - minPosition) % size;
            if (offset < 0) {
                offset += size;
            }
            return minPosition + offset;
        }
        return Math.max(minPosition, Math.min(maxPosition, position));
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            // Returning false lets the view handle the events itself.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = currentPosition;
                dragging = false;
                // Returns true so that the following move and up events arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // Once past the slop, dragging stays on until up or cancel. dx is still measured
                // from the down point, so the slop distance counts toward frames.
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The cast truncates toward zero: dx 50 at 22px per frame gives 2 frames, and
                    // −50 gives −2.
                    int frames = (int) (dx / stepPx);
                    if (recordMode == 1) {
                        frames = -frames;
                    }
                    // Dragging right lowers the position (from 10 with dx 50 to 8); record mode 1
                    // makes it rise instead.
                    int newPosition = normalizePosition(downPosition - frames);
                    if (newPosition != currentPosition) {
                        currentPosition = newPosition;
                        if (running && listener != null) {
                            listener.onPositionChanged(currentPosition);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports the up event as consumed only after a drag, so a tap stays unconsumed.
                boolean consumed = dragging;
                dragging = false;
                return consumed;
            default:
                return false;
        }
    }
}

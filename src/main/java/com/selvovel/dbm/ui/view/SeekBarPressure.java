/*
 * Maps each integer position 0..max linearly onto the width left after padding and one thumb
 * radius at each end, and draws the track, the range between the two positions and a thumb at
 * each. A touch down picks the nearer thumb into dragging, each later move snaps it to the nearest
 * position without passing the other, and up or cancel clears it. moveTo reports only real
 * changes.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb range bar over the whole positions 0..max (51 by default). Dragging a thumb moves it
 * to the nearest position; the thumbs never cross. The listener hears the start and end of a drag
 * and every change of the two positions.
 */
public class SeekBarPressure extends View {

    public interface OnSeekBarChangeListener {
        void onTrackingStart();

        void onProgressChanged(SeekBarPressure view, int leftIndex, int rightIndex);

        void onTrackingStop();
    }

    private int max = 51;
    private int progressLow = 0;
    /**
     * Starts equal to max, so the default range covers the whole bar.
     */
    private int progressHigh = 51;
    private OnSeekBarChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private int dragging = 0; // 0 none, 1 low, 2 high

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackPaint.setColor(Color.parseColor("#e8ebec"));
        trackPaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.parseColor("#fa6230"));
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, 1, 0x40000000);
        // Software layer so the thumb shadow set by setShadowLayer is drawn; hardware-accelerated
        // drawing skips shadows on shapes on many platform levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getMax() {
        return max;
    }

    /**
     * Clamped to 0..progressHigh, so to move both ends upwards set the high end first: from
     * 10..20, setProgressLow(30) would stop at 20.
     */
    public void setProgressLow(int low) {
        progressLow = clamp(low, 0, progressHigh);
        invalidate();
    }

    public void setProgressHigh(int high) {
        progressHigh = clamp(high, progressLow, max);
        invalidate();
    }

    public int getProgressLow() {
        return progressLow;
    }

    public int getProgressHigh() {
        return progressHigh;
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float width() {
        // Track length between the thumb centres at the two ends, so a thumb centred at either end
        // still fits inside the padding.
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
    }

    private float xOf(int progress) {
        // Example: width 300px, no padding, density 2 gives thumbRadius 24, so position 0 sits at
        // 24px and 51 at 24 + 252 = 276px.
        return left() + width() * progress / max;
    }

    private int progressAt(float x) {
        float w = width();
        // Before layout the width can be zero or negative, and every touch then maps to 0 rather
        // than dividing by it.
        if (w <= 0) {
            return 0;
        }
        // Rounds to the nearest position: with the numbers above, x = 150 gives 126 / 252 × 51 =
        // 25.5, rounded to 26.
        return clamp(Math.round((x - left()) / w * max), 0, max);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits a whole thumb plus padding and 4px; width takes whatever the parent offers.
        int h = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 4);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(left(), cy, left() + width(), cy, trackPaint);
        canvas.drawLine(xOf(progressLow), cy, xOf(progressHigh), cy, rangePaint);
        canvas.drawCircle(xOf(progressLow), cy, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(progressHigh), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dLow = Math.abs(x - xOf(progressLow));
                float dHigh = Math.abs(x - xOf(progressHigh));
                dragging = dLow <= dHigh ? 1 : 2;
                // When both thumbs sit at the same place the distances tie; a touch to their right
                // takes the high thumb, any other the low one, so the pair can be pulled apart
                // either way.
                if (dLow == dHigh && x > xOf(progressHigh)) {
                    dragging = 2;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onTrackingStart();
                }
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                if (listener != null) {
                    listener.onTrackingStop();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        int p = progressAt(x);
        int oldLow = progressLow;
        int oldHigh = progressHigh;
        // With dragging 0 (no drag under way) both positions are left alone.
        if (dragging == 1) {
            progressLow = Math.min(p, progressHigh);
        } else if (dragging == 2) {
            progressHigh = Math.max(p, progressLow);
        }
        if (oldLow != progressLow || oldHigh != progressHigh) {
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, progressLow, progressHigh);
            }
        }
    }
}

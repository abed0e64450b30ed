/*
 * Draws a track with two round thumbs on tickCount evenly spaced ticks, indexed 0 to tickCount-1,
 * and highlights the stretch between them. On touch down it picks the thumb nearer the finger.
 * Each later event snaps the finger's x to the nearest tick and moves that thumb there, never past
 * the other thumb. Real index changes go to onRangeBarChanged, and lifting or cancelling the touch
 * calls onRangeBarActionUp. setRangeIndices and setTickCount move the thumbs without any callback.
 */
package com.selvovel.u2market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selvovel.u2market.R;

/**
 * Range bar with two thumbs on tickCount ticks (0 .. tickCount-1). A drag moves the nearer thumb
 * tick by tick; each change and the lift of the finger are reported.
 */
public class UxinRangeBarNoDesc extends View {

    public interface OnRangeBarListener {
        void onRangeBarChanged(UxinRangeBarNoDesc rangeBar, int leftIndex, int rightIndex);

        void onRangeBarActionUp(UxinRangeBarNoDesc rangeBar);
    }

    /**
     * By default there are 61 ticks, with the thumbs at both ends, indices 0 and 60.
     */
    private int tickCount = 61;
    private int leftIndex = 0;
    private int rightIndex = 60;
    private boolean draggingLeft;
    private OnRangeBarListener listener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public UxinRangeBarNoDesc(Context context) {
        this(context, null);
    }

    public UxinRangeBarNoDesc(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UxinRangeBarNoDesc);
            int count = a.getInt(R.styleable.UxinRangeBarNoDesc_tickCount, 0);
            a.recycle();
            // A tickCount attribute that is missing, 0 or 1 keeps the default of 61.
            if (count > 1) {
                setTickCount(count);
            }
        }
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(2 * density);
        activePaint.setColor(0xFFF85D00);
        activePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbPaint.setShadowLayer(2 * density, 0, density, 0x40000000);
    }

    public void setOnUxinRangeBarActionUpListener(OnRangeBarListener listener) {
        this.listener = listener;
    }

    public void setTickCount(int tickCount) {
        // At least two ticks are kept so that xOf never divides by zero. Any new count puts the
        // thumbs back at both ends.
        this.tickCount = Math.max(2, tickCount);
        leftIndex = 0;
        rightIndex = this.tickCount - 1;
        invalidate();
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    /**
     * Moves both thumbs; values out of 0..tickCount-1 are clamped, and the listener is not told.
     */
    public void setRangeIndices(int left, int right) {
        left = clamp(left);
        right = clamp(right);
        // Swapped arguments are put in order so left never exceeds right: (8, 3) becomes left 3,
        // right 8.
        if (left > right) {
            int t = left;
            left = right;
            right = t;
        }
        leftIndex = left;
        rightIndex = right;
        invalidate();
    }

    public void setRange(int left, int right) {
        setRangeIndices(left, right);
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(tickCount - 1, index));
    }

    private float thumbRadius() {
        return 11 * density;
    }

    private float xOf(int index) {
        // The end ticks sit one thumb radius inside the padding so the circles are not clipped.
        // With 61 ticks on a 600 px track, tick 15 lies 600 * 15 / 60 = 150 px from the start.
        float start = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - start;
        return start + width * index / (tickCount - 1);
    }

    private int indexOf(float x) {
        float start = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - start;
        if (width <= 0) {
            return 0;
        }
        // The inverse of xOf, rounded and clamped: on the same 600 px track, a touch 155 px in
        // gives 155 / 600 * 60 = 15.5, which rounds to tick 16. A track with no width yet maps
        // every touch to 0.
        return clamp(Math.round((x - start) / width * (tickCount - 1)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits a thumb's diameter plus 8 dp and the padding; resolveSize lets an exact
        // or smaller parent limit win.
        int height = (int) (thumbRadius() * 2 + 8 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(xOf(0), cy, xOf(tickCount - 1), cy, linePaint);
        canvas.drawLine(xOf(leftIndex), cy, xOf(rightIndex), cy, activePaint);
        canvas.drawCircle(xOf(leftIndex), cy, thumbRadius(), thumbPaint);
        canvas.drawCircle(xOf(rightIndex), cy, thumbRadius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int index = indexOf(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On equal distances the left thumb wins. When both thumbs share one tick, a touch
                // left of it drags the left thumb and any other touch drags the right one, so the
                // pair can be pulled apart either way.
                draggingLeft = Math.abs(event.getX() - xOf(leftIndex)) <= Math.abs(event.getX() - xOf(rightIndex));
                if (leftIndex == rightIndex) {
                    draggingLeft = event.getX() < xOf(leftIndex);
                }
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over a horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(index);
                if (listener != null) {
                    listener.onRangeBarActionUp(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(int index) {
        int left = leftIndex;
        int right = rightIndex;
        if (draggingLeft) {
            // The dragged thumb stops at the other one: dragging left to 40 while right is at 30
            // leaves left at 30.
            left = Math.min(index, rightIndex);
        } else {
            right = Math.max(index, leftIndex);
        }
        // Moves that stay on the same tick redraw nothing and send no callback.
        if (left != leftIndex || right != rightIndex) {
            leftIndex = left;
            rightIndex = right;
            invalidate();
            if (listener != null) {
                listener.onRangeBarChanged(this, leftIndex, rightIndex);
            }
        }
    }
}

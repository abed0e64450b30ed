/*
 * Draws five stars in a row, putting a full-star drawable clipped to the score's fraction over an
 * empty one, and in editable mode turns the touch x position into a stepped score. Star size comes
 * from the empty drawable's intrinsic size, else the full one's, else 14dp. onMeasure, onDraw and
 * onTouchEvent all use that same size and the 4dp spacing, so drawn and touched positions agree.
 * setEditable and setRatingEnabled write the same editable flag, so the last call decides it, but
 * each keeps its own listener, and a touch change notifies both.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars showing a score from 0 to 5; a fractional score fills part of a star. When
 * editable, a tap or drag sets the score in steps of minStep (never below minRate) and reports it.
 */
public class RatingBar extends View {

    /** Told the new score after the user changed it; position is the star touched (1-5). */
    public interface OnRatingChangedListener {
        void onRatingChanged(int position, float rating, RatingBar ratingBar);
    }

    /**
     * Told the new score after the user changed it; unit is the star touched (1-5). Implement
     * onRate or onRatingChanged.
     */
    public interface OnRatingChangeListener extends OnRatingChangedListener {
        /**
         * By default forwards to onRatingChanged, whose own default does nothing, so an
         * implementer overrides either method and both routes reach it.
         */
        default void onRate(int unit, float rating, RatingBar ratingBar) {
            onRatingChanged(unit, rating, ratingBar);
        }

        @Override
        default void onRatingChanged(int position, float rating, RatingBar ratingBar) {
        }
    }

    private static final int STAR_COUNT = 5;

    private Drawable fullStar;
    private Drawable emptyStar;
    /**
     * setRating clamps it to 0..5; touch edits take the larger of minRate and the stepped value
     * capped at 5.
     */
    private float rating;
    private float minRate = 0;
    private float minStep = 0.5f;
    private boolean editable;
    private OnRatingChangeListener rateListener;
    private OnRatingChangedListener changedListener;
    private final int spacing;
    private final int defaultStarSize;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        spacing = (int) (4 * density);
        defaultStarSize = (int) (14 * density);
    }

    /** Drawables for a filled and an empty star. */
    public void setStarDrawables(int fullRes, int emptyRes) {
        // requestLayout as well as invalidate, because the drawables' intrinsic size becomes the
        // star size and so changes the measured width and height.
        fullStar = ContextCompat.getDrawable(getContext(), fullRes);
        emptyStar = ContextCompat.getDrawable(getContext(), emptyRes);
        requestLayout();
        invalidate();
    }

    public void setStarResources(int fullRes, int emptyRes) {
        setStarDrawables(fullRes, emptyRes);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public float getRate() {
        return rating;
    }

    public void setMinRate(float minRate) {
        this.minRate = minRate;
    }

    public void setMinStep(float minStep) {
        // A step of zero or less falls back to 0.5, which also keeps the division in onTouchEvent
        // from dividing by zero.
        this.minStep = minStep <= 0 ? 0.5f : minStep;
    }

    public void setEditable(boolean editable, OnRatingChangeListener listener) {
        this.editable = editable;
        this.rateListener = listener;
    }

    public void setRatingEnabled(boolean enabled, OnRatingChangedListener listener) {
        this.editable = enabled;
        this.changedListener = listener;
    }

    public void setRatingChangeListener(boolean editable, OnRatingChangedListener listener) {
        setRatingEnabled(editable, listener);
    }

    private int starSize() {
        Drawable d = emptyStar != null ? emptyStar : fullStar;
        if (d != null && d.getIntrinsicWidth() > 0) {
            return d.getIntrinsicWidth();
        }
        return defaultStarSize;
    }

    private int starHeight() {
        Drawable d = emptyStar != null ? emptyStar : fullStar;
        if (d != null && d.getIntrinsicHeight() > 0) {
            return d.getIntrinsicHeight();
        }
        return defaultStarSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars plus four gaps: with 28px stars and 8px spacing that is 140 + 32 = 172px
        // before padding.
        int w = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize() + (STAR_COUNT - 1) * spacing;
        int h = getPaddingTop() + getPaddingBottom() + starHeight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = starSize();
        int height = starHeight();
        // Centres the row vertically between the paddings; if the view is shorter than a star, the
        // stars start at the top padding.
        int top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2);
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = getPaddingLeft() + i * (size + spacing);
            if (emptyStar != null) {
                emptyStar.setBounds(left, top, left + size, top + height);
                emptyStar.draw(canvas);
            }
            // Part of star i to fill: with rating 2.5, star 2 gets 0.5 and is clipped to its left
            // half, while star 3 gets 0 and shows only the empty star.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0 && fullStar != null) {
                // save/restore keeps each star's clip from narrowing the stars drawn after it.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + height);
                fullStar.setBounds(left, top, left + size, top + height);
                fullStar.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Keeps parents such as scrolling containers from taking the drag while the finger is
            // down, and hands that back on ACTION_UP.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            float x = event.getX() - getPaddingLeft();
            // The gap after a star counts towards that star's unit width. With 28px stars, 8px
            // spacing and step 0.5, x = 50 gives raw 1.39, 2.78 steps rounded up to 3, a score of
            // 1.5 and unit 2.
            float unitWidth = starSize() + spacing;
            float raw = x / unitWidth;
            // Steps up to the next multiple of minStep, so touching a star's left part still counts it.
            float stepped = (float) Math.ceil(raw / minStep) * minStep;
            float value = Math.max(minRate, Math.min(STAR_COUNT, stepped));
            // Listeners fire only when the score actually changes, so a drag within one step
            // reports once.
            if (value != rating) {
                rating = value;
                invalidate();
                int unit = (int) Math.ceil(value);
                if (rateListener != null) {
                    rateListener.onRate(unit, rating, this);
                }
                // Skips the second call when the same object is registered through both setters,
                // since its onRate already reached onRatingChanged by default.
                if (changedListener != null && changedListener != rateListener) {
                    changedListener.onRatingChanged(unit, rating, this);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}

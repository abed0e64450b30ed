/*
 * Draws a caller-supplied string right-aligned against the right compound padding and centred
 * vertically, and can paint solid bars along the top and/or bottom edge. setTextAndColor and
 * setTextVisible redraw at once. setTextSizeUnit and setBarStyle only store values that onDraw
 * reads next time. The text and the bars share one Paint, so onDraw sets its colour before each
 * use.
 */
package com.selvovel.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class BarTextView extends TextView {

    /**
     * Scratch rectangle reused on each draw to hold the measured text bounds.
     */
    Rect textBounds = new Rect();
    private Paint paint;
    private int textColor;
    private String text = "";
    /**
     * -1 means no size was set, so onDraw falls back to the TextView's own text size.
     */
    private float textSize = -1;
    /**
     * Bit flags tested against Gravity.TOP and Gravity.BOTTOM; 0 draws no bar, and Gravity.TOP |
     * Gravity.BOTTOM draws both.
     */
    private int barGravity;
    private int barHeight;
    private int barColor;
    private boolean barStretchLeft;
    private boolean barStretchRight;
    private boolean textVisible = true;

    public BarTextView(Context context) {
        super(context);
        barGravity = 0;
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width is always taken as exactly the available size
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    private void initPaint() {
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        paint = new Paint();
        // Right alignment makes the x passed to drawText the right edge of the text.
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setAntiAlias(true);
    }

    public BarTextView setTextVisible(boolean visible) {
        textVisible = visible;
        invalidate();
        return this;
    }

    public BarTextView setTextAndColor(String text, @ColorInt int color) {
        this.text = text;
        textColor = color;
        invalidate();
        return this;
    }

    public void setTextSizeUnit(int unit, float size) {
        Context c = getContext();
        Resources r = c == null ? Resources.getSystem() : c.getResources();
        // Converts to pixels, e.g. COMPLEX_UNIT_DIP with 14 on a density-2 display gives 28px; no
        // invalidate, so it shows at the next draw.
        textSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
    }

    public BarTextView setBarStyle(int gravity, int height, @ColorInt int color, boolean stretchLeft, boolean stretchRight) {
        barGravity = gravity;
        barHeight = height;
        barColor = color;
        barStretchLeft = stretchLeft;
        barStretchRight = stretchRight;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (textVisible) {
            paint.setColor(textColor);
            if (textSize == -1) {
                paint.setTextSize(getTextSize());
            } else {
                paint.setTextSize(textSize);
            }
            paint.getTextBounds(text, 0, text.length(), textBounds);

            // Baseline (boundsHeight + height) / 2 centres the glyphs: a 40px view with 20px-tall
            // text gets baseline 30, spanning 10 to 30.
            canvas.drawText(text, width - getCompoundPaddingRight(), (textBounds.height() + height) / 2, paint);
        }

        if ((barGravity & Gravity.TOP) == Gravity.TOP) {
            paint.setColor(barColor);
            // barStretchLeft starts the bar at the left padding instead of x 0, and
            // barStretchRight ends it at width minus right padding.
            canvas.drawRect(barStretchLeft ? getPaddingLeft() : 0, 0, barStretchRight ? width - getPaddingRight() : width, barHeight, paint);
        }
        if ((barGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            paint.setColor(barColor);
            // Same horizontal extent as the top bar, covering the last barHeight pixels.
            canvas.drawRect(barStretchLeft ? getPaddingLeft() : 0, height - barHeight, barStretchRight ? width - getPaddingRight() : width, height, paint);
        }
    }
}

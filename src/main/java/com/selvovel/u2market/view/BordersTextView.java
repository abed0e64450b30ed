/*
 * TextView that draws a rounded-rectangle outline over its text. The constructor reads the stroke
 * width, color, corner radius and padding from attributes, falling back to defaults in dp, and
 * sets up one stroke Paint. onSizeChanged rebuilds the border rectangle for the new size, and
 * onDraw draws the text first and the outline on top. The setters update the paint or the geometry
 * and then redraw.
 */
package com.selvovel.u2market.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.selvovel.u2market.R;

/**
 * describe:圆角矩形 边框文字控件
 */
public class BordersTextView extends AppCompatTextView {
    /**
     * These defaults are converted once, when the class loads, using the system density and
     * rounding to the nearest pixel. At density 3, 2dp gives 6 px and 1.5dp gives 4.5 + 0.5 = 5
     * px.
     */
    private static int defaultPaddingHorizontal = dpToPx(2f);
    private static int defaultPaddingVertical = dpToPx(0.5f);
    private static float defaultStrokeWidth = dpToPx(0.5f);
    private static int defaultCornerRadius = dpToPx(1.5f);

    private float cornerRadius;
    private int borderColor;
    private float borderStrokeWidth;
    private int paddingHorizontal;
    private int paddingVertical;
    private RectF borderRect;

    private int viewWidth;
    private int viewHeight;

    private Paint paint;

    public BordersTextView(Context context) {
        this(context, null);
    }

    public BordersTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BordersTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView);
        // Stroke width and corner radius are read with getFloat, so an XML value is taken as a
        // plain number of pixels and is not converted as a dimension.
        borderStrokeWidth = a.getFloat(R.styleable.BorderTextView_borderStrokeWidth, defaultStrokeWidth);
        // Transparent is the default, so no border shows unless a color is given.
        borderColor = a.getColor(R.styleable.BorderTextView_borderColor, Color.TRANSPARENT);
        cornerRadius = a.getFloat(R.styleable.BorderTextView_cornerRadius, defaultCornerRadius);
        paddingHorizontal = a.getDimensionPixelOffset(R.styleable.BorderTextView_padding_horizontal, defaultPaddingHorizontal);
        paddingVertical = a.getDimensionPixelOffset(R.styleable.BorderTextView_padding_vertical, defaultPaddingVertical);
        a.recycle();

        // This is an empty rectangle until onSizeChanged gives it the view's size.
        borderRect = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderStrokeWidth);

        // Sets all four sides, so it replaces any padding set in XML.
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // Every side is inset by half the stroke. A stroke
        // of 2 on 100x40 gives (1, 1, 99, 39).
        borderRect = new RectF(
                borderStrokeWidth * 0.5f,
                borderStrokeWidth * 0.5f,
                viewWidth - borderStrokeWidth * 0.5f,
                viewHeight - borderStrokeWidth * 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing after super puts the outline above the text and the background.
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, paint);
    }

    /**
     * Uses the system density from Resources.getSystem() and not the view's context, which is why
     * the static defaults can call it.
     */
    private static int dpToPx(float dp) {
        float r = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * r + 0.5f);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        // The paint keeps its own color, so it must be updated as well as the field.
        paint.setColor(this.borderColor);
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void setBorderStrokeWidth(float borderStrokeWidth) {
        this.borderStrokeWidth = borderStrokeWidth;
        // The rectangle is rebuilt from the size stored by the last onSizeChanged, inset by half
        // of the new stroke on each side.
        borderRect = new RectF(
                this.borderStrokeWidth * 0.5f,
                this.borderStrokeWidth * 0.5f,
                viewWidth - this.borderStrokeWidth * 0.5f,
                viewHeight - this.borderStrokeWidth * 0.5f);
        invalidate();
    }
}

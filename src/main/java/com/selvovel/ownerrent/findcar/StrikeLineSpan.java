/*
 * Draws a horizontal line in place of the spanned text. getSize measures the covered text and
 * stores the width. draw then strokes a line of that width across the vertical middle of the line
 * box, using the span's own paint. Only the line is painted; this span does not draw the text
 * under it.
 */
package com.selvovel.ownerrent.findcar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * 设置textview的删除线
 */
public class StrikeLineSpan extends ReplacementSpan {
    private final Paint paint = new Paint();
    /**
     * Set by getSize and read by draw, so draw depends on getSize having run for the same text
     * first. One instance used on several ranges keeps the last measured width.
     */
    private int width;

    public StrikeLineSpan(float strokeWidth, int fontColor) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(fontColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Measured with the layout's paint, not the stroke paint, so the line matches the text
        // width at its font size. fm is left untouched, so the line height is kept.
        width = (int) paint.measureText(text, start, end);
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The middle uses integer division: top 0 and bottom 41 give a y of 20.
        canvas.drawLine(x, (top + bottom) / 2, x + width, (top + bottom) / 2, this.paint);
    }

}

/*
 * Draws the text itself, line by line from the TextView's layout, so that each line that does not
 * end a paragraph fills the padded width. Until a layout exists, the normal TextView drawing runs
 * instead.
 */
package com.selvovel.u2market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose lines (all but the last of each paragraph) are spread to the full width.
 */
public class JustifyTextView extends TextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = getText().toString();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // The first baseline is taken as top padding plus text size, and each later line moves
        // down by the line height.
        float lineY = getPaddingTop() + getTextSize();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.substring(start, end);
            // The last line, or one ending in a newline, closes a paragraph and keeps its natural
            // width. So does a one-character line, since the gap divides by length minus one.
            boolean lastOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            line = line.replace("\n", "");
            if (lastOfParagraph || line.length() < 2) {
                canvas.drawText(line, getPaddingLeft(), lineY, paint);
            } else {
                float gap = (width - paint.measureText(line)) / (line.length() - 1);
                float x = getPaddingLeft();
                for (int c = 0; c < line.length(); c++) {
                    String ch = String.valueOf(line.charAt(c));
                    canvas.drawText(ch, x, lineY, paint);
                    x += paint.measureText(ch) + gap;
                }
            }
            lineY += getLineHeight();
        }
    }
}

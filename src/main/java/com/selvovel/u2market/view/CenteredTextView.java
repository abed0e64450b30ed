/*
 * Draws its text through its own StaticLayout, centered line by line within the view width,
 * instead of the usual TextView drawing path. The layout is rebuilt only in onSizeChanged, which
 * captures the text, size and color at that moment, and onDraw draws only that layout.
 */
package com.selvovel.u2market.view;

import android.content.Context;
import android.util.AttributeSet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public class CenteredTextView extends TextView {
    private StaticLayout layout;
    private TextPaint paint;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        buildLayout();
    }

    private void buildLayout() {
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(getTextSize());
        paint.setColor(getCurrentTextColor());
        layout = new StaticLayout(getText(), paint, getWidth(),
                Layout.Alignment.ALIGN_CENTER, 1, 0, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so padding, compound drawables and TextView's own text
        // rendering are not drawn.
        layout.draw(canvas);
    }

    protected CenteredTextView() {
        super(null);
    }

    public CenteredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

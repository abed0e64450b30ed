package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Guide overlay laid over a screen: dims everything but a highlighted rectangle (setHighlight)
 * and shows a hint text under it. The host removes it on the next touch.
 */
public class OverlayView extends View {
    private final Paint dimPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private RectF highlight;
    private String hint;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Area left undimmed, in this view's coordinates. */
    public void setHighlight(RectF rect) {
        this.highlight = rect;
        invalidate();
    }

    public void setHint(String hint) {
        this.hint = hint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (highlight != null) {
            path.addRoundRect(highlight, 8, 8, Path.Direction.CW);
        }
        canvas.drawPath(path, dimPaint);
        if (hint != null) {
            float y = highlight != null ? highlight.bottom + textPaint.getTextSize() * 2 : getHeight() / 2f;
            canvas.drawText(hint, getWidth() / 2f, y, textPaint);
        }
    }
}

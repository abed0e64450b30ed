/*
 * Draws a dark layer over the whole view with a clear hole where the crop rectangle is, then
 * outlines the hole with a one-dp line. setRect and setHighlight store their value and redraw, and
 * nothing is drawn until a rectangle is set. Callers size the hole with getRectForRatio, which
 * needs the view to be laid out first.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Crop mask of the picture editor: darkens everything outside the crop rectangle and outlines
 * it. getRectForRatio gives the largest centred rectangle of a width/height ratio (0 or less = the
 * whole view). With highlight on, the outside is dimmed further.
 */
public class TagMaskView extends View {
    private final Paint maskPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private RectF rect;
    private boolean highlight;

    public TagMaskView(Context context) {
        super(context);
        maskPaint.setColor(0x99000000);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xccffffff);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    /**
     * The rectangle fills the full width unless that makes it too tall, in which case it fills the
     * full height. For example, 1080x1920 at ratio 1.5 gives 1080x720 at top 600, and 1080x1000 at
     * ratio 0.5 gives 500x1000 at left 290.
     */
    public RectF getRectForRatio(float ratio) {
        float w = getWidth();
        float h = getHeight();
        if (ratio <= 0 || w <= 0 || h <= 0) {
            return new RectF(0, 0, w, h);
        }
        float rw = w;
        float rh = w / ratio;
        if (rh > h) {
            rh = h;
            rw = h * ratio;
        }
        float left = (w - rw) / 2f;
        float top = (h - rh) / 2f;
        return new RectF(left, top, left + rw, top + rh);
    }

    public void setRect(RectF rect) {
        this.rect = rect;
        invalidate();
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
        maskPaint.setColor(highlight ? 0xcc000000 : 0x99000000);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rect == null) {
            return;
        }
        path.reset();
        // Even-odd filling leaves the area covered by both rectangles unpainted, so only the
        // outside of the crop rectangle is darkened.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRect(rect, Path.Direction.CW);
        canvas.drawPath(path, maskPaint);
        canvas.drawRect(rect, linePaint);
    }
}

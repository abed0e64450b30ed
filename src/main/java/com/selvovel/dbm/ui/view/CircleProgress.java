/*
 * Loading spinner drawn entirely in onDraw as a stroked arc over a drop shadow. Its start angle
 * rotates and its length grows and shrinks with the clock. onDraw ends by invalidating, so the
 * view redraws continuously.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selvovel.AppConfig;

/**
 * 圆形进度
 */
public class CircleProgress extends View {

    private int progressColor = 0xffECECEC;
    private int fillColor = 0xffffffff;
    private Paint paint = new Paint();
    private RectF rect = new RectF();

    public CircleProgress(Context context) {
        super(context);
        initPaint();
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        // Shadow layers on shapes need software rendering, so the view's layer type is set to
        // software with this paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        paint.setShadowLayer(AppConfig.shadowRadius, 0f, 0f, 0xff888888);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        int min = Math.min(w, h);
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        // The arc radius is 30% of the shorter side, centred in the view, and the stroke width is
        // 10% of that side.
        int r = (int) (min * 0.3f);
        int left = w / 2 - r, right = w / 2 + r, top = h / 2 - r, bottom = h / 2 + r;

        // integer division: the sweep advances in whole degrees
        float sweep = 20 + (360 + 80) * (System.currentTimeMillis() % 1500L) / 1500L;
        // Folds the sweep back after 350 degrees. At 1200 ms into the 1500 ms cycle the sweep is
        // 20 + 440*1200/1500 = 372, which becomes 20 + (440 - 372) * 3 = 224.
        if (sweep > 350) {
            sweep = 20 + (360 + 80 - sweep) * 3;
        }
        // Makes one full turn every 1200 ms, so at 300 ms the arc starts at 90 degrees.
        float startAngle = (System.currentTimeMillis() % 1200L * 360L) / 1200L;

        rect.set(left, top, right, bottom);
        paint.setColor(progressColor);
        paint.setStrokeWidth(min * 0.1f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rect, startAngle, sweep, false, paint);
        invalidate();
    }
}

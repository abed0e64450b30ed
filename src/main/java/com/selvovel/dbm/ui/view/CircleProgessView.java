/*
 * Draws a circular progress indicator: a thin outlined ring sized to the view's smaller side, with
 * a filled pie wedge inside it. The wedge grows clockwise from the top as progress rises from 0 to
 * 100. Every constructor builds the two paints once. setProgess stores the value and requests a
 * redraw, and onDraw reads it to size the wedge.
 */
package com.selvovel.dbm.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgessView extends View {



    private int strokeColor = 0xFFFFFFFF;
    private Paint strokePaint;
    private Paint fillPaint;
    private int fillColor = 0xCCFFFFFF;

    /**
     * Percent on the 0 to 100 scale that onDraw uses; 0 or below draws no wedge.
     */
    private float progress = 0.0f;

    public CircleProgessView(Context context) {
        super(context);
        initPaints();
    }

    public CircleProgessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CircleProgessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleProgessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    /**
     * Reads the color fields, which their initializers have already set before any constructor
     * body runs.
     */
    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(dp2px(getContext(),1.0f));
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);


    }

    private int dp2px(Context context, float value) {
        float scale=context.getResources().getDisplayMetrics().density;
        return (int)(value*scale+0.5f);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制外部的圆环
        int width = getWidth();
        int height = getHeight();

        // The ring is inset by one stroke width. For example, a 100x100 view at density 2 has a
        // 2px stroke and a 48px ring radius, and the wedge below shrinks by two more strokes to
        // 44px.
        int radius = (int) (Math.min(width, height) / 2 - strokePaint.getStrokeWidth());
        canvas.drawCircle(width/2, height/2, radius, strokePaint);

        // 绘制扇形
        radius = (int) (radius-2*strokePaint.getStrokeWidth());
        if (progress > 0) {
            RectF rect = new RectF(width/2 - radius, height/2 - radius, width/2 + radius, height/2 + radius);
            // The arc starts at -90 degrees (12 o'clock), so progress 25 sweeps 90 degrees;
            // useCenter true joins the arc to the center to form a pie slice.
            canvas.drawArc(rect, -90, 360 * progress/100, true, fillPaint);
        }



    }

    public void setProgess(float progress) {
        this.progress = progress;
        invalidate();
    }
}

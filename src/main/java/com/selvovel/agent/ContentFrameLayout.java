package com.selvovel.agent;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

/**
 * Stands in for the window's android.R.id.content frame so that measure, layout and draw of the
 * whole page are timed: the hooks of ActivityInstrumentation (APM v2) and of ActivityTracer
 * (APM v1) run around each pass, for whichever one injected this frame.
 */
public class ContentFrameLayout extends FrameLayout {

    ActivityInstrumentation instrumentation;
    ActivityTracer tracer;

    public ContentFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (instrumentation != null) {
            instrumentation.viewMeasureBefore(this);
        }
        if (tracer != null) {
            tracer.onMeasureStart(this);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (instrumentation != null) {
            instrumentation.viewMeasureAfter(this);
        }
        if (tracer != null) {
            tracer.onMeasureEnd(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (instrumentation != null) {
            instrumentation.viewLayoutBefore(this);
        }
        if (tracer != null) {
            tracer.onLayoutStart(this);
        }
        super.onLayout(changed, left, top, right, bottom);
        if (instrumentation != null) {
            instrumentation.viewLayoutAfter(this);
        }
        if (tracer != null) {
            tracer.onLayoutEnd(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (instrumentation != null) {
            instrumentation.viewDrawBefore(this);
        }
        if (tracer != null) {
            tracer.onDrawStart(this);
        }
        super.dispatchDraw(canvas);
        if (instrumentation != null) {
            instrumentation.viewDrawAfter(this);
        }
        if (tracer != null) {
            tracer.onDrawEnd(this);
        }
    }
}

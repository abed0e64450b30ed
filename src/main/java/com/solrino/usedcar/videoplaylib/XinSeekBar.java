/*
 * A seek bar that can draw a white dot for each MarkParam, with its text once progress reaches the
 * mark, and that tells a LayoutCallback when it grows wider. XinCustomSeekBar registers as that
 * callback and places its markers 200 ms after the bar widens.
 */
package com.solrino.usedcar.videoplaylib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.util.Log;

import java.util.List;

public class XinSeekBar extends AppCompatSeekBar {
    private int duration;
    private List<MarkParam> paramList;
    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private LayoutCallback callBack;

    private int paddingLeft;

    public XinSeekBar(Context context) {
        super(context);
        initPaint();
    }

    public XinSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public XinSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * The 20px round stroke turns each drawn point into a dot; the left padding is read once here,
     * so later padding changes do not move the marks.
     */
    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(20);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextSize(30);
        paddingLeft = getPaddingLeft();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != paramList) {
            for (MarkParam markParam : paramList) {
                // Marks sit on the vertical center; the text is centered on x using half its
                // stored width and drawn 30px above it.
                float y = viewHeight / 2f;
                int x = markParam.position+paddingLeft;
                canvas.drawPoint(x, y, paint);
                if (getProgress() >= markParam.progress) {
                    canvas.drawText(markParam.text, x - markParam.width / 2, y - 30, paint);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        Log.d("jie", "***************onSizeChanged***mWidth********" + viewWidth);
        // Only a resize from a non-zero size to a wider one triggers the callback, so the first
        // layout from zero does not; the callback then reads the width and padding 200 ms later.
        if (h > 0 && w > 0 && oldw > 0 && oldh > 0) {
            if(w>oldw)
            {
                Log.d("jie", "****************landspace*********" + viewWidth+"paddingLeft:"+getPaddingLeft()+"paddingRight:"+getPaddingRight());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSizeReady(viewWidth,getPaddingLeft(),getPaddingRight());
                    }
                },200);

            }

        }


    }

    public void setSetUpPointCallBack(LayoutCallback callback) {
        callBack = callback;
    }

    public List<MarkParam> getParamList() {
        return paramList;
    }

    public void setDuration(int duration) {
        this.duration = duration;

    }

    public interface LayoutCallback {
        void onSizeReady(int viewWidth,int paddingLeft,int paddingRight);
    }


    /**
     * position is an x offset added to the left padding, width is halved to center the text, and
     * progress is the value at which the text starts to show.
     */
    public static class MarkParam {
        String text;
        float width;
        int position;
        int progress;
    }
}

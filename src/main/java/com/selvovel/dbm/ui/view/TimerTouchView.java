/*
 * A press-and-hold countdown button. A press records the start time, calls onPress and schedules
 * autoRelease after durationMillis. Lifting the finger, a cancelled gesture or stop() runs
 * autoRelease at once, which reports the held time through onRelease and clears pressTime.
 * pressTime also works as the state flag, with -1 meaning idle, and is read by the touch handler,
 * onDraw and formatRemaining. While pressed, onDraw shows a seconds countdown and a circular
 * progress arc and redraws itself every frame until the press ends.
 */
package com.selvovel.dbm.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.selvovel.dbm.config.AppConfig;

public class TimerTouchView extends View {

    private OnTimerListener listener;
    private String idleText = "按住拍";
    private int textSize = TEXT_SIZE_DP;
    private int textColor = 0xFFFFFFFF;
    private int labelGap = LABEL_GAP_DP;
    /**
     * idleColor and activeColor are the inner ring's colour when idle and when pressed.
     */
    private int idleColor = 0xFFFFFFFF;
    private int activeColor = 0xAAAAAAAA;
    private int ringStroke = RING_STROKE_DP;
    private static final int DEFAULT_SIZE = (int) (116f * AppConfig.density);
    private static final int TEXT_SIZE_DP = (int) (16f * AppConfig.density);
    private static final int LABEL_GAP_DP = (int) (15f * AppConfig.density);
    private static final int RING_STROKE_DP = (int) (5f * AppConfig.density);
    private static final int ARC_STROKE_DP = (int) (3f * AppConfig.density);
    private Paint paint = new Paint();
    /**
     * -1 while idle; otherwise the wall-clock time in milliseconds when the current press began.
     */
    private long pressTime = -1;
    /**
     * Set to true by stop() before it releases, and cleared on each new press.
     */
    public boolean cancelled;
    private int arcWidth = ARC_STROKE_DP;
    private int trackColor = 0xFF1E1E1E;
    private int progressColor = 0xFF05A1F2;
    private RectF arcBounds = new RectF();
    private int durationMillis = 8000;

        /**
         * Guarded by pressTime so onRelease fires once per press, even if both the finger lift and
         * the posted timeout reach this runnable.
         */
        private Runnable autoRelease = new Runnable() {
            @Override public void run() {
                if (pressTime != -1) {
                    //避免点击松开时和自动结束时重复执行
                    if (listener != null)
                        listener.onRelease(System.currentTimeMillis() - pressTime, cancelled);
                    pressTime = -1;
                }
            }
        };

    public TimerTouchView(Context context) {
        super(context);
        init();
    }

    public TimerTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimerTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TimerTouchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // onTouchEvent only reacts while the view is clickable, so setClickable(false) disables
        // the button.
        setClickable(true);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int heightSize;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Any width mode except EXACTLY uses DEFAULT_SIZE.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                widthSize = DEFAULT_SIZE;
                break;
            case MeasureSpec.EXACTLY:
                break;
            default:
                widthSize = 0;
                break;
        }

        // The circle fills a square at the bottom with a text band above it. For example, an exact
        // width of 300 at density 2 gives labelGap 30 and textSize 32, so the height is 362 plus
        // padding.
        heightSize = widthSize + labelGap + textSize;
        setMeasuredDimension(getPaddingLeft() + widthSize + getPaddingRight(),
                getPaddingTop() + heightSize + getPaddingBottom());
    }

    /**
     * Replaces any earlier listener. The duration sets the next press's timeout, the arc sweep and
     * the countdown.
     */
    public void setDuration(int durationMillis, OnTimerListener listener) {
        this.durationMillis = durationMillis;
        this.listener = listener;
    }

    @Override protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int circleSize = width - getPaddingLeft() - getPaddingRight();
        float cx = width / 2f;
        // The circle sits at the bottom: its centre is half a circle above the bottom padding.
        float cy = height - paddingBottom - circleSize / 2f;

        //文字
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);

        //圈圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(this.textColor);
        paint.setStrokeWidth(0);
        if (pressTime == -1) {
            // The idle label sits labelGap above the inner ring, whose radius is about a quarter
            // of circleSize.
            canvas.drawText(idleText, cx, cy - circleSize / 4f - ringStroke / 2f - labelGap, paint);
            paint.setColor(idleColor);
        } else {
            long now = System.currentTimeMillis();
            canvas.drawText(formatRemaining(now), cx, cy - circleSize / 2f - arcWidth / 2f - labelGap,
                    paint);
            // Fraction of the duration held, in degrees: 2000 ms of 8000 gives 90. The arc starts
            // at -90, so it grows clockwise from the top.
            float sweepAngle = 360f * (now - pressTime) / durationMillis;

            // The bounds are inset by half the stroke width so the arc's outer edge stays within
            // circleSize.
            arcBounds.set(cx - circleSize / 2f + arcWidth / 2f, cy - circleSize / 2f + arcWidth / 2f,
                    cx + circleSize / 2f - arcWidth / 2f, cy + circleSize / 2f - arcWidth / 2f);
            paint.setStrokeWidth(arcWidth);
            paint.setColor(trackColor);
            canvas.drawArc(arcBounds, 0, 360, false, paint);
            paint.setColor(progressColor);
            canvas.drawArc(arcBounds, -90, sweepAngle, false, paint);

            paint.setColor(activeColor);
            // Calling invalidate inside onDraw keeps the view redrawing every frame while pressed;
            // this stops once pressTime is back to -1.
            invalidate();
        }
        // The inner ring is drawn in both states, its radius reduced by half the stroke so the
        // outer edge lands at circleSize/4.
        paint.setStrokeWidth(ringStroke);
        canvas.drawCircle(cx, cy, circleSize / 4f - ringStroke / 2f, paint);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        if (isClickable()) {
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    invalidate();
                    if (listener != null) {
                        listener.onPress();
                    }
                    // Cleared after onPress has run, so a value left by an earlier stop() is still
                    // visible during onPress.
                    cancelled = false;
                    postDelayed(autoRelease, durationMillis);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // First report the release, then drop the pending timeout; if the timeout
                    // already fired, pressTime is -1 and nothing is reported again.
                    autoRelease.run();
                    removeCallbacks(autoRelease);
                    break;
                default:
                    break;
            }
            consumed = true;
        }
        return consumed;
    }

    /**
     * 清空计时器
     */
    public long stop() {
        // pressTime is read before autoRelease resets it to -1, so the returned time is measured
        // from the real press start.
        long recordTime = pressTime;
        cancelled = true;
        autoRelease.run();
        removeCallbacks(autoRelease);
        return System.currentTimeMillis() - recordTime;
    }

    public String formatRemaining(long timeMillis) {
        // Seconds left, rounded up. With 8000 ms and 2300 ms held, 5700 ms remain, ceil(5.7) is 6
        // and the text is "6s"; at 8000 ms held it shows "0s".
        return (int) Math.ceil((durationMillis - (timeMillis - pressTime)) / 1000f) + "s";
    }

    public interface OnTimerListener {

        void onPress();

        /**
         * l is the number of milliseconds held, measured by autoRelease when it fires.
         */
        void onRelease(long l, boolean cancelled);
    }
}

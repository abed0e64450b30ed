/*
 * Draws a filled circle with a number centred on it. While "breathing", it also draws a ring that
 * grows from half of centerX to centerX and fades out, driven by a ValueAnimator running from 0 to
 * 1. startPulse posts a runnable that restarts the animation and posts itself again every
 * refreshDelay; attaching to a window posts it again if pulsing is set, and detaching removes it.
 * onDraw ends by calling invalidate, which this class passes on only while the window has focus,
 * so frames keep coming only while it is focused. The setters return this so that calls can be
 * chained.
 */
package com.selvovel.u2market.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * 描述:呼吸View
 */
public class BreatheView extends View implements ValueAnimator.AnimatorUpdateListener{
   /**外层呼吸圈颜色 */
    private int breatheColor = Color.parseColor("#f4d333");
    /**内圆颜色 */
    private int circleColor = Color.parseColor("#f4d333");
    /**字体颜色 */
    private int textColor = Color.parseColor("#ffffff");
    /**画笔 */
    private Paint paint;
    /**内圆半径 */
    private float innerRadius;
     /** 外圆半径*/
    private float outerRadius;
    /** 最大半径*/
    private float maxRadius = 40;
    /**基准半径 */
    private float baseRadius = 30;
    /**透明度 */
    private int alpha = 255 ;
    /** 中心点x*/
    private float centerX;
     /** 中心点y*/
    private float centerY;
     private boolean breathing = false;
      /**刷新Ui的延时*/
    private long refreshDelay = 2000;
      /**动画时长*/
    private int duration = 2000;
     /** 线程更新view相关*/
    private Handler handler;
    private ValueAnimator animator;
    private float animFraction;
    private Context context;
    /** 数字*/
    private int number = 1;
    /** 字体大小*/
    private float textSize = 30;

    private OnPointClickListener pointClickListener;
    /** Whether startPulse is in effect, so the pulse can resume after reattaching. */
    private boolean pulsing = false;

    /**
     * textSize is set only here; the one-argument constructor reaches it through the two-argument
     * one.
     */
    public BreatheView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        innerRadius = 35;
        outerRadius = 45;
        textSize = dpToPx(context, 10);
    }

    public BreatheView(Context context) {
        this(context, null);
        // Only this constructor stores context, which pulseRunnable reads to check for a finishing
        // Activity.
        this.context = context;
        innerRadius = 35;
        outerRadius = 45;
    }

    public BreatheView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        // Each run lasts duration ms (2000), and onAnimationUpdate stores the current fraction
        // between 0 and 1.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(duration);
        animator.addUpdateListener(this);
        if (handler == null) {
            handler = new Handler();
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // w/2 is integer division done before the value becomes a float, so an odd width of 91
        // gives a centre of 45.
        centerX = w/2;
        centerY = h/2;
    }

    public BreatheView setBaseRadius(float radius) {

        this.baseRadius = radius;
        return this;
    }
    public BreatheView setMaxRadius(float radius) {
        this.maxRadius = radius;
        return this;
    }

    public BreatheView setNumber(int number) {
        this.number = number;
        return this;
    }

    /**
     * Returns number minus one, which is the list index when the number was set as i + 1.
     */
    public int getTextNumber() {
        return number - 1;
    }

    public BreatheView setBreatheColor(int color) {
        this.breatheColor = color;
        return this;
    }

    public BreatheView setCircleColor(int color) {
        this.circleColor = color;
        return this;
    }

    @Override
    public void invalidate() {
        // Skipping the redraw while the window is unfocused stops the onDraw → invalidate loop.
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining focus restarts the redraw loop, which stopped while focus was away.
        if (hasWindowFocus) {
            invalidate();
        }
    }

    public BreatheView startPulse() {
        pulsing = true;
        // Removing the callback before posting means repeated calls never leave more than one
        // runnable queued.
        handler.removeCallbacks(pulseRunnable);
        handler.post(pulseRunnable);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check is needed because pulseRunnable sets itself to null once its Activity is
        // finishing.
        if (pulsing && pulseRunnable != null) {
            handler.removeCallbacks(pulseRunnable);
            handler.post(pulseRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback stops the runnable from posting itself again while the view is off
        // the window.
        handler.removeCallbacks(pulseRunnable);
        super.onDetachedFromWindow();
    }

    public void stopPulse() {
        pulsing = false;
        // The ring stops being drawn on the next frame; the inner circle and the number stay.
        breathing = false;
        handler.removeCallbacks(pulseRunnable);
    }

    private Runnable pulseRunnable = new Runnable() {
        @Override
        public void run() {
            // If the context is a finishing Activity, the cycle stops for good; otherwise a new
            // pulse starts every refreshDelay (2000 ms), the same as the animation length.
            if (context instanceof Activity && ((Activity)context).isFinishing()) {
                //如果Activity已经结束，则直接移除Runnable
                handler.removeCallbacks(pulseRunnable);
                pulseRunnable = null;
            } else {
                showPulse();
                handler.postDelayed(this, refreshDelay);
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**画外层的呼吸圈*/
        if (breathing) {
            paint.setColor(breatheColor);
            // Alpha falls linearly with the fraction. At 0.25 it is 255 - 63.75, which is
            // truncated to 191, while the radius goes from centerX/2 up to centerX.
            paint.setAlpha((int) (alpha - alpha * animFraction));
            canvas.drawCircle(centerX, centerY, centerX / 2 + (centerX / 2) * animFraction, paint);
        }

        /**接着画内圆*/
        paint.setAntiAlias(true);
        paint.setAlpha(255);
        paint.setColor(circleColor);
        canvas.drawCircle(centerX, centerY, centerX / 2, paint);

        /**在中心画上数字*/
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float fontHeight = fm.bottom - fm.top;
        // This moves the baseline so that the text box is centred on centerY. With top -30 and
        // bottom 8, the height is 38 and the baseline is 19 - 8 = 11 px below the centre.
        float textBaseY = fontHeight / 2 - fm.bottom + centerY;
        canvas.drawText(number + "", centerX, (int) textBaseY, paint);

        // Asking for a redraw at the end of every draw keeps frames coming, which the fading ring
        // needs.
        invalidate();
    }

    public void showPulse() {
        breathing = true;
        animator.start();
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // Only the fraction is stored here; the continuous redraw loop draws it.
        animFraction = (float) animation.getAnimatedValue();

    }


    /**
     * Adds 0.5 to round like the other dpToPx helpers, but returns the result as a float without
     * truncating it.
     */
    public  float dpToPx(Context context, double dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (float) (dp * scale + 0.5);
    }

    public interface OnPointClickListener {
    }

    public void setPointClickListener(OnPointClickListener listener) {
        this.pointClickListener = listener;
    }

}

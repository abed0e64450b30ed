/*
 * A two-thumb range slider. Callers set a value range, a snap step, a minimum gap and the starting
 * left and right values. onDraw maps those values to x positions along a horizontal track, and
 * onTouchEvent maps the touch x back to a snapped value and moves whichever thumb is nearer. Both
 * methods use the same value-to-x formula over the padded width, inset by half a thumb, so what is
 * drawn and what is touched line up. Moves accepted from touches go to the OnSeekListener; values
 * set through the setters are not reported.
 */
package com.selvovel.dbm.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.selvovel.dbm.config.AppConfig;

public class SeekCutView extends View {

    private OnSeekListener listener;
    /**
     * step and minGap are in value units, not pixels: touched values snap to multiples of step,
     * and a move is kept only if the two values stay more than minGap apart.
     */
    private float step = 0.01F;
    private float minGap = 2F;
    private float min = 0F;
    private float max = 8F;
    private float leftProgress = 0F;
    /**
     * rightProgress starts equal to max, so the default selection covers the whole default range.
     */
    private float rightProgress = 8F;
    private Paint paint = new Paint();
    private int selectedColor = 0xFF05A1F2;
    private int trackColor = 0xFFBFBFBF;
    private int trackHeight = (int) (2f * AppConfig.density);
    private int thumbColor = 0xFFFFFFFF;
    /**
     * The thumb diameter equals the default height. DEFAULT_HEIGHT is static, so it already holds
     * its value when this instance field is set, even though it is declared below.
     */
    private int thumbSize = DEFAULT_HEIGHT;
    private static final int DEFAULT_HEIGHT = (int) (25f * AppConfig.density);

    public SeekCutView(Context context) {
        super(context);
    }

    public SeekCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeekCutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST caps the height at DEFAULT_HEIGHT, UNSPECIFIED uses DEFAULT_HEIGHT, and EXACTLY
        // takes the parent's size.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                height = heightSize < DEFAULT_HEIGHT ? heightSize : DEFAULT_HEIGHT;
                break;
            case MeasureSpec.UNSPECIFIED:
                height = DEFAULT_HEIGHT;
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            default:
                height = 0;
                break;
        }

        width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // Padding is added to the content size, and resolveSize then fits the total back into each
        // spec, so an EXACTLY spec still decides the final size.
        setMeasuredDimension(resolveSize(width + getPaddingRight() + getPaddingLeft(), widthMeasureSpec),
                resolveSize(height + getPaddingBottom() + getPaddingTop(), heightMeasureSpec));
    }

    /**
     * 设置拖动监听事件
     */
    public void setOnTouchSeekListener(OnSeekListener listener) {
        this.listener = listener;
    }

    /**
     * 设置间隔单位&最小宽度
     *
     * @param step 一次移动的单位
     * @param minGap 最短宽度
     */
    public void setStep(float step, float minGap) {
        this.step = step;
        this.minGap = minGap;
        invalidate();
    }

    /**
     * 设置范围
     *
     * @param min 最小
     * @param max 最大
     */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        invalidate();
    }

    /**
     * 设置默认的左右值
     *
     * @param left 左边
     * @param right 右边
     */
    public void setProgress(float left, float right) {
        // Values are stored as given, with no clamping to min and max and no minGap check, and the
        // listener is not called.
        leftProgress = left;
        rightProgress = right;
        invalidate();
    }

    /**
     * 获取左边位置
     */
    public float getLeftProgress() {
        return leftProgress;
    }

    /**
     * 获取右边位置
     */
    public float getRightProgress() {
        return rightProgress;
    }

    @Override protected void onDraw(Canvas canvas) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int paddingTop = getPaddingTop();

        int width = getWidth();
        int height = getHeight();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        //左边距，右边距
        float paddingL = paddingLeft + thumbSize / 2f;
        // paddingL and paddingR are the outer limits for the thumb centres; insetting each by half
        // a thumb keeps both circles inside the padding.
        float paddingR = width - paddingRight - thumbSize / 2f;
        //左右游标
        float mLeft = paddingL + (leftProgress - min) * (paddingR - paddingL) / (max - min);
        // Linear map from value to x. With width 525, no padding and thumbSize 25, paddingL is
        // 12.5 and paddingR is 512.5, so in a 0..8 range a value of 2 lands at 12.5 + 2*500/8 =
        // 137.5.
        float mRight = paddingL + (rightProgress - min) * (paddingR - paddingL) / (max - min);

        //画左边距
        paint.setColor(trackColor);
        // The track is three rects in one vertical band of trackHeight centred in the view: grey
        // up to the left thumb, selected colour between the thumbs, grey after the right thumb.
        canvas.drawRect(paddingL, (height - trackHeight) / 2f, mLeft, (trackHeight + height) / 2f,
                paint);

        //画选择区域
        paint.setColor(selectedColor);
        canvas.drawRect(mLeft, (height - trackHeight) / 2f, mRight, (trackHeight + height) / 2f,
                paint);

        //画右边距离
        paint.setColor(trackColor);
        canvas.drawRect(mRight, (height - trackHeight) / 2f, paddingR, (trackHeight + height) / 2f,
                paint);

        //画两个点
        paint.setColor(thumbColor);
        // The thumbs are drawn last so they cover the ends of the track segments.
        canvas.drawCircle(mLeft, height / 2f, thumbSize / 2f, paint);
        canvas.drawCircle(mRight, height / 2f, thumbSize / 2f, paint);
    }

    /**
     * Down, move and up are all handled the same way, and true is always returned so the view
     * keeps getting the rest of the gesture.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int width = getWidth();
        //左边距，右边距
        float paddingL = paddingLeft + thumbSize / 2f;
        float paddingR = width - paddingRight - thumbSize / 2f;
        //左右游标
        float mLeft = paddingL + (leftProgress - min) * (paddingR - paddingL) / (max - min);
        float mRight = paddingL + (rightProgress - min) * (paddingR - paddingL) / (max - min);

        float pos = event.getX();
        // Inverse of the value-to-x map used in onDraw.
        float value = (pos - paddingL) * (max - min) / (paddingR - paddingL) + min;
        int shang = (int) (value / step);
        float newValue;
        // Rounds to the nearest multiple of step. With step 0.01 and value 3.456, shang is 345;
        // the remainder 0.006 is at least half a step, so newValue becomes 3.46.
        if (value - shang * step < step / 2) {
            newValue = shang * step;
        } else {
            newValue = shang * step + step;
        }

        // The thumb nearer to the touch moves; when both are equally far, the right thumb is
        // chosen.
        if (Math.abs(pos - mLeft) < Math.abs(pos - mRight)) {
            System.out.println("mRight" + rightProgress + "  " + newValue + "  " + min + "   " + minGap);
            // The left value changes only if it stays at or above min and more than minGap below
            // the right value; otherwise both values stay as they were, but the view still
            // redraws.
            if (rightProgress - newValue > minGap && min <= newValue) {
                System.out.println("mRight");
                leftProgress = newValue;
                if (listener != null) {
                    listener.onProgressChanged(leftProgress, rightProgress, true);
                }
            }
        } else {
            // Same check for the right thumb: it must stay at or below max and more than minGap
            // above the left value.
            if (newValue - leftProgress > minGap && max >= newValue) {
                rightProgress = newValue;
                if (listener != null) {
                    // The third argument is false here because the right value changed.
                    listener.onProgressChanged(leftProgress, rightProgress, false);
                }
            }
        }
        invalidate();
        return true;

    }

    public interface OnSeekListener {

        /**
         * 滑动更新
         *
         * @param leftProgress 左边选择的值
         * @param rightProgress 右边选择的值
         * @param isMin 是否是左边的值改变了，ture=是
         */
        void onProgressChanged(float leftProgress, float rightProgress, boolean isMin);
    }
}

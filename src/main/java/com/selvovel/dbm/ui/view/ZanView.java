/*
 * Draws a two-button widget: two icons, each centred in its half of the width with a divider
 * between them, that report taps through a listener and play an expanding circle ripple. Once data
 * arrives, the icons move to the outer edges, and two bars between them split the remaining width
 * by the percentage in the value text, with three labels below. setData lays this out at once (or
 * on the first onMeasure if it arrives earlier), while setDataOnce animates it as a slide followed
 * by a fill, chained through SlideEndListener. Positions, fill paths, texts and flags are shared
 * fields that onDraw reads on every frame.
 */
package com.selvovel.dbm.ui.view;

import com.selvovel.dbm.R;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ZanView extends View {

    private Paint leftFillPaint;
    private Paint rightFillPaint;
    private Paint bitmapPaint;
    private Paint dividerPaint;
    private Paint leftRipplePaint;
    private Paint rightRipplePaint;

    private TextPaint valueTextPaint;
    private TextPaint centerTextPaint;
    private TextPaint rightTextPaint;

    /**
     * Bar shapes rebuilt by layoutFills and on each fill-animation frame; they stay empty, and so
     * draw nothing, until data has been laid out.
     */
    private Path leftFillPath = new Path();
    private Path rightFillPath = new Path();

    /**
     * leftBitmap and rightBitmap are the images actually drawn; they point at one of these four
     * decoded images and are swapped by setData, setDataOnce and resetState.
     */
    private Bitmap upBitmap;
    private Bitmap upPressedBitmap;
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    private Bitmap downBitmap;
    private Bitmap downPressedBitmap;

    private int touchSlop;

    /**
     * Current x of each icon, moved by the slide animation and layoutFills; the touch hit boxes
     * are built from these values.
     */
    private int leftX;
    private int rightX;

    /**
     * Icon positions from the first measure, the starting point the slide offset is subtracted
     * from or added to.
     */
    private int baseLeftX;
    private int baseRightX;

    private String valueText;
    private String centerText;
    private String rightText;
    private String pendingCenterText;

    private float textBaselineY;
    private float valueTextX;
    private float centerTextX;
    private float rightTextX;

    // 两个区域比例（0-1）
    private float ratio;
    /**
     * Label opacity from 0 to 1; onDraw draws the labels only while it is above zero.
     */
    private float fillAlpha = 0f;

    // 视图尺寸和密度
    private float density;
    private int viewWidth;
    private int viewHeight;

    /**
     * Set on the first onMeasure; after that, sizes and base positions are not recomputed, and
     * setData can lay out immediately.
     */
    private boolean measured;

    // 图片尺寸
    private int itemWidth;
    private int itemHeight;
    private float downX;


    private float downY;
    int rippleSide = 0; // 1=左波纹，2=右波纹
    private int clickedSide = 0; // 按下的区域
    private float rippleRadius;
    /**
     * Package-visible because ResetTask writes it; while false, onTouchEvent ignores touches and
     * both tap handlers return early.
     */
    boolean clickEnabled;
    private boolean dividerVisible;
    /**
     * Set by setData so that a call made before the first measure is laid out once the width is
     * known.
     */
    private boolean dataPending;

    public ZanView(Context context) {
        super(context);
        initView(context);
    }

    public ZanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        density = getResources().getDisplayMetrics().density;
        // 初始化资源
        upBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.up);
        upPressedBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.up_2);
        downBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.down);
        downPressedBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.down_2);
        leftBitmap = upBitmap;
        rightBitmap = downBitmap;

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 获取图片尺寸
        itemWidth = leftBitmap.getWidth();
        itemHeight = leftBitmap.getHeight();
        // 初始化画笔

        dividerPaint = new Paint();
        bitmapPaint = new Paint();
        leftFillPaint = new Paint();
        rightFillPaint = new Paint();
        leftRipplePaint = new Paint();
        rightRipplePaint = new Paint();

        valueTextPaint = new TextPaint();
        centerTextPaint = new TextPaint();
        rightTextPaint = new TextPaint();

        dividerPaint.setStrokeWidth(0.5f * density);
        dividerPaint.setColor(0xFFE8EBEC);

        leftFillPaint.setColor(0xFFE73C52);
        rightFillPaint.setColor(0xFF2987FB);
        leftRipplePaint.setColor(0x33E73C52);
        rightRipplePaint.setColor(0x332987FB);

        valueTextPaint.setColor(0xFFE73C52);
        centerTextPaint.setColor(0xFF8A8F98);
        rightTextPaint.setColor(0xFF2987FB);

        valueTextPaint.setTextSize(12 * density);
        centerTextPaint.setTextSize(12 * density);
        rightTextPaint.setTextSize(12 * density);

        valueTextPaint.setAntiAlias(true);
        centerTextPaint.setAntiAlias(true);
        rightTextPaint.setAntiAlias(true);

        clickEnabled = true;
        dividerVisible = true;
        dataPending = false;
        measured = false;
    }

    /**
     * Time of the last accepted tap in milliseconds, shared by both sides, so a tap on either side
     * within 1000 ms of the previous one is dropped.
     */
    private double lastClickTime = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (!measured) {
            measured = true;
            // 记录尺寸
            viewWidth = size;
            // Half the icon height plus 5dp plus two 12dp rows; e.g. an 80px icon at density 2
            // gives 40 + 10 + 24 + 24 = 98px.
            viewHeight = (int) (itemHeight / 2 + 5 * density + 12 * density + 12 * density);
            // 计算位置
            leftX = getLeftX();
            rightX = getRightX();
            // 记录初始位置
            baseLeftX = leftX;
            baseRightX = rightX;
            if (dataPending) {
                layoutFills();
            }
        }
        // Height is fixed to viewHeight whatever the height spec asks for; the width follows the
        // spec.
        setMeasuredDimension(size, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 整体下移
        canvas.translate(0, 6 * density);
        // 显示图片
        canvas.drawBitmap(leftBitmap, leftX, 0, bitmapPaint);
        canvas.drawBitmap(rightBitmap, rightX, 0, bitmapPaint);


        if (dividerVisible) {
            // 绘制分割线
            float lineHeight = viewHeight - 6 * density * 2;
            canvas.drawLine(viewWidth / 2, 0, viewWidth / 2, lineHeight, dividerPaint);
        }

        // 绘制填充
        canvas.drawPath(leftFillPath, leftFillPaint);
        canvas.drawPath(rightFillPath, rightFillPaint);
        // 绘制文本

        if (fillAlpha > 0) {
            valueTextPaint.setAlpha((int) (255 * fillAlpha));
            centerTextPaint.setAlpha((int) (255 * fillAlpha));
            rightTextPaint.setAlpha((int) (255 * fillAlpha));

            canvas.drawText(valueText, valueTextX, textBaselineY, valueTextPaint);
            canvas.drawText(centerText, centerTextX, textBaselineY, centerTextPaint);
            canvas.drawText(rightText, rightTextX, textBaselineY, rightTextPaint);
        }

        if (rippleSide == 1) {
            canvas.drawCircle(leftX + (itemWidth / 2), itemHeight / 2, rippleRadius, leftRipplePaint);
        } else if (rippleSide == 2) {
            canvas.drawCircle(rightX + (itemWidth / 2), itemHeight / 2, rippleRadius, rightRipplePaint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickEnabled) return false;
        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();

                // A DOWN outside both icons returns false, so the view gets no further events of
                // that gesture; inside either icon it falls through to return true and keeps
                // receiving them.
                Rect leftBtn = new Rect(leftX, 0, itemWidth + leftX, itemHeight);
                Rect rightBtn = new Rect(rightX, 0, itemWidth + rightX, itemHeight);
                if (leftBtn.contains((int) downX, (int) downY)) {
                } else if (rightBtn.contains((int) downX, (int) downY)) {
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();

                // A release counts as a tap only if it stays within touchSlop of the press point
                // on both axes and lands on an icon; the side is chosen by where the finger lifts.
                if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
                    Rect leftRegion = new Rect(leftX, 0, itemWidth + leftX, itemHeight);
                    Rect rightRegion = new Rect(rightX, 0, itemWidth + rightX, itemHeight);

                    if (leftRegion.contains((int) upX, (int) upY)) {
                        onLeftTap();
                    } else if (rightRegion.contains((int) upX, (int) upY)) {
                        onRightTap();
                    }
                }
                return false;
        }
        return true;
    }

    private void startRippleAnimation() {
        // Radius grows linearly over 330 ms from 20% to 100% of half the view height, e.g. height
        // 98 gives 9.8 to 49; RippleEndListener clears rippleSide at the end.
        final float startRadius = (float) (viewHeight / 2) * 0.2f;
        final float endRadius = (float) (viewHeight / 2);

        ValueAnimator rippleAnim = ValueAnimator.ofFloat(startRadius, endRadius);
        rippleAnim.setInterpolator(new LinearInterpolator());
        rippleAnim.setDuration(330);

        rippleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rippleRadius = (Float) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        rippleAnim.addListener(new RippleEndListener(this));
        rippleAnim.start();
    }

    /**
     * Grows both bars from their outer ends toward the split over 800 ms; with width 400, icon 40
     * and density 2, startX is 50, the track is 300, and ratio 0.6 ends with the left bar spanning
     * 50 to 230 and the right bar 230 to 350.
     */
    final void animateFill() {
        final float startX = itemWidth + 5 * density;
        final float y = (float) (itemHeight / 2);
        final float endY = y + 4 * density;

        final float leftWidth = (viewWidth - 2 * startX) * ratio;
        final float rightWidth = (viewWidth - 2 * startX) * (1 - ratio);

        ValueAnimator fillAnim = ValueAnimator.ofFloat(0f, 1f);
        fillAnim.setDuration(800);
        fillAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (Float) animation.getAnimatedValue();

                // 更新路径
                leftFillPath.reset();
                float leftEnd = startX + leftWidth * progress;
                leftFillPath.addRect(startX, y, leftEnd, endY, Path.Direction.CCW);

                rightFillPath.reset();
                float rightStart = viewWidth - startX - rightWidth * progress;
                rightFillPath.addRect(rightStart, y, viewWidth - startX, endY, Path.Direction.CCW);

                // Labels stay hidden for the first half of the animation, then fade in with
                // progress from just over 0.5 to 1.
                if (progress > 0.5f) {
                    fillAlpha = progress;
                }
                invalidate();
            }
        });
        fillAnim.start();
    }

    private void updateTextLayout() {
        // Reads valueText as a percentage after stripping %, so "60%" gives ratio 0.6, while text
        // that does not parse falls back to an even 0.5 split; valueText must be non-null, because
        // replace runs outside the try.
        String numStr = valueText.replace("%", "");
        try {
            float val = Float.valueOf(numStr);
            ratio = val / 100;
        } catch (Exception e) {
            ratio = 0.5f;
            e.printStackTrace();
        }

        // centerText is assigned only here, so the hint passed to setData or setDataOnce appears
        // once layout runs.
        centerText = pendingCenterText;

        float padding = 5 * density;
        // Labels sit 12dp below the bar's bottom edge; the value text starts where the left bar
        // starts, and the right text ends 5dp from the view's right edge rather than at the bar's
        // end.
        textBaselineY = (float) (itemHeight / 2) + 4 * density + 12 * density;
        valueTextX = itemWidth + padding;

        float centerMeasure = centerTextPaint.measureText(centerText);
        centerTextX = (viewWidth - centerMeasure) / 2;

        float rightMeasure = rightTextPaint.measureText(rightText);
        rightTextX = viewWidth - padding - rightMeasure;
    }

    /**
     * Moves both icons outward by getLeftX() over 300 ms, so the left icon ends at x 0 and the
     * right one near width minus icon width; updateTextLayout runs first so that ratio is ready
     * when SlideEndListener starts animateFill.
     */
    final void animateSlide() {
        updateTextLayout();

        ValueAnimator slideAnim = ValueAnimator.ofInt(0, getLeftX());
        slideAnim.setDuration(300);

        slideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int offset = (Integer) animation.getAnimatedValue();
                leftX = baseLeftX - offset;
                rightX = baseRightX + offset;
                invalidate();
            }
        });

        slideAnim.addListener(new SlideEndListener(this));
        slideAnim.start();
    }

    /**
     * Also serves as the slide distance, since moving the centred left icon by its own x brings it
     * to 0.
     */
    private int getLeftX() {
        return (viewWidth / 2 - itemWidth) / 2;
    }

    private int getRightX() {
        return viewWidth / 2 + viewWidth / 4 - itemWidth / 2;
    }

    /**
     * Type 1 shows the pressed left image and type 2 the pressed right image; any other value
     * keeps the current images. Taps stay disabled until resetState.
     */
    public void setData(String value, String right, String center, int type) {
        clickEnabled = false;

        dataPending = true;
        dividerVisible = false;
        valueText = value;
        rightText = right;
        pendingCenterText = center;

        if (type == 1) {
            leftBitmap = upPressedBitmap;
            rightBitmap = downBitmap;
        } else if (type == 2) {
            leftBitmap = upBitmap;
            rightBitmap = downPressedBitmap;
        }

        // Lays out immediately once measured; otherwise it relies on the first onMeasure.
        if (measured) {
            layoutFills();
            invalidate();
        }
    }

    /**
     * Re-enables taps and restores the unpressed images, but leaves the icons, bars and labels
     * where layout put them.
     */
    public void resetState() {
        clickEnabled = true;
        leftBitmap = upBitmap;
        rightBitmap = downBitmap;
        invalidate();
    }

    private OnZanClickListener clickListener;

    /**
     * Public, so it can be called without a touch; the timestamp is stored before clickGuard is
     * asked, so a refused tap still blocks the next one for 1000 ms. The listener is notified
     * before the ripple starts.
     */
    public void onLeftTap() {
        if (!clickEnabled) return;
        double now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) return;
        lastClickTime = now;

        if (clickGuard != null && !clickGuard.canClick()) return;
        if (clickListener != null) {
            clickListener.onLeftClick();
        }

        rippleSide = 1;
        clickedSide = 1;
        startRippleAnimation();
    }

    /**
     * Mirrors onLeftTap for the right side, sharing lastClickTime and clickGuard.
     */
    public void onRightTap() {
        if (!clickEnabled) return;
        double now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) return;
        lastClickTime = now;

        if (clickGuard != null && !clickGuard.canClick()) return;
        if (clickListener != null) {
            clickListener.onRightClick();
        }

        rippleSide = 2;
        clickedSide = 2;
        startRippleAnimation();
    }

    /**
     * Run directly on the calling thread by setDataOnce rather than posted.
     */
    private Runnable resetTask = new ResetTask(this);

    /**
     * Takes effect only while valueText is null or empty, so once either setter has stored a
     * value, later calls are ignored. It animates from the current layout, so viewWidth must
     * already be set by a measure. Type "1" or "2" swaps only one image and leaves the other as it
     * was.
     */
    public void setDataOnce(String value, String selectValue, String type, String buttonHint) {
        if (TextUtils.isEmpty(valueText)) {
            clickEnabled = false;
            valueText = value;
            rightText = selectValue;
            pendingCenterText = buttonHint;
            if ("1".equals(type)) { //点赞按钮
                leftBitmap = upPressedBitmap;
            } else if ("2".equals(type)) { //踩按钮
                rightBitmap = downPressedBitmap;
            }
            // Starts the slide animation; ResetTask also clears clickEnabled after starting it.
            resetTask.run();
            dividerVisible = false;
        }
    }

    /**
     * Jumps straight to the end state of the slide and fill animations: opaque labels, icons at
     * the outer edges and bars at full split width, the same geometry animateFill reaches at
     * progress 1.
     */
    private void layoutFills() {
        updateTextLayout();

        fillAlpha = 1f;
        int slideOffset = getLeftX();
        leftX = baseLeftX - slideOffset;
        rightX = baseRightX + slideOffset;

        float startX = itemWidth + 5 * density;
        float top = (float) (itemHeight / 2);
        float bottom = top + 4 * density;

        float leftWidth = (viewWidth - 2 * startX) * ratio;
        float rightWidth = (viewWidth - 2 * startX) * (1 - ratio);

        leftFillPath.reset();
        leftFillPath.addRect(startX, top, startX + leftWidth, bottom, Path.Direction.CCW);

        rightFillPath.reset();
        rightFillPath.addRect(viewWidth - startX - rightWidth, top, viewWidth - startX, bottom, Path.Direction.CCW);
    }


    /**
     * Called from onLeftTap or onRightTap only after the debounce and clickGuard checks pass.
     */
    public interface OnZanClickListener {
        void onLeftClick();

        void onRightClick();
    }

    public void setOnZanClickListener(OnZanClickListener listener) {
        this.clickListener = listener;
    }

    private CanClickOption clickGuard;

    /**
     * Asked on each tap that passes the debounce; returning false drops the tap with no callback
     * and no ripple.
     */
    public interface CanClickOption {
        boolean canClick();
    }

    public void setCanClickOption(CanClickOption option) {
        this.clickGuard = option;
    }

    /**
     * Inner rather than static, so the listener subclasses in the other files pass the owning view
     * with zanView.super(); each callback does nothing unless overridden.
     */
    abstract class EmptyAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

}

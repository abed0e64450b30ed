/*
 * Implements edge-swipe-to-go-back for an activity: attachToActivity moves the window's content
 * into this layout, a rightward drag that starts near the screen's left edge slides that content,
 * and releasing it either animates it off screen and finishes the activity or animates it back.
 * onInterceptTouchEvent decides when a drag becomes a swipe, and onTouchEvent scrolls the content
 * while the finger moves. The Scroller animation is advanced frame by frame in computeScroll. The
 * touch fields startX, startY and lastX and the swiping and finishing flags are shared across
 * these methods and cleared by resetState, and a shadow strip is drawn beside the content's left
 * edge on each draw.
 */
package com.selvovel.modules.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import com.solrino.usedcar.res.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 滑动返回
 */
public class SwipeBackLayout extends FrameLayout {
    private static final String TAG = SwipeBackLayout.class.getSimpleName();
    private float startX;//触摸事件开始时x坐标
    private float lastX;//上一个事件的x坐标
    private int contentWidth;//整个容器的宽度


    /**
     * Compared with getRawX, so it is a width in raw screen pixels from the left edge; a value of
     * zero or less makes onTouchEvent consume events without swiping.
     */
    private int backTriggerWidth = 48;//出发滑动需要的范围
    private ImageView shadowView;//屏蔽触摸事件
    private Drawable shadowDrawable;
    /**
     * Set by setContentView to the parent of the moved decor child, which is this layout itself
     * once attachToActivity has added it; all swipe scrolling and animation is applied to it.
     */
    private View contentView;
    private boolean swiping;//正在滑动
    /**
     * Set only when the close animation starts; computeScroll finishes the activity when the
     * Scroller ends while this is true.
     */
    private boolean finishing;//正在结束动画
    private float startY;
    private Scroller scroller;
    private final float touchSlop;
    /**
     * Milliseconds of animation per pixel of distance; for example, restoring from scrollX -200
     * lasts 150 ms.
     */
    private final double durationScale = 0.75;
    private Activity activity;
    private List<ViewPager> viewPagers = new LinkedList<>();
    private List<View> trackedViews = new LinkedList<>();
    public SwipeListener swipeListener;
    public SwipeFinishListener finishListener;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movement must exceed this scaled slop, in both onInterceptTouchEvent and onTouchEvent,
        // before a drag counts as a swipe.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        shadowDrawable = getResources().getDrawable(R.drawable.shadow_left);
        shadowView = new ImageView(context);
        shadowView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shadowView.setImageResource(R.drawable.bg_shadow);
        shadowView.setVisibility(GONE);
        shadowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        resetState();
    }

    /**
     * Called from the constructor and from startRestoreScroll; the close path does not call it, so
     * finishing stays true until the activity is finished.
     */
    private void resetState() {
        startX = 0;
        startY = 0;
        lastX = 0;
        swiping = false;
        finishing = false;
    }

    /**
     * 根据传入的Activity为包裹在内部的View设置背景，并添加阴影View
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // Reads the theme's windowBackground resource id; 0 is used when the attribute is absent.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();

        // Requires the decor view to already have its first child; that child is moved under this
        // layout and this layout takes its place in the decor, so the whole window content scrolls
        // as one.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decorView.getChildAt(0);
        // Gives the moved content the theme's window background so that background travels with it
        // while it slides.
        decorChild.setBackgroundResource(background);
        decorView.removeView(decorChild);
        addView(decorChild);
        // Added after the content so it stacks above it.
        addView(shadowView);
        setContentView(decorChild);
        decorView.addView(this);
    }


    private void setContentView(View contentView) {
        // Stores the parent rather than the view passed in; after addView that parent is this
        // layout, so scrollBy and scrollTo move all of its children.
        this.contentView = (View) contentView.getParent();

    }

    /**
     * 判断是否产生了移动（避免单击无响应和长按触发滑动事件）
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts, and so takes the gesture from children, only once a drag that began at the
        // left edge moves right past the slop while staying within the slop vertically.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside the edge strip sets startX to Float.MAX_VALUE; cast to int that
                // is Integer.MAX_VALUE, so later offsets are hugely negative and neither this
                // method nor onTouchEvent starts a swipe for that gesture.
                if (ev.getRawX() >= backTriggerWidth) {
                    startX = Float.MAX_VALUE;
                    return super.onInterceptTouchEvent(ev);
                }
                startX = (int) ev.getRawX();
                lastX = startX;
                startY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) ev.getRawX();
                int offsetX = currentX - (int) startX;
                int offsetY = (int) ev.getRawY() - (int) startY;
                // Example with a slop of 16: a move from (10, 500) to (40, 505) gives offsetX 30
                // and offsetY 5, so the gesture is intercepted and further events go to
                // onTouchEvent.
                if (offsetX > touchSlop && Math.abs(offsetY) < touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void setOnSwipeFinishListener(SwipeFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface SwipeListener {
        void onSwipe();
    }

    public interface SwipeFinishListener {
        void onSwipeFinished();
    }

    /**
     * 处理滑动事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With the trigger width at zero or less, every event is consumed and nothing scrolls.
        if (backTriggerWidth <= 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                //1.获得当前x，moveX
                //2.计算移动值 deltaX = lastX - moveX
                //3.移动整个容器，移动值为deltaX
                //4.校准，如果超出范围，移动到0
                float currentX = event.getRawX();
                // Negative when the finger moves right; lastX 100 and currentX 130 give deltaX
                // -30, and scrollBy(-30) shifts the content 30 px to the right. lastX is updated
                // on every move, even before swiping starts, so the first scroll does not jump.
                float deltaX = lastX - currentX;
                lastX = currentX;
                // Repeats the intercept test so that moves reaching here without interception,
                // such as when no child took the down, still start a swipe only past the slop.
                if (currentX - startX > touchSlop && Math.abs((int) event.getRawY() - startY) < touchSlop) {
                    swiping = true;
                }
                if (swiping) {
                    if (swipeListener != null) {
                        // Called on every move while swiping, not once per gesture.
                        swipeListener.onSwipe();
                    }
                    contentView.scrollBy((int) deltaX, 0);
                    int scrollX = contentView.getScrollX();
                    // Clamps any positive scroll back to 0, so the content can only be dragged
                    // rightward from its rest position.
                    if (scrollX > 0) {
                        contentView.scrollTo(0, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                swiping = false;
                int scrollX = contentView.getScrollX();
                // Releasing past a quarter of the width closes: with contentWidth 1080 the limit
                // is -270, so scrollX -300 closes and -200 restores.
                if (scrollX <= -(contentWidth / 4)) {

                    startCloseScroll();
                    // The listener is told when the close animation starts, before computeScroll
                    // finishes the activity.
                    if (finishListener != null) {
                        finishListener.onSwipeFinished();
                    }
                } else {
                    startRestoreScroll();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture always restores, whatever the distance.
                startRestoreScroll();
                break;
        }
        return true;
    }

    /**
     * 布局改变或者第一次布局时调用
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
            if (changed) {
                // Captured only on a changed layout; the close threshold and the close distance
                // use it, so it is 0 before the first layout.
                contentWidth = getWidth();
                Log.i(TAG, "ViewPager size = " + viewPagers.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制阴影
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadowDrawable != null && contentView != null) {
            // A strip as wide as the drawable's intrinsic width, ending at the content's left edge
            // and spanning its height.
            int left = contentView.getLeft() - shadowDrawable.getIntrinsicWidth();
            int right = contentView.getLeft();
            int top = contentView.getTop();
            int bottom = contentView.getBottom();
            shadowDrawable.setBounds(left, top, right, bottom);
            shadowDrawable.draw(canvas);
        }
    }

    /**
     * 开始结束动画
     */
    private void startCloseScroll() {
        finishing = true;
        // Remaining distance to a full-width offset; contentWidth 1080 and scrollX -300 give 780,
        // so the Scroller moves by -780 minus the shadow width over 585 ms, carrying the shadow
        // off screen too.
        int distance = contentWidth + contentView.getScrollX();
        scroller.startScroll(contentView.getScrollX(), 0, -distance - shadowDrawable.getIntrinsicWidth(), 0, (int) (Math.abs(distance) * durationScale));
        postInvalidate();
    }

    /**
     * 回滚动画
     */
    private void startRestoreScroll() {
        resetState();
        finishing = false;
        int scrollX = contentView.getScrollX();
        // Scrolls by -scrollX so the animation ends at 0.
        scroller.startScroll(contentView.getScrollX(), 0, -scrollX, 0, (int) (Math.abs(scrollX) * durationScale));
        postInvalidate();
    }

    /**
     * 动画开始后通过移动view达成动画效果
     */
    @Override
    public void computeScroll() {
        // computeScrollOffset also returns true on the final frame, with isFinished already true,
        // so the finish check runs on that frame.
        if (scroller.computeScrollOffset()) {
            contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();

            if (scroller.isFinished() && finishing) {
                System.out.println("finish");
                activity.finish();
            }
        }
    }



    /**
     * Read on each down and each touch event; zero or less disables swiping through onTouchEvent's
     * early return.
     */
    public void setBackTriggerWidth(int backTriggerWidth) {
        this.backTriggerWidth = backTriggerWidth;
    }
}

/*
 * HorizontalScrollView whose only child is a LinearLayout holding a content view and a menu view.
 * It makes the content as wide as the screen and the menu screen width less marginLeft, so
 * scrolling by scrollRange fully shows the menu. onScrollChanged shifts the content right by the
 * scroll offset, so the content stays in place on screen while the menu slides in from the right.
 * Horizontal drags past the touch slop are intercepted. Touches go to a gesture detector that
 * scrolls only rightward drags, and lifting or cancelling always closes the menu, so open() is the
 * only way to open it.
 */
package com.selvovel.u2market.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.selvovel.u2market.R;
import com.selvovel.u2market.filter2.ScreenUtils;

public class ClickRightMenu extends HorizontalScrollView {

    private boolean laidOut;
    private final int screenWidth;
    private ViewGroup container;
    private ViewGroup contentView;
    private ViewGroup menuView;
    private int scrollRange;
    private int marginLeft;

    private Scroller scroller;
    private GestureDetector gestureDetector;

    private int downX;
    private int downY;
    private boolean flinging;
    public boolean isOpen;

    public void setOnMenuOpenListener(MenuOpenListener openListener) {
        this.openListener = openListener;
    }

    public MenuOpenListener openListener;

    public ClickRightMenu(Context context) {
        this(context, null);
    }

    public ClickRightMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The screen width is read once here, and every later width and the scroll range are based
        // on it.
        screenWidth = ScreenUtils.getScreenWidth(context);
        int defMarginLeft = getContext().getResources().getDimensionPixelSize(R.dimen.activity_rightMenu_margin);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ClickRightMenuMargin);
        // marginLeft is read with getLayoutDimension and falls back to the
        // activity_rightMenu_margin dimension.
        marginLeft = styledAttributes.getLayoutDimension(R.styleable.ClickRightMenuMargin_marginLeft, defMarginLeft);
        styledAttributes.recycle();
        initGestures();
    }

    private void initGestures() {
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                System.out.println("distanceX:" + distanceX);
                // distanceX is previous minus current x, so a value of 0 or more means the finger
                // moved left. That movement is consumed without scrolling; only rightward drags
                // scroll, toward the closed position.
                if(distanceX >= 0){
                    return true;
                }
                scrollBy((int) distanceX, 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flinging = true;
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The casts need child 0 to be a LinearLayout whose first two children are ViewGroups. The
        // widths are set only until the first layout that reports a change.
        if (!laidOut) {
            container = (LinearLayout) getChildAt(0);
            contentView = (ViewGroup) container.getChildAt(0);
            menuView = (ViewGroup) container.getChildAt(1);
            scrollRange = screenWidth - marginLeft;
            contentView.getLayoutParams().width = screenWidth;//让内容视图的宽度撑满全屏
            menuView.getLayoutParams().width = scrollRange;//让菜单视图的宽度为向左移动的距离
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(changed){
            // Every layout that changes bounds resets the view to the closed position before
            // laidOut stops the width setup.
            scrollTo(0, 0);
            laidOut = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector sees every event, and returning true consumes the whole gesture here.
        gestureDetector.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                flinging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL: //某些时候，手指按住某个视图不放，时间长了就被识别成了长按事件，这时就没有up事件了，而是取消
            case MotionEvent.ACTION_UP:
                int dx = (int) (downX - ev.getX());
                // Lifting or cancelling always closes the menu, whichever way the finger moved.
                close();
                break;
        }
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The percentage times scrollRange equals l, so the content's translation matches the
        // scroll offset. For example, with a scrollRange of 900 and l of 450, the content moves
        // 450 px.
        float percent = l * 1.0f / scrollRange;
        contentView.setTranslationX(percent * scrollRange);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean disallowIntercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                flinging = false;
                // The down event goes to the detector here because onTouchEvent does not see it
                // when a child takes the touch, and later onScroll calls need it.
                gestureDetector.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                //忽略因滑动产生的细微误差
                int dx = (int) Math.abs(downX - ev.getX());
                int dy = (int) Math.abs(downY - ev.getY());
                // Only a move that is mostly horizontal and longer than the touch slop is
                // intercepted; vertical or tiny moves stay with the children.
                if (dx > dy && dx > ViewConfiguration.getTouchSlop()) {
                    disallowIntercept = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL: //某些时候，手指按住某个视图不放，时间长了就被识别成了长按事件，这时就没有up事件了，而是取消
            case MotionEvent.ACTION_UP:
                break;
        }
        return disallowIntercept;
    }

    /**
     * 开启菜单
     */
    public void open(){
        // The scroll is posted so it runs after pending layout work. isOpen and the listener are
        // updated at once, before the scroll starts.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(scrollRange, 0);
            }
        });
        isOpen = true;
        if(openListener != null){
            openListener.onMenuOpened();
        }
    }

    /**
     * 关闭菜单
     */
    public void close(){
        // Unlike open(), this scrolls at once, and the listener is told it closed even if the menu
        // was already closed.
        smoothScrollTo(0, 0);
        isOpen = false;
        if(openListener != null){
            openListener.onMenuClosed();
        }
    }

    public interface MenuOpenListener {

        void onMenuOpened();

        void onMenuClosed();
    }

}

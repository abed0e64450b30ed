package com.selvovel.commonmodules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.selvovel.commonmodules.R;

/**
 * 右侧滑出的菜单（品牌页的车系列表）。唯一的子视图是一个 LinearLayout：第 0 个子视图为内容，
 * 宽度撑满屏幕；第 1 个为菜单，宽度为屏幕宽减去左边距。open 滑出菜单，close 收回。
 */
public class ClickRightMenu extends HorizontalScrollView {

    private boolean laidOut;
    private final int screenWidth;
    private final int marginLeft;
    private int scrollRange;
    private ViewGroup contentView;
    private ViewGroup menuView;
    private int downX;
    private int downY;
    public boolean isMenuOpen;
    private OnMenuOpenListener openListener;

    public ClickRightMenu(Context context) {
        this(context, null);
    }

    public ClickRightMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        marginLeft = context.getResources().getDimensionPixelSize(R.dimen.com_right_menu_margin);
        setHorizontalScrollBarEnabled(false);
    }

    public void setOnMenuOpenListener(OnMenuOpenListener openListener) {
        this.openListener = openListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!laidOut) {
            LinearLayout container = (LinearLayout) getChildAt(0);
            contentView = (ViewGroup) container.getChildAt(0);
            menuView = (ViewGroup) container.getChildAt(1);
            scrollRange = screenWidth - marginLeft;
            contentView.getLayoutParams().width = screenWidth;
            menuView.getLayoutParams().width = scrollRange;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            scrollTo(isMenuOpen ? scrollRange : 0, 0);
            laidOut = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a mostly horizontal drag beyond the touch slop is taken from the children, so taps
        // and vertical scrolling stay with the lists.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) Math.abs(downX - ev.getX());
                int dy = (int) Math.abs(downY - ev.getY());
                return dx > dy && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 手指向右滑动时跟随收起
                int dx = (int) (ev.getX() - downX);
                if (dx > 0 && isMenuOpen) {
                    scrollTo(Math.max(0, scrollRange - dx), 0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 向右拖过一段距离即收起，否则回到打开位置
                if (ev.getX() - downX > scrollRange / 4f) {
                    close();
                } else if (isMenuOpen) {
                    smoothScrollTo(scrollRange, 0);
                }
                break;
        }
        return true;
    }

    /**
     * 开启菜单
     */
    public void open() {
        // Posted so that the scroll runs after a pending layout, which would reset it.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(scrollRange, 0);
            }
        });
        isMenuOpen = true;
        if (openListener != null) {
            openListener.onMenuOpened();
        }
    }

    /**
     * 关闭菜单
     */
    public void close() {
        smoothScrollTo(0, 0);
        isMenuOpen = false;
        if (openListener != null) {
            openListener.onMenuClosed();
        }
    }

    public interface OnMenuOpenListener {
        void onMenuOpened();

        void onMenuClosed();
    }
}

/*
 * Horizontal scroll container that reveals a right-hand menu. Its single LinearLayout child holds
 * the content at index 0 and the menu at index 1; a scroll x of 0 means closed and menuWidth means
 * open. Widths are fixed on the first measure, the scroll resets whenever layout changes, and
 * scrolling shifts the content by the same amount so it stays put while the menu slides over it.
 * Touches feed a GestureDetector that drags only toward closed and flings open or shut when
 * configure allows; open and close update opened, its aliases and the listener.
 */
package com.selvovel.dbm.ui.view;

import com.selvovel.dbm.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.selvovel.AppConfig;
import com.selvovel.dbm.utils.LogUtils2;

@SuppressLint("ClickableViewAccessibility")
public class ClickRightMenu extends HorizontalScrollView {
    /**
     * The content fills the screen width; the menu is the screen width minus the
     * activity_rightMenu_margin dimension.
     */
    private final int contentWidth = AppConfig.screenWidth;
    public boolean opened;
    /** Same value as opened, under the names other screens read. */
    public boolean isOpen;
    public boolean isMenuOpen;
    public boolean menuOpen;
    public MenuOpenListener menuListener;
    private final int menuMargin;
    private int menuWidth;
    private boolean layoutDone;
    private ViewGroup menuView;
    private ViewGroup contentView;
    private ViewGroup scrollContent;
    private GestureDetector gestureDetector;
    private int downX;
    private int downY;
    private boolean isFling;
    private boolean canClose;
    private boolean canOpen;

    public ClickRightMenu(Context context) {
        this(context, null);
    }

    public ClickRightMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuMargin = getContext().getResources().getDimensionPixelSize(R.dimen.activity_rightMenu_margin);
        initGesture();
    }

    public void setOnMenuOpenListener(MenuOpenListener l) {
        this.menuListener = l;
    }

    private void initGesture() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (distanceX < 0) {
                    scrollBy((int) distanceX, 0);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Marks the gesture as a fling so the following up event does not also close the
                // menu.
                isFling = true;
                LogUtils2.logError("zx", "--velocityx:" + velocityX);
                // A rightward fling closes and a leftward fling opens, each only when configure
                // allowed it; both flags start false.
                if (velocityX > 0 && canClose) {
                    close();
                } else if (velocityX < 0 && canOpen) {
                    open();
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs until the first changed layout. The child indexes are fixed, so the first child
        // must be a LinearLayout holding the content and then the menu.
        if (!layoutDone) {
            scrollContent = (LinearLayout) getChildAt(0);
            contentView = (ViewGroup) scrollContent.getChildAt(0);
            menuView = (ViewGroup) scrollContent.getChildAt(1);
            menuWidth = contentWidth - menuMargin;
            contentView.getLayoutParams().width = contentWidth;
            menuView.getLayoutParams().width = menuWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Each layout change resets the scroll to the closed position; layoutDone then stops
            // onMeasure from reassigning widths.
            this.scrollTo(0, 0);
            layoutDone = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event goes to the detector first, so a fling is recorded before the up event is
        // handled below.
        gestureDetector.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                isFling = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LogUtils2.logError("zx--", " isFling:--" + isFling);
                LogUtils2.logError("zx--", " 关闭");
                // A lift or cancel that did not end in a fling closes an opened menu.
                if (!isFling) {
                    close();
                }
                break;
            default:
                break;
        }
        // Always reports the event as consumed, so the rest of the gesture keeps coming to this
        // view.
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The translation equals the scroll offset l, cancelling the scroll for the content. With
        // menuWidth 900 and l 450, scale is 0.5 and the content moves 450 px right, so it stays
        // where it was on screen.
        float scale = l * 1.0f / menuWidth;
        contentView.setTranslationX(menuWidth * scale);
        LogUtils2.logError("zx", "l-- " + l + " oldl " + oldl + " scale " + scale + " getScrollX " + getScrollX());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While closed, touches are never intercepted and go to the children. While open, the view
        // takes over a gesture once it has moved more than 10 px horizontally and further
        // horizontally than vertically.
        if (opened) {
            boolean ret = false;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                    isFling = false;
                    // The down event is fed to the detector here because, after interception, only
                    // the later events of the gesture reach onTouchEvent.
                    gestureDetector.onTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int offsetX = (int) Math.abs(downX - ev.getX());
                    int offsetY = (int) Math.abs(downY - ev.getY());
                    if (offsetX > offsetY && offsetX > 10) {
                        ret = true;
                    }
                    break;
                default:
                    break;
            }
            return ret;
        }
        return false;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // When the view becomes visible again, the scroll matching the current opened state is
        // reapplied without animation.
        if (visibility == VISIBLE) {
            if (opened) {
                this.scrollTo(menuWidth, 0);
            } else {
                this.scrollTo(0, 0);
            }
        }
    }

    public void open() {
        if (!opened) {
            // The scroll is animated, while the listener call and flag change happen at once,
            // before the animation ends.
            smoothScrollTo(menuWidth, 0);
            if (menuListener != null) {
                menuListener.onMenuOpen();
            }
            opened = true;
            syncOpenFlags();
        }
    }

    public void close() {
        if (opened) {
            smoothScrollTo(0, 0);
            if (menuListener != null) {
                menuListener.onMenuClose();
            }
            opened = false;
            syncOpenFlags();
        }
    }

    /**
     * Keeps the alias fields equal to opened, so any new code that changes opened must call this.
     */
    private void syncOpenFlags() {
        isOpen = opened;
        isMenuOpen = opened;
        menuOpen = opened;
    }

    /**
     * openMenu, closeMenu, setMenuState and setup are alternative names that forward to open,
     * close and configure.
     */
    public void openMenu() {
        open();
    }

    public void closeMenu() {
        close();
    }

    /** Whether a fling may open (to the left) and close (to the right) the menu. */
    public void configure(boolean canOpen, boolean canClose) {
        this.canOpen = canOpen;
        this.canClose = canClose;
    }

    public void setMenuState(boolean canOpen, boolean canClose) {
        configure(canOpen, canClose);
    }

    public void setup(boolean canOpen, boolean canClose) {
        configure(canOpen, canClose);
    }

    public interface MenuOpenListener {
        void onMenuOpen();

        void onMenuClose();
    }

    /**
     * Listener that may leave either callback out; hideSideBar / showSideBar are other names of
     * onMenuOpen / onMenuClose (the open menu covers the list's side bar).
     */
    public interface OnMenuOpenListener extends MenuOpenListener {
        @Override
        default void onMenuOpen() {
            hideSideBar();
        }

        @Override
        default void onMenuClose() {
            showSideBar();
        }

        default void hideSideBar() {
        }

        default void showSideBar() {
        }
    }

    /** Listener form with either pair of names; implement one pair. */
    public interface OnMenuStateListener extends MenuOpenListener {
        @Override
        default void onMenuOpen() {
            onMenuOpened();
        }

        @Override
        default void onMenuClose() {
            onMenuClosed();
        }

        default void onMenuOpened() {
        }

        default void onMenuClosed() {
        }
    }
}

/*
 * Slides the last child in and out by scrolling its contents: a scroll of (0, 0) is open, and a
 * full width or height offset toward the gravity side is closed. onLayout snaps the content to the
 * rest position for the opened flag. open() and close() animate there through the Scroller and
 * computeScroll, and notify the state listeners when the flag changes. While the menu is open, a
 * drag along the gravity axis is intercepted and follows the finger in the closing direction. On
 * release it closes if the drag went far or fast enough, and otherwise springs back open, using
 * the velocity that dispatchTouchEvent collects.
 */
package com.selvovel.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * 侧栏菜单
 */
@SuppressLint("ClickableViewAccessibility")
public class ClickMenu extends FrameLayout {
    private Scroller scroller;
    private float downX, downY;
    private int distanceThreshold, velocityThreshold, maxFlingVelocity;
    private int touchSlop;
    private ViewGroup contentView;
    private VelocityTracker velocityTracker;
    private int gravity = Gravity.RIGHT;

    /**
     * Created by the first addStateListener call; notified last-added first.
     */
    public LinkedList<OnMenuStateListener> stateListeners;

    /**
     * open() and close() set this only after the listeners run, so listeners still see the
     * previous value.
     */
    public boolean opened;

    public interface OnMenuStateListener {
        void onOpen();

        void onClose();

    }

    public ClickMenu(Context context) {
        this(context, null);
    }

    public ClickMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        // 滚动器
        scroller = new Scroller(getContext(), new DecelerateInterpolator());
        // 阈值
        float density = getResources().getDisplayMetrics().density;
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
        // Both thresholds are 100 dp, so on a density-3 screen a release closes past 300 px of
        // travel or 300 px/s.
        velocityThreshold = (int) (100.f * density);
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        distanceThreshold = (int) (100.f * density);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The last child must be a ViewGroup or this cast throws; each layout drops any partial
        // drag offset.
        contentView = (ViewGroup) getChildAt(getChildCount() - 1);
        if (opened) {
            contentView.scrollTo(0, 0);
        } else {
            if (gravity == Gravity.LEFT) {
                contentView.scrollTo(getWidth(), 0);
            } else if (gravity == Gravity.RIGHT) {
                // A negative scroll shifts the children right, so for RIGHT the closed content
                // sits one width beyond the right edge.
                contentView.scrollTo(-getWidth(), 0);
            } else if (gravity == Gravity.TOP) {
                contentView.scrollTo(0, getHeight());
            } else if (gravity == Gravity.BOTTOM) {
                contentView.scrollTo(0, -getHeight());
            }
        }
    }

    public void addStateListener(OnMenuStateListener stateListener) {
        if (stateListeners == null) {
            stateListeners = new LinkedList<>();
        }
        stateListeners.add(stateListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        // 获取触碰事件
        case MotionEvent.ACTION_DOWN:
            // The tracker lives from DOWN to UP/CANCEL and only MOVE events feed it. A touch passed
            // on to the views below brings no UP here, and the next DOWN takes a new tracker.
            velocityTracker = VelocityTracker.obtain();
            break;
        case MotionEvent.ACTION_MOVE:
            velocityTracker.addMovement(event);
            break;
        }
        boolean handled = super.dispatchTouchEvent(event);
        int action = event.getAction();
        // Recycling after super lets onTouchEvent read the velocity from this same UP or CANCEL
        // first.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            // 制空，进行对象回收
            velocityTracker.clear();
            velocityTracker.recycle();
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;


        switch (event.getAction()) {
        // 按到界面，记录下标
        case MotionEvent.ACTION_DOWN:
            // Raw screen coordinates, so later distances do not depend on the content's scroll.
            downX = event.getRawX();
            downY = event.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            // 计算当前误差
            float dx = Math.abs(event.getRawX() - downX);
            float dy = Math.abs(event.getRawY() - downY);

            // Only an open menu intercepts, and only a drag mostly along the gravity axis and past
            // the paging slop; for example, horizontal gravity with dx 30, dy 10 and a slop of 16.
            // Stopping the scroller keeps computeScroll from moving the content under the finger.
            if (((gravity == Gravity.LEFT) || (gravity == Gravity.RIGHT)) && opened && dx > touchSlop && dx > dy
                    && contentView != null) {
                scroller.abortAnimation(); // 可拖动调整且误差足够
                intercepted = true;
            } else if (((gravity == Gravity.TOP) || (gravity == Gravity.BOTTOM)) && opened && dy > touchSlop
                    && dx < dy && contentView != null) {
                scroller.abortAnimation();
                intercepted = true;
            }
            break;
        }

        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Velocity is in pixels per second, capped at the system fling maximum, and read for
            // pointer id 0.
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            int velocityX = (int) VelocityTrackerCompat.getXVelocity(velocityTracker, 0);
            int velocityY = (int) VelocityTrackerCompat.getYVelocity(velocityTracker, 0);
            // Absolute distance and speed are compared, so a long or fast release in either
            // direction along the axis closes. Any short, slow release calls open(), even when the
            // menu was closed.
            if ((gravity == Gravity.LEFT || gravity == Gravity.RIGHT)
                    && (Math.abs(downX - event.getRawX()) > distanceThreshold || Math.abs(velocityX) > velocityThreshold)) {
                close();
            } else if ((gravity == Gravity.TOP || gravity == Gravity.BOTTOM)
                    && (Math.abs(downY - event.getRawY()) > distanceThreshold || Math.abs(velocityY) > velocityThreshold)) {
                close();
            } else {
                open();
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // 禁止父容器拦截事件
            getParent().requestDisallowInterceptTouchEvent(true);
            if (opened) { // 如果是已打开才做小动画
                // For LEFT, a touch down at 500 and now at 420 gives scrollTo(80, 0); moves away
                // from the closing side leave the content where it is.
                if (gravity == Gravity.LEFT && downX - event.getRawX() > 0) {
                    contentView.scrollTo((int) (downX - event.getRawX()), 0);
                } else if (gravity == Gravity.RIGHT && downX - event.getRawX() < 0) {
                    contentView.scrollTo((int) (downX - event.getRawX()), 0);
                } else if (gravity == Gravity.TOP && downY - event.getRawY() > 0) {
                    contentView.scrollTo(0, (int) (downY - event.getRawY()));
                } else if (gravity == Gravity.BOTTOM && downY - event.getRawY() < 0) {
                    contentView.scrollTo(0, (int) (downY - event.getRawY()));
                }
            }
            break;
        }

        // A touch that no child takes passes on to the views below, such as the brand list. A drag
        // taken by onInterceptTouchEvent still arrives here up to its UP.
        return super.onTouchEvent(event);
    }

    // 滚动到目标位置
    private void smoothScrollTo(int destX, int destY) {
        if (contentView != null) {
            // Animates from the current scroll to the target over the Scroller's default duration;
            // invalidate leads to computeScroll on the next draw.
            scroller.startScroll(contentView.getScrollX(), contentView.getScrollY(), destX - contentView.getScrollX(),
                    destY - contentView.getScrollY());
            invalidate();
        }
    }

    // 计算已滚动
    @Override
    public void computeScroll() {
        if (contentView != null && scroller.computeScrollOffset()) {
            contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Asks for the next frame, so the scroll goes on until it ends.
            invalidate();
        }
    }

    /**
     * Always animates to (0, 0), but listeners fire only when the flag changes, so repeated calls
     * notify once.
     */
    public void open() {
        smoothScrollTo(0, 0);
        if (!opened) {
            if (stateListeners != null) {
                for (int i = stateListeners.size() - 1; i >= 0; i--) {
                    stateListeners.get(i).onOpen();
                }
            }
            opened = true;
        }
    }

    public void close() {
        // Targets the same closed offsets as onLayout; with any other gravity no scroll starts,
        // but the flag and listeners still change.
        if (gravity == Gravity.LEFT) {
            smoothScrollTo(getWidth(), 0);
        } else if (gravity == Gravity.RIGHT) {
            smoothScrollTo(-getWidth(), 0);
        } else if (gravity == Gravity.TOP) {
            smoothScrollTo(0, getHeight());
        } else if (gravity == Gravity.BOTTOM) {
            smoothScrollTo(0, -getHeight());
        }

        if (opened) {
            if (stateListeners != null) {
                for (int i = stateListeners.size() - 1; i >= 0; i--) {
                    stateListeners.get(i).onClose();
                }
            }
            opened = false;
        }
    }

    /**
     * Takes a Gravity constant; the new direction applies to the rest position at the next layout
     * and to later drags.
     */
    public void setsCrollDirect(final int gravity) {
        this.gravity = gravity;
    }
}

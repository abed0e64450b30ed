// Stand-in for the pulltorefresh library (com.handmark, not served): a layout that wraps one scrollable
// view and reports a pull past its start as a refresh request (the app never pulls from the end).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /**
         * This stub has only two modes, while the pulltorefresh library's Mode also offers
         * PULL_FROM_END, BOTH and MANUAL_REFRESH_ONLY. Pulling from the end is therefore never
         * detected here.
         */
        DISABLED, PULL_FROM_START
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Pull distance (px, before friction) needed to start a refresh. */
    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final ProgressBar headerIndicator;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;

    private float initialY;
    private boolean beingDragged;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerIndicator = newIndicator(context);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(headerIndicator, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Creates the wrapped scrollable view. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode == null ? Mode.DISABLED : mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
        this.onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
        this.onRefreshListener = null;
    }

    /** Ends the refresh started by a pull: hides the indicator. */
    public final void onRefreshComplete() {
        refreshing = false;
        headerIndicator.setVisibility(GONE);
        refreshableView.setTranslationY(0);
    }

    // ---- pull gesture (may start when the wrapped view shows its first content at the top)

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - initialY > touchSlop && !refreshableView.canScrollVertically(-1)) {
                    beingDragged = true;
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!beingDragged) {
            return super.onTouchEvent(event);
        }
        float pulled = (event.getY() - initialY) / FRICTION;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                refreshableView.setTranslationY(Math.max(0, pulled));
                return true;
            case MotionEvent.ACTION_UP:
                beingDragged = false;
                refreshableView.setTranslationY(0);
                if (pulled >= headerThreshold()) {
                    startRefresh();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                refreshableView.setTranslationY(0);
                return true;
            default:
                return true;
        }
    }

    private float headerThreshold() {
        return 64 * getResources().getDisplayMetrics().density;
    }

    private void startRefresh() {
        refreshing = true;
        headerIndicator.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            onRefreshListener2.onPullDownToRefresh(this);
        }
    }

    /**
     * The header here is a bare indeterminate ProgressBar that appears only once a refresh starts.
     * The pulltorefresh library's header is a loading layout with pull and release labels that
     * slides in while the user pulls.
     */
    private static ProgressBar newIndicator(Context context) {
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        bar.setVisibility(GONE);
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        bar.setLayoutParams(lp);
        return bar;
    }
}

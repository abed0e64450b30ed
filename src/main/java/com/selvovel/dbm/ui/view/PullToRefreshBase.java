package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Base of the pull views: holds one content view made by {@link #createView} and turns a drag
 * that starts where {@link #isReadyForPull} allows into {@link #onPull} calls, ending with
 * {@link #onRelease} when the finger lifts.
 * <p>
 * mode tells which end the pull starts from: 0 = the top (dragging down), 1 = the bottom
 * (dragging up). headerView is the view that grows while pulling (the zoom view), and
 * headerContainer the header layout that holds it.
 */
public abstract class PullToRefreshBase extends LinearLayout {

    /** Drag distance is divided by this, so the content follows the finger with resistance. */
    private static final float FRICTION = 2.0f;

    protected View contentView;
    protected View headerView;
    protected ViewGroup headerContainer;
    protected int mode = 0;

    private final int touchSlop;
    private float initialX;
    private float initialY;
    private float lastY;
    private boolean beingDragged;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        contentView = createView(context, attrs);
        if (contentView != null) {
            addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Creates the content view this layout wraps. */
    protected abstract View createView(Context context, AttributeSet attrs);

    /** 0 = vertical pulls. */
    protected abstract int getPullDirection();

    /** Whether the content sits at the end the current mode pulls from. */
    protected abstract boolean isReadyForPull();

    /** Called while pulling; pullDy is the pull distance (negative when pulling down). */
    protected abstract void onPull(float pullDy);

    /** Called once when the finger lifts after a pull. */
    protected abstract void onRelease();

    /** The view that grows with the pull. */
    public void setZoomView(View zoomView) {
        this.headerView = zoomView;
    }

    public void setHeaderContainer(ViewGroup container) {
        this.headerContainer = container;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (headerView == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && beingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                initialY = lastY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                float dx = event.getX() - initialX;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    mode = dy > 0 ? 0 : 1;
                    if (isReadyForPull()) {
                        lastY = event.getY();
                        beingDragged = true;
                    }
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (headerView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    initialY = lastY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    lastY = event.getY();
                    float pull = (initialY - lastY) / FRICTION;
                    // Only pulls away from the end count: down at the top, up at the bottom.
                    if ((mode == 0 && pull > 0) || (mode == 1 && pull < 0)) {
                        pull = 0;
                    }
                    onPull(pull);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    onRelease();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }
}

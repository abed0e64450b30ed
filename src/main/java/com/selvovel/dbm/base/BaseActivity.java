package com.selvovel.dbm.base;

import android.os.Bundle;

import com.selvovel.modules.view.SwipeBackLayout;

/**
 * Base of the content part's screens: the app's BaseActivity (layout id, afterInjectView, status
 * views, page id) that the part's requests also report to as an ApiError.
 * The screens slide back by default: after onCreate the window's content is wrapped in a
 * SwipeBackLayout, unless the screen turned it off with setSwipeBackEnabled(false).
 */
public abstract class BaseActivity extends com.selvovel.baserent.BaseActivity implements ApiError {

    /** Width in dp from the left edge where a back swipe may start. */
    private static final int SWIPE_EDGE_DP = 20;

    private SwipeBack swipeBackLayout;
    private boolean swipeBackEnabled = true;
    private boolean swipeBackAttached;
    private boolean postCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before the screen's own setup, so afterInjectView can already adjust it.
        swipeBackLayout = new SwipeBack(this);
        swipeBackLayout.setEdgeSize((int) (SWIPE_EDGE_DP * getResources().getDisplayMetrics().density));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        postCreated = true;
        attachSwipeBack();
    }

    private void attachSwipeBack() {
        if (swipeBackEnabled && !swipeBackAttached && swipeBackLayout != null) {
            swipeBackLayout.attachToActivity(this);
            swipeBackAttached = true;
        }
    }

    /**
     * Turns sliding back on or off. Off before the layout is attached keeps the content unwrapped;
     * off afterwards leaves no edge to start a swipe from.
     */
    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
        if (swipeBackLayout == null) {
            return;
        }
        if (swipeBackAttached) {
            swipeBackLayout.setBackTriggerWidth(enabled ? swipeBackLayout.edgeSize : 0);
        } else if (postCreated) {
            attachSwipeBack();
        }
    }

    public boolean isSwipeBackEnabled() {
        return swipeBackEnabled;
    }

    public SwipeBack getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * The swipe-back layout with its start edge kept, so that turning sliding back on again
     * restores it.
     */
    public static class SwipeBack extends SwipeBackLayout {
        int edgeSize;

        public SwipeBack(android.content.Context context) {
            super(context, null);
        }

        /** Width in pixels from the left edge where a back swipe may start; 0 turns it off. */
        public void setEdgeSize(int size) {
            edgeSize = size;
            setBackTriggerWidth(size);
        }
    }
}

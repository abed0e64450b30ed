package com.selvovel.dbm.listener;

import android.support.design.widget.AppBarLayout;

/**
 * Tells when a collapsing header becomes fully open (offset 0), closed (scrolled further than the
 * threshold) or in between; each state is reported once when it is entered.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum ExpandState {
        EXPANDED, COLLAPSED, IDLE
    }

    private final int threshold;
    private ExpandState current = ExpandState.IDLE;

    /** Closed only when scrolled all the way up. */
    public AppBarStateListener() {
        this(Integer.MAX_VALUE);
    }

    /** @param threshold how far (px) the header must scroll up to count as closed */
    public AppBarStateListener(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ExpandState state;
        if (verticalOffset == 0) {
            state = ExpandState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= Math.min(threshold, appBarLayout.getTotalScrollRange())) {
            state = ExpandState.COLLAPSED;
        } else {
            state = ExpandState.IDLE;
        }
        if (state != current) {
            current = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, ExpandState state);
}

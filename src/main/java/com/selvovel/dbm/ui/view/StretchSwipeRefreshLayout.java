package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * SwipeRefreshLayout whose pull is judged by a chosen view: once setPathView names one (for
 * example the ScrollView of an empty state laid over the list), the refresh starts only while that
 * view is scrolled to its top. Without it the normal child test applies.
 */
public class StretchSwipeRefreshLayout extends SwipeRefreshLayout {
    private View pathView;

    public StretchSwipeRefreshLayout(Context context) {
        super(context);
    }

    public StretchSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view whose scroll position decides whether a pull may start. */
    public void setPathView(View pathView) {
        this.pathView = pathView;
    }

    @Override
    public boolean canChildScrollUp() {
        if (pathView != null && pathView.getVisibility() == View.VISIBLE) {
            return pathView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}

// Stand-in for the pulltorefresh library's swipe list wrapper (com.handmark extras, not served):
// pull-to-refresh around a SwipeListView, whose first row is the (empty) pull header.
package com.handmark.pulltorefresh.library.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class SBListView extends PullToRefreshBase<SwipeListView> {

    public SBListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeListView createRefreshableView(Context context, AttributeSet attrs) {
        SwipeListView list = new SwipeListView(context);
        View header = new View(context);
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        list.addHeaderView(header, null, false);
        return list;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    /** Ends a running refresh (same as onRefreshComplete). */
    public void stopRefresh() {
        onRefreshComplete();
    }
}

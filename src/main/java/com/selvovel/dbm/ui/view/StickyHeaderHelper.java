package com.selvovel.dbm.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a list header "stuck" at the top: while the header view (a row of the list) is scrolled
 * above the list's top edge or out of the list, the pinned copy (the container) is shown; once the
 * header is back in view, the copy hides.
 */
public class StickyHeaderHelper extends RecyclerView.OnScrollListener {

    private final ViewGroup pinned;
    private final View header;

    public StickyHeaderHelper(ViewGroup pinned, View header) {
        this.pinned = pinned;
        this.header = header;
        if (pinned != null) {
            pinned.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        update(recyclerView);
    }

    public void update(RecyclerView recyclerView) {
        if (pinned == null || header == null) {
            return;
        }
        boolean inList = header.getParent() == recyclerView;
        boolean stick;
        if (inList) {
            stick = header.getTop() < 0;
        } else {
            // Out of the list: stuck only when the list is scrolled past it (not before it comes).
            stick = recyclerView.computeVerticalScrollOffset() > 0 && header.getTop() <= 0;
        }
        pinned.setVisibility(stick ? View.VISIBLE : View.GONE);
    }
}

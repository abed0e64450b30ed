package com.selvovel.dbm.ui.view.excelpanel;

import android.support.v7.widget.RecyclerView;

/**
 * Keeps horizontally scrolling rows in step: every registered list follows the others.
 */
public interface ScrollableRegistry {
    void registerRecyclerView(RecyclerView recycler);
}

package com.selvovel.dbm.ui.view.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Gaps between the items of a list or grid, painted in a colour. includeEdge also puts the gap
 * around the outside. The one-argument form uses a 1px light grey line between rows.
 */
public class SectionItemDecoration extends GridSpacingDecoration {

    public SectionItemDecoration(RecyclerView recyclerView, int color, int size, boolean includeEdge) {
        super(recyclerView.getContext(), size, color, includeEdge);
    }

    public SectionItemDecoration(RecyclerView recyclerView, boolean includeEdge) {
        super(recyclerView.getContext(), 1, 0xffe8ebec, includeEdge);
    }
}

/*
 * Adds a fixed gap before every list item except the first: on the left in a horizontal list, on
 * top in a vertical one.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Offsets the items of a linear list by space px along its orientation (between items only); a
 * negative space makes neighbouring items overlap.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private final LinearLayoutManager layoutManager;
    private final int orientation;
    private final int space;

    public LinearItemDecoration(Context context, LinearLayoutManager layoutManager, int orientation, int space) {
        this.layoutManager = layoutManager;
        this.orientation = orientation;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 gets no gap, and neither does a view without an adapter position (-1).
        if (position <= 0) {
            return;
        }
        // The manager's orientation is read on every call so a change is followed; the
        // constructor's orientation is used only without a manager.
        int currentOrientation = layoutManager != null ? layoutManager.getOrientation() : orientation;
        if (currentOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = space;
        } else {
            outRect.top = space;
        }
    }
}

/*
 * Sets even gaps between RecyclerView cells in getItemOffsets and paints them in onDraw. spanCount
 * and isHorizontalList read the layout manager to choose between a horizontal-list path and a
 * column path. In the column path each cell's share of a gap depends on its column, so every
 * column ends up the same width.
 */
package com.selvovel.dbm.ui.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even gaps between the cells of a grid (or the rows of a list), painted in a colour. With
 * includeEdge the outer border gets the same gap; otherwise only the inner gaps are set.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    protected final int space;
    protected final boolean includeEdge;
    private final Paint paint = new Paint();

    public GridSpacingDecoration(Context context, int space, int color, boolean includeEdge) {
        // A negative size is clamped to 0, which also turns drawing off in onDraw.
        this.space = Math.max(0, space);
        this.includeEdge = includeEdge;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    protected static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        // Any other layout manager, including a plain LinearLayoutManager, counts as one column,
        // so a vertical list takes the column path with column always 0.
        return 1;
    }

    protected static boolean isHorizontalList(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it is excluded here and a horizontal
        // grid goes through the column path.
        return lm instanceof LinearLayoutManager && !(lm instanceof GridLayoutManager)
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (isHorizontalList(parent)) {
            outRect.left = position == 0 && includeEdge ? space : 0;
            outRect.right = space;
            if (includeEdge) {
                outRect.top = space;
                outRect.bottom = space;
            }
            return;
        }
        int spanCount = spanCount(parent);
        // The column is position modulo spanCount, so each item is counted as one span wide.
        int column = position % spanCount;
        if (includeEdge) {
            // Each column gets space*(spanCount+1)/spanCount in total. Example, spanCount 3, space
            // 12: lefts 12, 8, 4 and rights 4, 8, 12, so each inner gap (4+8, 8+4) is 12.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // Example, spanCount 3, space 12: lefts 0, 4, 8 and rights 8, 4, 0, so both inner gaps
            // are 12 and the outer sides get 0. The top gap goes to every row but the first.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A zero size or a colour int of 0 (fully transparent) would show nothing, so drawing is
        // skipped.
        if (space == 0 || paint.getColor() == 0) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            // The bottom strip reaches space past both sides, so it also fills the corner under
            // the side strip.
            c.drawRect(left - space, bottom, right + space, bottom + space, paint);
            c.drawRect(right, top, right + space, bottom, paint);
        }
    }
}

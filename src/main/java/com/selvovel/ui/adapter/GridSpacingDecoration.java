/*
 * Item decoration that gives grid cells equal gaps and paints the gap area in one colour.
 * getItemOffsets splits the spacing between each cell's left and right insets according to its
 * column, with or without an outer border, and onDraw fills the four decoration strips around
 * every visible child with dividerPaint.
 */
package com.selvovel.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private boolean includeEdge = true;
    private Paint dividerPaint;

    private int color = 0xFFEBE9E9;
    private int spacing = 0;

    private Rect bounds;

    public GridSpacingDecoration(int color, int space, boolean includeEdge) {
        this.color = color;
        this.spacing = space;
        this.includeEdge = includeEdge;
        init();
    }

    public void init() {
        bounds = new Rect();
        dividerPaint = new Paint();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int pos = layoutManager.getPosition(view);
        // Other layout managers count as one column, so with includeEdge each item gets the full
        // spacing on both sides, and without it none.
        int spanCount = 1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        if (includeEdge) {
            if (spanCount > pos) {
                // top edge
                outRect.top = spacing;
            }
            // item bottom
            outRect.bottom = spacing;
            // calc equals spacing / spanCount. With spacing 12 and 3 columns calc is 4, and
            // columns 0, 1, 2 get left/right of 12/4, 8/8 and 4/12, so every gap, the outer ones
            // included, is 12.
            float calc = (float) spacing * (spanCount + 1) / spanCount - spacing;
            // item left
            int column = pos % spanCount;
            // The column is derived from adapter position alone, so item span sizes play no part.
            outRect.left = (int) (spacing - column * calc);
            // item right
            outRect.right = (int) ((column + 1) * calc);

        } else {
            if (spanCount > pos) {
                // top edge
                outRect.top = 0;
            } else {
                outRect.top = spacing;
            }
            // Again spacing / spanCount, but without outer gaps: with spacing 12 and 3 columns,
            // columns 0, 1, 2 get 0/8, 4/4 and 8/0, so inner gaps are 12 and the edges 0.
            float calc = (float) spacing - (float) spacing * (spanCount - 1) / spanCount;
            // item left
            int column = pos % spanCount;
            outRect.left = (int) (column * calc);
            // item right
            outRect.right = (int) (spacing - (column + 1) * calc);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        dividerPaint.setColor(color);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int left = childView.getLeft();
            int top = childView.getTop();
            int right = childView.getRight();
            int bottom = childView.getBottom();
            // The layout manager reports the insets from all decorations on the child, and each
            // strip fills that inset beside the child's edge.
            int bm = layoutManager.getBottomDecorationHeight(childView);
            int rm = layoutManager.getRightDecorationWidth(childView);
            int tm = layoutManager.getTopDecorationHeight(childView);
            int lm = layoutManager.getLeftDecorationWidth(childView);
            //  left
            bounds.bottom = bottom;
            bounds.top = top;
            bounds.left = left - lm;
            bounds.right = left;
            c.drawRect(bounds, dividerPaint);
            //  right
            bounds.right = right + rm;
            bounds.left = right;
            c.drawRect(bounds, dividerPaint);
            // top
            bounds.left = left - lm;
            // bounds.right is still right + rm from the right strip, so the top and bottom strips
            // reach across the corners.
            bounds.top = top - tm;
            bounds.bottom = top;
            c.drawRect(bounds, dividerPaint);
            // bottom
            bounds.top = bottom;
            bounds.bottom = bottom + bm;
            c.drawRect(bounds, dividerPaint);
        }
    }
}

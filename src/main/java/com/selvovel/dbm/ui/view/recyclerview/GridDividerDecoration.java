package com.selvovel.dbm.ui.view.recyclerview;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Divider lines of a picture grid: cells are separated by size px of colour.
 */
public class GridDividerDecoration extends GridSpacingDecoration {

    /** colorRes is a colour resource id. */
    public GridDividerDecoration(Context context, int size, int colorRes) {
        super(context, size, ContextCompat.getColor(context, colorRes), false);
    }

    /** color is a colour value; includeEdge adds the gap around the grid too. */
    public GridDividerDecoration(Context context, int size, int color, boolean includeEdge) {
        super(context, size, color, includeEdge);
    }
}

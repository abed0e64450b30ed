package com.selvovel.dbm.ui.view.excelpanel;

import android.support.v7.widget.RecyclerView;

/**
 * Adapter of the fixed left column of an ExcelPanel (one cell per row, leftCellWidth wide).
 */
public abstract class ExcelListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected int leftCellWidth;

    public void setLeftCellWidth(int leftCellWidth) {
        this.leftCellWidth = leftCellWidth;
    }
}

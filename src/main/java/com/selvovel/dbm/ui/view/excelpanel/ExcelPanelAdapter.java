package com.selvovel.dbm.ui.view.excelpanel;

import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;

/**
 * Data side of an ExcelPanel: the left column (getListAdapter), the title row (getTitleAdapter)
 * and the content rows (getContentAdapter, whose section rows stay pinned). Each content row is a
 * horizontal list; it registers itself with the panel's ScrollableRegistry so all rows and the
 * title scroll together, and it starts at the last synced position.
 */
public abstract class ExcelPanelAdapter {

    /** Content rows: a list adapter that also tells which view types are pinned section rows. */
    public abstract static class ContentAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
            implements PinnedSectionRecycleView.Pinable {
    }

    protected boolean single;
    protected int leftCellWidth;
    protected ScrollableRegistry scrollableRegistry;
    protected ExcelPanel excelPanel;
    private int syncPosition;
    private int syncOffset;

    public abstract ExcelListAdapter getListAdapter();

    public abstract RecyclerView.Adapter getTitleAdapter();

    public abstract ContentAdapter getContentAdapter();

    /** Single mode: one column of values, the title row spans the full width. */
    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setLeftCellWidth(int leftCellWidth) {
        this.leftCellWidth = leftCellWidth;
        ExcelListAdapter list = getListAdapter();
        if (list != null) {
            list.setLeftCellWidth(leftCellWidth);
        }
    }

    public void setScrollableRegistry(ScrollableRegistry registry) {
        this.scrollableRegistry = registry;
    }

    public void setExcelPanel(ExcelPanel panel) {
        this.excelPanel = panel;
    }

    /** Registers a content row so it scrolls with the others, and moves it to the synced place. */
    protected void registerRow(RecyclerView row) {
        if (scrollableRegistry != null) {
            scrollableRegistry.registerRecyclerView(row);
        }
        if (row.getLayoutManager() instanceof android.support.v7.widget.LinearLayoutManager) {
            ((android.support.v7.widget.LinearLayoutManager) row.getLayoutManager()).scrollToPositionWithOffset(syncPosition, syncOffset);
        }
    }

    /** The panel scrolled horizontally to position/offset; rows bound later start there. */
    public void syncScroll(int position, int offset) {
        this.syncPosition = position;
        this.syncOffset = offset;
    }
}

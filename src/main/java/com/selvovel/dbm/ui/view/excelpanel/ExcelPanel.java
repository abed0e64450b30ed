/*
 * Lays out a spreadsheet-style grid from three RecyclerViews: a horizontal title row shifted right
 * by leftCellWidth, a fixed left column leftCellWidth wide, and a full-size pinned content list.
 * Vertical scrolling of the left column or the content list goes through one shared listener to
 * scrollListTo, which moves both lists. Horizontal scrolling of the title row, or of any row added
 * through registerRecyclerView, goes through scrollListener to scrollAllTo. scrollAllTo moves
 * every synced view and the adapter's rows to the same position and left offset. setAdapter must
 * come before setSingle, because setSingle calls the adapter.
 */
package com.selvovel.dbm.ui.view.excelpanel;

import com.selvovel.dbm.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;
import com.selvovel.dbm.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>ExcelPanel</h1>
 * <p>表格布局</p>
 * <p>Excel格式的布局，分为标题行（title）、内容区（content）以及左侧固定的一列</p>
 */
public class ExcelPanel extends RelativeLayout implements ScrollableRegistry {
    /**
     * Views kept in horizontal step. resetSyncedViews leaves only the title row here, and
     * registerRecyclerView appends rows without duplicates.
     */
    private List<RecyclerView> syncedViews = new ArrayList<>();

    private PinnedSectionRecycleView pinnedRecycler;

    // 同步横向滚动
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Example: if item 3 is the first visible item and its left edge sits at -40 px, every
            // synced view puts item 3 at -40, so the columns line up even in the middle of a cell.
            // If nothing is laid out, findViewByPosition returns null and no sync happens.
            int fpos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            View fposView = recyclerView.getLayoutManager().findViewByPosition(fpos);
            if (fposView != null) {
                int fpoxTop = fposView.getLeft();
                scrollAllTo(fpos, fpoxTop);
            }
        }
    };

    private RecyclerView listRecycler;
    private RecyclerView titleRecycler;

    private boolean single;
    private int leftCellWidth;
    private ExcelPanelAdapter adapter;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.ExcelPanel, 0, 0
        );

        try {
            // The width comes from the left_cell_width attribute, or 56dp converted to pixels if
            // it is not set. recycle runs in finally so the TypedArray is returned even if reading
            // fails.
            leftCellWidth = (int) a.getDimension(R.styleable.ExcelPanel_left_cell_width, ScreenUtils.dip2px(getContext(), 56.0F));
        } finally {
            a.recycle();
        }

        // 同步纵向滚动
        final RecyclerView.OnScrollListener verticalScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Whichever vertical list scrolls reports its first visible position and that
                // item's top, and scrollListTo sets both lists to it, for example position 5 at
                // -20 px.
                int fpos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                View fposView = recyclerView.getLayoutManager().findViewByPosition(fpos);
                if (fposView != null) {
                    int fpoxTop = fposView.getTop();
                    scrollListTo(fpos, fpoxTop);
                }
            }
        };

        titleRecycler = new RecyclerView(getContext());
        titleRecycler.setId(R.id.rvTitle);
        titleRecycler.setLayoutManager(ensureHorizontalLayoutManager(titleRecycler));
        titleRecycler.addOnScrollListener(scrollListener);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = leftCellWidth;
        titleRecycler.setLayoutParams(layoutParams);
        addView(titleRecycler);

        listRecycler = new RecyclerView(getContext());
        listRecycler.setLayoutManager(ensureVerticalLayoutManager(listRecycler));
        listRecycler.addOnScrollListener(verticalScrollListener);
        RelativeLayout.LayoutParams listParams = new LayoutParams(leftCellWidth, LayoutParams.MATCH_PARENT);
        listRecycler.setId(R.id.rvList);
        listRecycler.setLayoutParams(listParams);
        addView(listRecycler);

        // Added after the other two recyclers, so RelativeLayout draws it above them. It shares
        // the vertical listener so it stays in step with the left column.
        pinnedRecycler = new PinnedSectionRecycleView(getContext());
        pinnedRecycler.setLayoutManager(ensureVerticalLayoutManager(pinnedRecycler));
        pinnedRecycler.addOnScrollListener(verticalScrollListener);
        pinnedRecycler.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pinnedRecycler.setShadowVisible(false);
        pinnedRecycler.setHorizontalRange(leftCellWidth, Integer.MAX_VALUE);
        addView(pinnedRecycler);

        // Must run last, because it reads titleRecycler and scrolls listRecycler and
        // pinnedRecycler, which are only assigned above.
        resetSyncedViews();
    }

    /**
     * Reuses the recycler's existing layout manager, or else creates a vertical
     * LinearLayoutManager. The scroll code casts managers to LinearLayoutManager, so a reused
     * manager must be of that type.
     */
    protected RecyclerView.LayoutManager ensureVerticalLayoutManager(RecyclerView recycler) {
        RecyclerView.LayoutManager lm;
        if (recycler != null && recycler.getLayoutManager() != null) {
            lm = recycler.getLayoutManager();
        } else {
            lm = new LinearLayoutManager(getContext());
            ((LinearLayoutManager) lm).setOrientation(LinearLayoutManager.VERTICAL);
        }
        return lm;
    }

    private RecyclerView.LayoutManager ensureHorizontalLayoutManager(RecyclerView recycler) {
        RecyclerView.LayoutManager lm;
        if (recycler != null && recycler.getLayoutManager() != null) {
            lm = recycler.getLayoutManager();
        } else {
            lm = new LinearLayoutManager(getContext());
            ((LinearLayoutManager) lm).setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        return lm;
    }

    /**
     * Puts the same row at the same top offset in both vertical lists, so the left-column cells
     * stay aligned with the content rows.
     */
    public void scrollListTo(int fpos, int fpostop) {
        pinnedRecycler.getLayoutManager().scrollToPositionWithOffset(fpos, fpostop);
        ((LinearLayoutManager) listRecycler.getLayoutManager()).scrollToPositionWithOffset(fpos, fpostop);
    }

    /**
     * The null check matters because the constructor reaches this through resetSyncedViews before
     * any adapter is set.
     */
    public void scrollAllTo(int position, int offset) {
        for (RecyclerView view : syncedViews) {
            ((LinearLayoutManager) view.getLayoutManager()).scrollToPositionWithOffset(position, offset);
        }
        if (adapter != null) {
            adapter.syncScroll(position, offset);
        }
    }

    /**
     * A null adapter is ignored and the previous one stays bound. The single flag, the cell width
     * and this panel are passed to the adapter before bindAdapters gives its sub-adapters to the
     * recyclers.
     */
    public void setAdapter(ExcelPanelAdapter adapter) {
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        this.adapter.setSingle(this.single);
        this.adapter.setLeftCellWidth(leftCellWidth);
        this.adapter.setScrollableRegistry(this);
        this.adapter.setExcelPanel(this);
        bindAdapters();
    }

    private void bindAdapters() {
        if (listRecycler != null) {
            final ExcelListAdapter listAdapter = adapter.getListAdapter();
            listRecycler.setAdapter(listAdapter);
        }

        if (titleRecycler != null) {
            titleRecycler.setAdapter(adapter.getTitleAdapter());
        }

        if (pinnedRecycler != null) {
            pinnedRecycler.setAdapter(adapter.getContentAdapter());
            pinnedRecycler.setPinable(adapter.getContentAdapter());
        }
    }

    @Override
    public void registerRecyclerView(RecyclerView recycler) {
        // The contains check stops a row from being synced twice. Removing the listener before
        // adding it keeps exactly one copy attached, even if the row already had it.
        if (!syncedViews.contains(recycler)) {
            recycler.removeOnScrollListener(scrollListener);
            recycler.addOnScrollListener(scrollListener);
            this.syncedViews.add(recycler);
        }
    }

    /**
     * Drops all registered rows, keeps only the title row, and scrolls both axes back to position
     * 0 with no offset.
     */
    public void resetSyncedViews() {
        this.syncedViews.clear();
        this.syncedViews.add(titleRecycler);
        scrollListTo(0, 0);
        scrollAllTo(0, 0);
    }

    /**
     * Needs setAdapter first. Only true changes the layout: the title row's left margin becomes 0,
     * so it spans the full width. false keeps the current margin.
     */
    public void setSingle(boolean single) {
        this.single = single;
        adapter.setSingle(single);
        if (single) {
            ((LayoutParams) titleRecycler.getLayoutParams()).leftMargin = 0;
        }
    }

    /**
     * Pushes the left column and the content list down by height pixels. The title row's top is
     * not changed.
     */
    public void setExcelHeight(int height) {
        ((LayoutParams) listRecycler.getLayoutParams()).topMargin = height;
        ((LayoutParams) pinnedRecycler.getLayoutParams()).topMargin = height;
    }
}

/*
 * Feeds the three parts of an ExcelPanelAdapter table from two lists. models gives the columns,
 * and rows has one entry per table row, either a group (ClassInfo) or a parameter (ParamItem). The
 * left, title and content adapters all read these same lists, so changes go through setData, which
 * notifies all three together. Whether a row is a header comes from the parallel itemTypes list
 * where that list reaches, and otherwise from the row's class. Each content item row is its own
 * horizontal RecyclerView with one cell per model, handed to registerRow.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.brand.ModelInfoEntity;
import com.selvovel.dbm.ui.view.excelpanel.ExcelListAdapter;
import com.selvovel.dbm.ui.view.excelpanel.ExcelPanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameter table of CompareDetailActivity: a title row with one column per model, a left
 * column with the parameter names, and content rows with each model's value. Group header rows
 * (item type 0) span the table and stay pinned while scrolling.
 */
public class ParamAdapter extends ExcelPanelAdapter {

    /**
     * Default column width in dp, used unless a single column can fill the panel.
     */
    private static final int CELL_DP = 110;

    private final Context context;
    private List<ModelInfoEntity.ModelInfo> models = new ArrayList<>();
    private List<Object> rows = new ArrayList<>();
    private List<Integer> itemTypes = new ArrayList<>();
    private String seriesId, modelId;
    private int sourceType;

    private final LeftAdapter leftAdapter = new LeftAdapter();
    private final TitleAdapter titleAdapter = new TitleAdapter();
    private final RowsAdapter rowsAdapter = new RowsAdapter();

    public ParamAdapter(Context context) {
        this.context = context;
    }

    /** Where the page was opened from: 1 series, 2 one model, 3 comparison. */
    public void setSource(String seriesId, String modelId, int sourceType) {
        this.seriesId = seriesId;
        this.modelId = modelId;
        this.sourceType = sourceType;
    }

    /** 0: a group header; n > 0: the n-th item of its group. Runs parallel to the data rows. */
    public void setItemTypes(List<Integer> itemTypes) {
        // null becomes an empty list, so isHeader falls back to the class test for every row. This
        // does not notify, so call it before setData.
        this.itemTypes = itemTypes == null ? new ArrayList<Integer>() : itemTypes;
    }

    public void setData(List<ModelInfoEntity.ModelInfo> models, List<Object> rows) {
        // Null lists become empty ones, so every part of the table shows 0 rows or columns.
        this.models = models == null ? new ArrayList<ModelInfoEntity.ModelInfo>() : models;
        this.rows = rows == null ? new ArrayList<Object>() : rows;
        leftAdapter.notifyDataSetChanged();
        titleAdapter.notifyDataSetChanged();
        rowsAdapter.notifyDataSetChanged();
    }

    @Override
    public ExcelListAdapter getListAdapter() {
        return leftAdapter;
    }

    @Override
    public RecyclerView.Adapter getTitleAdapter() {
        return titleAdapter;
    }

    @Override
    public ContentAdapter getContentAdapter() {
        return rowsAdapter;
    }

    private boolean isHeader(int position) {
        // With itemTypes [0, 1, 2] and 5 rows, positions 0 to 2 use the types (only 0 is a
        // header), and positions 3 and 4 use the class test. The types and the row classes must
        // agree, because view types come from this test while binding goes by class.
        return position < itemTypes.size() ? itemTypes.get(position) == 0 : rows.get(position) instanceof ModelInfoEntity.ClassInfo;
    }

    private int px(int dp) {
        // At density 3.0, 110dp becomes 330px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    private int cellWidth() {
        // In single mode, once the panel has been measured, the column fills the width beyond the
        // left column; a 1080px panel with a 300px left column gives 780. A width of 0 before
        // layout falls back to the default.
        if (single && excelPanel != null && excelPanel.getWidth() > 0) {
            return excelPanel.getWidth() - leftCellWidth;
        }
        return px(CELL_DP);
    }

    private TextView cell(int width, int height, int sp, String color, String bg) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(px(4), 0, px(4), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setBackgroundColor(Color.parseColor(bg));
        // Long values wrap to at most two lines, so cells keep their fixed heights.
        tv.setMaxLines(2);
        return tv;
    }

    /**
     * One concrete holder for every cell, because RecyclerView.ViewHolder is abstract.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        Holder(android.view.View v) {
            super(v);
        }
    }

    /** Left column: group names on header rows, parameter names on item rows. */
    private class LeftAdapter extends ExcelListAdapter<Holder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(cell(leftCellWidth, px(44), 12, "#666666", "#F7F7F7"));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Object row = rows.get(position);
            // The height is set on every bind because this adapter has only one view type, so the
            // same holder can switch between header and item positions.
            holder.itemView.getLayoutParams().height = isHeader(position) ? px(36) : px(44);
            ((TextView) holder.itemView).setText(row instanceof ModelInfoEntity.ClassInfo ? ""
                    : ((ModelInfoEntity.ParamItem) row).name);
        }
    }

    /** Title row: one cell per model. */
    private class TitleAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public int getItemCount() {
            return models.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Title cells use the same cellWidth as the content cells, so each model's column
            // lines up.
            return new Holder(cell(cellWidth(), px(56), 13, "#1B1B1B", "#FFFFFF"));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ModelInfoEntity.ModelInfo m = models.get(position);
            ((TextView) holder.itemView).setText(m == null ? "" : m.mode_name);
        }
    }

    /** Content: header rows (pinned) show the group name; item rows scroll with the title. */
    private class RowsAdapter extends ContentAdapter<Holder> {
        /**
         * Separate view types keep RecyclerView from giving a header's TextView holder to an item
         * row, which needs a RecyclerView.
         */
        private static final int TYPE_HEADER = 1, TYPE_ITEM = 2;

        @Override
        public boolean isPinable(int viewType) {
            // Only header rows are pinned; item rows scroll.
            return viewType == TYPE_HEADER;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return isHeader(position) ? TYPE_HEADER : TYPE_ITEM;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // A header spans the whole content width, with its text left-aligned after a 12dp
                // indent.
                TextView tv = cell(ViewGroup.LayoutParams.MATCH_PARENT, px(36), 14, "#1B1B1B", "#EEEEEE");
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(px(12), 0, 0, 0);
                return new Holder(tv);
            }
            RecyclerView row = new RecyclerView(context);
            // Starts where the title row starts (right of the left column), so a cell's left edge
            // means the same in both and the panel can sync them by it.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px(44));
            params.leftMargin = leftCellWidth;
            row.setLayoutParams(params);
            row.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Object data = rows.get(position);
            if (data instanceof ModelInfoEntity.ClassInfo) {
                ((TextView) holder.itemView).setText(((ModelInfoEntity.ClassInfo) data).name);
                return;
            }
            final ModelInfoEntity.ParamItem item = (ModelInfoEntity.ParamItem) data;
            RecyclerView row = (RecyclerView) holder.itemView;
            // Each bind creates a new inner adapter that captures this row's item. Its cells use
            // cellWidth, so they match the title cells.
            row.setAdapter(new RecyclerView.Adapter<Holder>() {
                @Override
                public int getItemCount() {
                    return models.size();
                }

                @Override
                public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new Holder(cell(cellWidth(), px(44), 12, "#333333", "#FFFFFF"));
                }

                @Override
                public void onBindViewHolder(Holder h, int i) {
                    // Missing or short value lists show "-". With 3 models and 2 values, the third
                    // cell shows "-".
                    String v = item.values != null && i < item.values.size() ? item.values.get(i) : "-";
                    ((TextView) h.itemView).setText(v);
                }
            });
            // Every bind hands the row to registerRow, including when a recycled row is bound
            // again.
            registerRow(row);
        }
    }
}

/*
 * Extends the brand list with two grid row types. In the first four rows, an entity with itemType
 * 1 at position 1 becomes the hot grid, and one at position 0, 2 or 3 becomes a car level grid;
 * every other row goes to BrandListAdapter unchanged. The grids are rebuilt on each bind from
 * seriesList and levelList, so after the setters run, call refresh or clearData to redraw. A hot
 * cell reports its brand through the OnBrandSelectListener; a level cell starts
 * SelectModelSeriesActivity itself.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.brand.CarBrandEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.activity.SelectModelSeriesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The brand list of the search home and the new-car brand page: its first four rows are the
 * "hot" header, a grid of hot entries, the "car level" header and a grid of car levels; then
 * letter headers and brand rows as in BrandListAdapter. A hot entry selects its brand (the
 * series menu opens); a car level opens that level's series.
 */
public class BrandAdapter extends BrandListAdapter {

    /**
     * These two types are caught in onCreateViewHolder and onBindViewHolder before anything is
     * passed to the parent.
     */
    private static final int TYPE_HOT = 2, TYPE_LEVEL = 3;
    private static final int COLUMNS = 4;

    /** Brand chosen in the hot grid; the two names are the same call. */
    public interface OnBrandSelectListener {
        /**
         * By default onBrandSelected forwards to onBrandSelect, which does nothing, so a listener
         * may implement either one; overriding onBrandSelected replaces the forward.
         */
        default void onBrandSelected(String brandId, String brandName) {
            onBrandSelect(brandId, brandName);
        }

        default void onBrandSelect(String brandId, String brandName) {
        }
    }

    private final Context context;
    /**
     * The entries are copied into these lists, so the caller's lists are not held.
     */
    private final List<SearchRecommendEntity> seriesList = new ArrayList<>();
    private final List<SearchRecommendEntity> levelList = new ArrayList<>();
    private OnBrandSelectListener onBrandSelectListener;

    public BrandAdapter(Context context, List<CarBrandEntity> items) {
        super(context, items);
        this.context = context;
    }

    public void setOnBrandSelectListener(OnBrandSelectListener listener) {
        this.onBrandSelectListener = listener;
    }

    public void setSeriesList(List<SearchRecommendEntity> list) {
        // Neither setter notifies the RecyclerView, so the grids change only on the next refresh
        // or rebind.
        seriesList.clear();
        if (list != null) {
            seriesList.addAll(list);
        }
    }

    /**
     * Same as setSeriesList, under a second name; setCarLevels below does the same for
     * setLevelList.
     */
    public void setCarSeries(List<SearchRecommendEntity> list) {
        setSeriesList(list);
    }

    public void setLevelList(List<SearchRecommendEntity> list) {
        levelList.clear();
        if (list != null) {
            levelList.addAll(list);
        }
    }

    public void setCarLevels(List<SearchRecommendEntity> list) {
        setLevelList(list);
    }

    /** Empties the hot and level grids; the brand rows are the caller's list. */
    public void clearData() {
        seriesList.clear();
        levelList.clear();
        notifyDataSetChanged();
    }

    /**
     * Same as clearData, under a second name.
     */
    public void clearAll() {
        clearData();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public int getLetterPosition(String letter) {
        // Passes the lookup to the parent's letter index.
        return getPositionForLetter(letter);
    }

    @Override
    public int getItemViewType(int position) {
        CarBrandEntity e = getItem(position);
        // For example, with itemType 1 entities at positions 1 and 3, position 1 gives TYPE_HOT
        // and position 3 gives TYPE_LEVEL; an itemType 1 entity at position 6 falls through to the
        // parent.
        if (e != null && e.itemType == 1 && position < 4) {
            return position == 1 ? TYPE_HOT : TYPE_LEVEL;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_HOT && viewType != TYPE_LEVEL) {
            return super.onCreateViewHolder(parent, viewType);
        }
        float d = context.getResources().getDisplayMetrics().density;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        grid.setPadding((int) (8 * d), (int) (6 * d), (int) (8 * d), (int) (6 * d));
        grid.setBackgroundColor(Color.WHITE);
        grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(grid) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type != TYPE_HOT && type != TYPE_LEVEL) {
            super.onBindViewHolder(holder, position);
            return;
        }
        GridLayout grid = (GridLayout) holder.itemView;
        // A recycled grid may hold another list's cells, so they are removed and rebuilt from
        // scratch.
        grid.removeAllViews();
        float d = context.getResources().getDisplayMetrics().density;
        // The 16dp taken off matches the grid's 8dp side paddings; at 1080 px wide and density 3
        // each cell is (1080 - 48) / 4 = 258 px.
        int cell = (context.getResources().getDisplayMetrics().widthPixels - (int) (16 * d)) / COLUMNS;
        final boolean hot = type == TYPE_HOT;
        // Four cells fill a grid row and further entries wrap onto new rows; an empty list leaves
        // only the padding.
        for (final SearchRecommendEntity entity : hot ? seriesList : levelList) {
            TextView tv = new TextView(context);
            tv.setText(entity.getText());
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#333333"));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cell;
            lp.height = (int) (36 * d);
            grid.addView(tv, lp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hot) {
                        if (onBrandSelectListener != null) {
                            // The hot entry's text is sent as the brand name together with its
                            // brand id.
                            onBrandSelectListener.onBrandSelected(entity.getBrand_id(), entity.getText());
                        }
                    } else {
                        // The level's text goes in as both title and name, with its type_id, so
                        // the new screen knows which level to list.
                        context.startActivity(new Intent(context, SelectModelSeriesActivity.class)
                                .putExtra("title", entity.getText())
                                .putExtra("type_id", entity.getType_id())
                                .putExtra("name", entity.getText()));
                    }
                }
            });
        }
    }
}

package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.selvovel.dbm.model.entity.SearchCarlevelSeriesEntity;

import java.util.List;

/**
 * Series of a car level, grouped by maker: group rows (itemType 1, pinned while scrolling) and
 * series rows (name and price). Taps go to the item listener with the row's position.
 */
public class SeriesAdapter extends PinnedTextAdapter<SearchCarlevelSeriesEntity> {

    private static final int TYPE_GROUP = 1;

    public SeriesAdapter(List<SearchCarlevelSeriesEntity> items, Context context) {
        super(context, items, TYPE_GROUP);
    }

    @Override
    protected boolean isSection(SearchCarlevelSeriesEntity e) {
        return e.itemType == 1;
    }

    @Override
    protected CharSequence text(SearchCarlevelSeriesEntity e) {
        return e.itemType == 1 ? e.makename : e.seriename + (TextUtils.isEmpty(e.price) ? "" : "   " + e.price);
    }
}

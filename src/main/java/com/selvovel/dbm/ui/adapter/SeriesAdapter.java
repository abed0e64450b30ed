package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.SearchCarlevelSeriesEntity;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;

import java.util.List;

/**
 * Series of a car level, grouped by maker: group rows (itemType 1, pinned while scrolling) and
 * series rows (name and price). Taps go to the item listener with the row's position.
 */
public class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedSectionRecycleView.Pinable {

    private static final int TYPE_SERIES = 0, TYPE_GROUP = 1;

    private final List<SearchCarlevelSeriesEntity> items;
    private final Context context;
    private AdapterView.OnItemClickListener onItemClickListener;

    public SeriesAdapter(List<SearchCarlevelSeriesEntity> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public boolean isPinable(int viewType) {
        return viewType == TYPE_GROUP;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType == 1 ? TYPE_GROUP : TYPE_SERIES;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        float d = context.getResources().getDisplayMetrics().density;
        boolean group = viewType == TYPE_GROUP;
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding((int) (12 * d), (int) ((group ? 6 : 12) * d), (int) (12 * d), (int) ((group ? 6 : 12) * d));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, group ? 13 : 15);
        tv.setTextColor(Color.parseColor(group ? "#666666" : "#1B1B1B"));
        tv.setBackgroundColor(Color.parseColor(group ? "#F5F5F5" : "#FFFFFF"));
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SearchCarlevelSeriesEntity e = items.get(position);
        TextView tv = (TextView) holder.itemView;
        if (e.itemType == 1) {
            tv.setText(e.makename);
            tv.setOnClickListener(null);
            return;
        }
        tv.setText(e.seriename + (TextUtils.isEmpty(e.price) ? "" : "   " + e.price));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(null, v, pos, pos);
                }
            }
        });
    }
}

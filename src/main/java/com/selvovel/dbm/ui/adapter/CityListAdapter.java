package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.CityEntity;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;

import java.util.List;

/**
 * The city picker's rows (CityEntity.type): 0 a letter header (pinned while scrolling), 1 a group
 * of cities, three a line, each a button; 3 a footer note. A tapped city is reported.
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PinnedSectionRecycleView.Pinable {

    public interface OnCityItemClickListener {
        void onItemClick(CityEntity cityEntity);
    }

    private static final int PER_LINE = 3;

    private final Context context;
    private final List<CityEntity> items;
    private OnCityItemClickListener listener;

    public CityListAdapter(Context context, List<CityEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public List<CityEntity> getItems() {
        return items;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /** The position of the letter's header row, or 0 when there is none. */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < items.size(); i++) {
            CityEntity item = items.get(i);
            if (item.type == 0 && TextUtils.equals(item.title, letter)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public boolean isPinable(int viewType) {
        return viewType == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.account_item_city_group
                : viewType == 0 ? R.layout.account_item_city_header : R.layout.account_item_city_footer;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityEntity item = items.get(position);
        if (item.type != 1) {
            ((TextView) holder.itemView).setText(item.title);
            return;
        }
        LinearLayout group = (LinearLayout) holder.itemView;
        group.removeAllViews();
        List<CityEntity> cities = item.citys;
        int count = cities == null ? 0 : cities.size();
        LinearLayout line = null;
        for (int i = 0; i < count; i++) {
            if (i % PER_LINE == 0) {
                line = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.account_item_city_line, group, false);
                group.addView(line);
            }
            final CityEntity city = cities.get(i);
            TextView button = (TextView) LayoutInflater.from(context).inflate(R.layout.account_item_city_button, line, false);
            button.setText(city.getCityname());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(city);
                    }
                }
            });
            line.addView(button);
        }
    }
}

package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.brand.CarModelEntity;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;

import java.util.List;

/**
 * Rows of the model-year picker: year headers (itemType 0, pinned while scrolling) and models
 * (itemType 1). Taps go to the item listener with the row's position.
 */
public class CarModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedSectionRecycleView.Pinable {

    private static final int TYPE_HEADER = 0, TYPE_MODEL = 1;

    private final Context context;
    private final List<CarModelEntity> items;
    private AdapterView.OnItemClickListener onItemClickListener;

    public CarModelAdapter(Context context, List<CarModelEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public boolean isPinable(int viewType) {
        return viewType == TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType() == 0 ? TYPE_HEADER : TYPE_MODEL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        float d = context.getResources().getDisplayMetrics().density;
        boolean header = viewType == TYPE_HEADER;
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding((int) (12 * d), (int) ((header ? 6 : 12) * d), (int) (12 * d), (int) ((header ? 6 : 12) * d));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, header ? 13 : 15);
        tv.setTextColor(Color.parseColor(header ? "#666666" : "#1B1B1B"));
        tv.setBackgroundColor(Color.parseColor(header ? "#F5F5F5" : "#FFFFFF"));
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CarModelEntity e = items.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setText(e.getModelname());
        if (e.getItemType() == 0) {
            tv.setOnClickListener(null);
            return;
        }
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

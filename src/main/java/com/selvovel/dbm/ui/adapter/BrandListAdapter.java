package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.brand.CarBrandEntity;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/**
 * The brand list of the new-car home: letter rows (itemType 0, pinned) and brand rows (logo and
 * name). Taps go to the item listener with the list position (the caller's list may carry headers
 * in front, so the listener gets the position the RecyclerView reports).
 */
public class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedSectionRecycleView.Pinable {

    private static final int TYPE_LETTER = 0, TYPE_BRAND = 1;

    private final Context context;
    private final List<CarBrandEntity> items;
    private AdapterView.OnItemClickListener onItemClickListener;

    public BrandListAdapter(Context context, List<CarBrandEntity> items) {
        this.context = context;
        this.items = items;
    }

    public List<CarBrandEntity> getItems() {
        return items;
    }

    public CarBrandEntity getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** Position of the letter row of letter; 0 when there is none. */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < items.size(); i++) {
            CarBrandEntity e = items.get(i);
            if (e.itemType == 0 && TextUtils.equals(e.brandename, letter)) {
                return i;
            }
        }
        return 0;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public boolean isPinable(int viewType) {
        return viewType == TYPE_LETTER;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType == 0 ? TYPE_LETTER : TYPE_BRAND;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ((viewType == TYPE_LETTER ? 28 : 52) * d)));
        row.setPadding((int) (12 * d), 0, (int) (12 * d), 0);
        row.setBackgroundColor(Color.parseColor(viewType == TYPE_LETTER ? "#F5F5F5" : "#FFFFFF"));
        if (viewType == TYPE_BRAND) {
            ImageView logo = new ImageView(context);
            logo.setId(android.R.id.icon);
            row.addView(logo, new LinearLayout.LayoutParams((int) (36 * d), (int) (36 * d)));
        }
        TextView name = new TextView(context);
        name.setId(android.R.id.text1);
        name.setPadding((int) (10 * d), 0, 0, 0);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == TYPE_LETTER ? 13 : 15);
        name.setTextColor(Color.parseColor(viewType == TYPE_LETTER ? "#666666" : "#1B1B1B"));
        row.addView(name);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CarBrandEntity e = items.get(position);
        TextView name = (TextView) holder.itemView.findViewById(android.R.id.text1);
        if (e.itemType == 0) {
            name.setText(e.brandename);
        } else {
            name.setText(e.brandname);
            ImageLoader.getInstance().loadImage(context, (ImageView) holder.itemView.findViewById(android.R.id.icon), e.brandimg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(null, v, pos, pos);
                }
            }
        });
    }
}

package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.ownerdetail.SpecialPageTagEntity;

import java.util.List;

/**
 * Category list of a special topic: one row per category name; the selected row is highlighted.
 */
public class CategoryAdapter extends BaseListAdapter<SpecialPageTagEntity.Category> {
    private int selectedPosition = -1;

    public CategoryAdapter(Context context, List<SpecialPageTagEntity.Category> list) {
        super(context, list);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setBackgroundColor(Color.WHITE);
        return new RecyclerViewHolder(row);
    }

    @Override
    public void convert(RecyclerViewHolder holder, SpecialPageTagEntity.Category bean, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(bean == null ? "" : bean.category_name);
        boolean selected = position == selectedPosition;
        row.setTextColor(selected ? Color.parseColor("#2987fb") : Color.parseColor("#1b1b1b"));
    }
}

package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.vehicleusershow.QuickFindCarItemEntity;

import java.util.List;

/**
 * Cells of the "quick find car" card: one title per entry in a grid; taps go to the
 * OnItemClickListener.
 */
public class CarItemAdapter extends BaseListAdapter<QuickFindCarItemEntity> {

    public CarItemAdapter(Context context, List<QuickFindCarItemEntity> list) {
        super(context, list);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (36 * density)));
        cell.setGravity(Gravity.CENTER);
        cell.setSingleLine(true);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        cell.setTextColor(Color.parseColor("#1b1b1b"));
        cell.setBackgroundColor(Color.parseColor("#f5f5f5"));
        return new RecyclerViewHolder(cell);
    }

    @Override
    public void convert(RecyclerViewHolder holder, QuickFindCarItemEntity bean, int position) {
        ((TextView) holder.itemView).setText(bean == null || bean.getTitle() == null ? "" : bean.getTitle());
    }
}

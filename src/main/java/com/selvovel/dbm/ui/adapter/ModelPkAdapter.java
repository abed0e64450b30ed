/*
 * Shows model beans as rows built in code, each a check box beside two stacked texts.
 * onBindViewHolder fills a row from the bean at its position. Through ItemClickAdapter, taps and
 * long presses report the row's current position. The mode field picks which of the bean's two
 * flags the box shows, and setMode does not notify, so the caller has to refresh the list before a
 * change appears.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.ModelPkBean;

import java.util.List;

/**
 * Rows of the PK (compare) list: a check box and the model's series and name. Mode 1: the box
 * shows the compare pick (isChecked); mode 2: the delete mark (isDelChecked). Taps and long taps
 * go to the listeners with the row's position.
 */
public class ModelPkAdapter extends ItemClickAdapter<ModelPkAdapter.Holder> {

    private final Context context;
    /**
     * May be null, which getItemCount reports as 0 rows.
     */
    private List<ModelPkBean> data;
    private int mode = 1;

    public ModelPkAdapter(Context context, List<ModelPkBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<ModelPkBean> data) {
        this.data = data;
        // Swaps the list reference and redraws every row, because rows cannot be matched to old
        // positions.
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        // Rows already on screen keep the old flag until they are bound again.
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(context);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ModelPkBean bean = data.get(position);
        // Any mode other than 2, including the default 1, shows isChecked.
        holder.check.setChecked(mode == 2 ? bean.isDelChecked : bean.isChecked);
        // Brand "A" with a null series gives "A ", which trims to "A". If both are null the text
        // is "", and the line is hidden.
        String series = (bean.brand_name == null ? "" : bean.brand_name + " ") + (bean.series_name == null ? "" : bean.series_name);
        holder.series.setText(series.trim());
        holder.series.setVisibility(TextUtils.isEmpty(series.trim()) ? View.GONE : View.VISIBLE);
        holder.name.setText(bean.model_name);
        // The listeners are set again on every bind, and they read the adapter position at tap
        // time, so a row that has moved reports where it is now.
        reportClicks(holder, holder.itemView);
        reportLongClicks(holder, holder.itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView series, name;

        Holder(Context ctx) {
            super(new LinearLayout(ctx));
            float d = ctx.getResources().getDisplayMetrics().density;
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (12 * d), (int) (12 * d), (int) (12 * d), (int) (12 * d));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            check = new CheckBox(ctx);
            // The box takes no taps or focus, so a tap goes to the row's click listener, and the
            // box only changes when the row is bound again.
            check.setClickable(false);
            check.setFocusable(false);
            row.addView(check);
            LinearLayout texts = new LinearLayout(ctx);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding((int) (8 * d), 0, 0, 0);
            series = new TextView(ctx);
            series.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            series.setTextColor(Color.parseColor("#999999"));
            name = new TextView(ctx);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setTextColor(Color.parseColor("#1B1B1B"));
            texts.addView(series);
            texts.addView(name);
            // A zero width with weight 1 lets the text column take all the width the check box
            // leaves.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}

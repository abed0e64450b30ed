package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.vehicleusershow.PicColorEntity;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;

import java.util.List;

/**
 * The colour picker rows: a picture kind's title (type 1, pinned) and its colours (type 2: a
 * swatch, the name and the picture count); the chosen colour is shown in blue.
 */
public class ColorAdapter extends ItemClickAdapter<RecyclerView.ViewHolder> implements PinnedSectionRecycleView.Pinable {

    private final Context context;
    private final List<PicColorEntity> items;
    private String selectedColorId = "";

    public ColorAdapter(Context context, List<PicColorEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedColorId(String colorId) {
        this.selectedColorId = colorId == null ? "" : colorId;
    }

    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public boolean isPinable(int viewType) {
        return viewType == 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type == 1 ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (15 * d), 0, (int) (15 * d), 0);
        row.setBackgroundColor(Color.parseColor(viewType == 1 ? "#F5F5F5" : "#FFFFFF"));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((viewType == 1 ? 30 : 48) * d)));
        if (viewType == 2) {
            View swatch = new View(context);
            swatch.setId(android.R.id.icon);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (18 * d), (int) (18 * d));
            lp.rightMargin = (int) (10 * d);
            row.addView(swatch, lp);
        }
        TextView name = new TextView(context);
        name.setId(android.R.id.text1);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == 1 ? 13 : 15);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (viewType == 2) {
            TextView count = new TextView(context);
            count.setId(android.R.id.text2);
            count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            count.setTextColor(Color.parseColor("#999999"));
            row.addView(count);
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PicColorEntity entity = items.get(position);
        TextView name = (TextView) holder.itemView.findViewById(android.R.id.text1);
        if (entity.type == 1 || entity.temp == null) {
            name.setText(entity.title);
            name.setTextColor(Color.parseColor("#666666"));
        } else {
            PicColorEntity.ColorListBean bean = entity.temp;
            name.setText(bean.color_name);
            boolean selected = TextUtils.equals(bean.color_id == null ? "" : bean.color_id, selectedColorId);
            name.setTextColor(Color.parseColor(selected ? "#2987FB" : "#1B1B1B"));
            TextView count = (TextView) holder.itemView.findViewById(android.R.id.text2);
            count.setText(TextUtils.isEmpty(bean.color_id) ? "" : bean.pic_count + "张");
            View swatch = holder.itemView.findViewById(android.R.id.icon);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(parseColor(bean.color));
            shape.setStroke(1, Color.parseColor("#DDDDDD"));
            swatch.setBackgroundDrawable(shape);
        }
        reportClicks(holder, holder.itemView);
    }

    /** The first colour of "#RRGGBB[,#RRGGBB]"; white when there is none or it can't be read. */
    private static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.WHITE;
        }
        try {
            return Color.parseColor(color.split(",")[0].trim());
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }
}

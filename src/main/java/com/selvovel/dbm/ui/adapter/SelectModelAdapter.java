/*
 * Lists models as fixed 48dp TextViews built in code and colors the selected one blue. Selection
 * has two sources: an explicit position, which wins once it is 0 or more, and otherwise a model id
 * compared with each row's id.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.vehicleusershow.PicVehicleEntity;

import java.util.List;

/** The model rows of the car-part model picker; the chosen model is shown in blue. */
public class SelectModelAdapter extends ItemClickAdapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<PicVehicleEntity.PicModels> items;
    private String selectedModelId;
    /**
     * -1 means no position has been chosen, so selection falls back to selectedModelId.
     */
    private int selectedPosition = -1;

    public SelectModelAdapter(Context context, List<PicVehicleEntity.PicModels> items, String selectedModelId) {
        this.context = context;
        this.items = items;
        this.selectedModelId = selectedModelId == null ? "" : selectedModelId;
    }

    public void setSelectedModelId(String modelId) {
        // Unlike setSelectedPosition this does not notify, so rows show the new choice only on
        // their next rebind.
        this.selectedModelId = modelId == null ? "" : modelId;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float d = context.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setId(android.R.id.text1);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding((int) (15 * d), 0, (int) (15 * d), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setBackgroundColor(Color.WHITE);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * d)));
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PicVehicleEntity.PicModels model = items.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setText(model.model_name);
        String id = model.model_id == null ? "" : model.model_id;
        // Null ids on either side count as empty, so when no model id was given, any row without
        // an id matches. A selectedPosition of 2 colors only row 2, whatever the ids are.
        boolean selected = selectedPosition >= 0 ? position == selectedPosition : TextUtils.equals(id, selectedModelId);
        tv.setTextColor(Color.parseColor(selected ? "#2987FB" : "#1B1B1B"));
        reportClicks(holder, tv);
    }
}

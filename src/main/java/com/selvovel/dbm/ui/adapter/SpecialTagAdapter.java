/*
 * Shows category names as tabs inflated from a layout. The tab at selectedPosition is marked by
 * setting the name view's selected state.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.ownerdetail.SpecialPageTagEntity;

import java.util.ArrayList;
import java.util.List;

/** The categories of a special topic as tabs; the selected one is marked. */
public class SpecialTagAdapter extends ItemClickAdapter<SpecialTagAdapter.Holder> {

    private final Context context;
    private final List<SpecialPageTagEntity.Category> data = new ArrayList<>();
    /**
     * -1 matches no position, so no tab is marked until a position is set.
     */
    private int selectedPosition = -1;

    public SpecialTagAdapter(Context context, List<SpecialPageTagEntity.Category> data) {
        this.context = context;
        if (data != null) this.data.addAll(data);
    }

    public void setData(List<SpecialPageTagEntity.Category> categories) {
        data.clear();
        if (categories != null) data.addAll(categories);
        notifyDataSetChanged();
    }

    public SpecialPageTagEntity.Category getItem(int position) {
        // Returns null for any position outside 0..size-1.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setSelectedPosition(int position) {
        // Only stores the position and does not notify; the mark moves only after something
        // triggers a rebind, such as notifyDataSetChanged.
        this.selectedPosition = position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.feeds_item_special_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.name.setText(data.get(position).category_name);
        // Set on every bind, to true or false, so a recycled view drops an old mark.
        holder.name.setSelected(position == selectedPosition);
        reportClicks(holder, holder.itemView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.feeds_special_tag_name);
        }
    }
}

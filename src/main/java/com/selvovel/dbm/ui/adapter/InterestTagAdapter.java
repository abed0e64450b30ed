/*
 * Binds the topic list to tag views whose selected state mirrors each topic's isSelect. The list
 * is held by reference, so after a topic's isSelect changes, refreshItem rebinds just that tag.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.user.InterestEntity;

import java.util.List;

/** The topics as tags; a picked one (isSelect 1) is shown selected; a tap reports the position. */
public class InterestTagAdapter extends ItemClickAdapter<InterestTagAdapter.Holder> {

    private final Context context;
    private final List<InterestEntity> items;

    public InterestTagAdapter(Context context, List<InterestEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void refreshItem(int position) {
        // Rebinds only this position, re-reading its isSelect, without redrawing the other tags.
        notifyItemChanged(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.account_item_interest, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        InterestEntity item = items.get(position);
        holder.name.setText(item.getName());
        // Only the value 1 counts as selected; any other value clears the state, which matters
        // when a tag view is recycled.
        holder.name.setSelected(item.getIsSelect() == 1);
        // Runs on every bind, including rebinds from refreshItem.
        reportClicks(holder, holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.account_interest_name);
        }
    }
}

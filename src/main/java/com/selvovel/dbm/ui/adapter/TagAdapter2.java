/*
 * Shows tags inflated from a layout, each prefixed with #. The tags come from a list the adapter
 * keeps by reference rather than copying.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.ChoseTagEntity;

import java.util.List;

/** The tags found for the typed words, one a row ("#text"); a tap reports the row. */
public class TagAdapter2 extends ItemClickAdapter<TagAdapter2.Holder> {

    private final Context context;
    private final List<ChoseTagEntity> tags;

    public TagAdapter2(Context context, List<ChoseTagEntity> tags) {
        this.context = context;
        // The caller's list itself is kept, so changes to it show only after refresh.
        this.tags = tags;
    }

    /** The list was changed in place. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.feeds_item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // E.g. the text 自驾 shows as #自驾; a null text shows as #null, since plain string
        // concatenation is used.
        holder.text.setText("#" + tags.get(position).getText());
        reportClicks(holder, holder.itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return tags == null ? 0 : tags.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.feeds_tag_text);
        }
    }
}

/*
 * Binds a list of certified cars to a pick list in which the chosen car carries a check mark. The
 * list is held by reference: setData swaps it, and refresh rebinds after items' isChecked values
 * are changed in place. A null list is kept at zero rows by getCount, which getItemCount relies
 * on.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.user.GarageEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/**
 * Certified cars to pick one from: picture, brand and series, model, and a check mark on the car
 * whose isChecked is 1; a tap reports the position. getData() is null until a list is set.
 */
public class GarageListAdapter extends ItemClickAdapter<GarageListAdapter.Holder> {

    private final Context context;
    /**
     * Not final, because setData replaces the reference rather than copying into it.
     */
    private List<GarageEntity> data;

    public GarageListAdapter(Context context, List<GarageEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<GarageEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<GarageEntity> getData() {
        return data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Returns null for a null list or an out-of-range position instead of throwing.
     */
    public Object getItem(int position) {
        return data == null || position < 0 || position >= data.size() ? null : data.get(position);
    }

    /**
     * Needed after items are changed in place, for example when isChecked moves to another car,
     * because the list reference stays the same.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.account_item_garage_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        GarageEntity item = data.get(position);
        // Null parts become empty strings but the space is always kept, so brand "A" with no
        // series shows "A ".
        holder.name.setText((item.brand_name == null ? "" : item.brand_name) + " " + (item.series_name == null ? "" : item.series_name));
        holder.model.setText(item.mode_name == null ? "" : item.mode_name);
        // INVISIBLE rather than GONE keeps the mark's space, so checked and unchecked rows line
        // up.
        holder.check.setVisibility(item.isChecked == 1 ? View.VISIBLE : View.INVISIBLE);
        if (item.pic_url != null) {
            ImageLoader.getInstance().loadImage(context, holder.pic, item.pic_url);
        } else {
            // Clears a picture left over from the row this recycled holder showed before.
            holder.pic.setImageDrawable(null);
        }
        reportClicks(holder, holder.itemView);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;
        final TextView model;
        final ImageView check;

        Holder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.account_garage_pic);
            name = (TextView) itemView.findViewById(R.id.account_garage_name);
            model = (TextView) itemView.findViewById(R.id.account_garage_model);
            check = (ImageView) itemView.findViewById(R.id.account_garage_check);
        }
    }
}

/*
 * Inflates one related-item view per entry, fills its title and loads its picture through
 * ImageLoader. Tap handling is left to ItemClickAdapter's reportClicks on the whole item view.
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
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/** The related shows of a gallery, two a row: picture and title; a tap reports the position. */
public class RecommendAdapter2 extends ItemClickAdapter<RecommendAdapter2.Holder> {

    private final Context context;
    private final List<RelatedRecommendEntity> items;

    public RecommendAdapter2(Context context, List<RelatedRecommendEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feeds_item_related, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // The two-per-row arrangement comes from the list's layout manager, not from this adapter,
        // which gives one view per position.
        RelatedRecommendEntity item = items.get(position);
        holder.title.setText(item.title);
        ImageLoader.getInstance().loadImage(context, holder.pic, item.pic);
        reportClicks(holder, holder.itemView);
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;

        /**
         * Views are looked up once per holder, so binding only sets their contents.
         */
        Holder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.feeds_related_pic);
            title = (TextView) itemView.findViewById(R.id.feeds_related_title);
        }
    }
}

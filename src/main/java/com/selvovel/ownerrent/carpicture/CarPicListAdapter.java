/*
 * Binds picture groups to a vertical list in which each row nests its own grid adapter. The outer
 * row index is captured when the inner adapter is built, and the inner index is read from the
 * tapped holder. A tap therefore yields a (group, picture) pair in the form
 * CarPicUtils.getRealPosition takes.
 */
package com.selvovel.ownerrent.carpicture;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.ownerrent.detail.bean.DetailEntity;

import java.util.List;

/**
 * The "all pictures" list: one row per picture group, its name over a three-column grid of its
 * pictures. A tap reports the group index (outer) and the picture index inside it (inner).
 */
public class CarPicListAdapter extends RecyclerView.Adapter<CarPicListAdapter.GroupHolder> {

    public interface OnPicClickListener {
        void onPicClick(int outPosition, int inPosition);
    }

    private final Context context;
    private final List<DetailEntity.TabPicEntity> pics;
    /**
     * Optional. Taps are dropped while it is null, and it may be set after binding because the
     * click handler reads it at tap time.
     */
    private OnPicClickListener onPicClickListener;

    public CarPicListAdapter(Context context, List<DetailEntity.TabPicEntity> pics) {
        this.context = context;
        this.pics = pics;
    }

    public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return pics == null ? 0 : pics.size();
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_pic_list_group, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        // A null group still gets a row, with an empty name and a grid that has no pictures.
        DetailEntity.TabPicEntity group = pics.get(position);
        holder.tvGroupName.setText(group == null ? "" : group.name);
        // A new PicAdapter is created on every bind, so a recycled row never keeps the previous
        // group's pictures or outer index.
        holder.rvGroupPics.setAdapter(new PicAdapter(position, group == null ? null : group.pic_list));
    }

    class GroupHolder extends RecyclerView.ViewHolder {
        final TextView tvGroupName;
        final RecyclerView rvGroupPics;

        GroupHolder(View itemView) {
            super(itemView);
            tvGroupName = (TextView) itemView.findViewById(R.id.tvGroupName);
            rvGroupPics = (RecyclerView) itemView.findViewById(R.id.rvGroupPics);
            // The three-column grid is set up once per holder; only its adapter changes between
            // binds.
            rvGroupPics.setLayoutManager(new GridLayoutManager(context, 3));
            // Nested scrolling is turned off so the inner grid does not take scroll gestures from
            // the outer list.
            rvGroupPics.setNestedScrollingEnabled(false);
        }
    }

    /**
     * The pictures of one group.
     */
    private class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Fixed at construction to the row position at bind time.
         */
        private final int outPosition;
        private final List<String> urls;

        PicAdapter(int outPosition, List<String> urls) {
            this.outPosition = outPosition;
            this.urls = urls;
        }

        @Override
        public int getItemCount() {
            return urls == null ? 0 : urls.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_car_pic_list_pic, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; the
            // picture view is looked up again on each bind rather than cached.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ImageView ivPic = (ImageView) holder.itemView.findViewById(R.id.ivPic);
            ImageLoader.getInstance().loadImage(context, ivPic, urls.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPicClickListener != null) {
                        // getAdapterPosition is read at tap time rather than taken from the bind
                        // position, so it reflects the holder's current place. It can be
                        // RecyclerView.NO_POSITION (-1) while an update is pending, and that value
                        // is passed through as is.
                        onPicClickListener.onPicClick(outPosition, holder.getAdapterPosition());
                    }
                }
            });
        }
    }
}

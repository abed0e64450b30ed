package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.user.ShowListEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture tiles of a profile's show sections (posted, liked, viewed). A type 1 entry is the
 * "new show" tile of one's own page: its picture with a "+" over it. setFollowState keeps
 * whether the page's user is followed (another user's page). Taps go to the item listener with
 * the tile's position.
 */
public class ShowListAdapter extends ItemClickAdapter<ShowListAdapter.TileHolder> {

    private final Context context;
    private final List<ShowListEntity> data = new ArrayList<>();
    private boolean followed;

    public ShowListAdapter(Context context, List<ShowListEntity> data) {
        this.context = context;
        if (data != null) this.data.addAll(data);
    }

    public void setFollowState(boolean followed) {
        this.followed = followed;
        notifyDataSetChanged();
    }

    public void setData(List<ShowListEntity> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(context).inflate(R.layout.item_user_show_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(final TileHolder holder, int position) {
        ShowListEntity entity = data.get(position);
        ImageLoader.getInstance().loadImage(context, holder.ivPic, entity.getPic_url());
        holder.tvAdd.setVisibility(entity.getType() == 1 ? View.VISIBLE : View.GONE);
        reportClicks(holder, holder.itemView);
    }

    static class TileHolder extends RecyclerView.ViewHolder {
        final ImageView ivPic;
        final TextView tvAdd;

        TileHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.user_show_tile_pic);
            tvAdd = (TextView) itemView.findViewById(R.id.user_show_tile_add);
        }
    }
}

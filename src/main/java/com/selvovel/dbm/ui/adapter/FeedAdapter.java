package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.event.ShowActionListener;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;
import com.selvovel.dbm.ui.viewholder.BHomeFeedLeftRightHolder;
import com.selvovel.dbm.ui.viewholder.BHomeFeedPicsArticleHolder;
import com.selvovel.dbm.ui.viewholder.BHomeFeedSeriesHolder;
import com.selvovel.dbm.ui.viewholder.BaseFeedViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The "B" feed: one row per show, its kind taken from the show's type. "97" (user card) and "98"
 * (car series card) get the series row; "0" an empty placeholder; a show with three or more
 * pictures whose type has no special single-picture handling (video "5", article list "6", live
 * "10") the three-picture row; every other show the left-text right-picture row. A tap on a row
 * goes to the item click listener, likes to the show action listener.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Whether the rows show the like control; one switch for every feed. */
    public static boolean showZan = true;
    /** Whether taps on the like control are taken; one switch for every feed. */
    public static boolean zanEnabled = true;
    /** Set while a user's own show list uses the feed; the list screen resets it when it closes. */
    public static boolean isUserShowList = false;

    public static final int TYPE_HIDDEN = -404;
    public static final int TYPE_LEFT_RIGHT = 0;
    public static final int TYPE_PICS_ARTICLE = 1;
    public static final int TYPE_SERIES = 2;

    private final Context context;
    private final List<VehicleUserShowEntity> dataList = new ArrayList<>();
    private AdapterView.OnItemClickListener itemClickListener;
    private ShowActionListener showActionListener;

    public FeedAdapter(Context context, List<VehicleUserShowEntity> list) {
        this.context = context;
        if (list != null) {
            dataList.addAll(list);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnShowActionListener(ShowActionListener listener) {
        this.showActionListener = listener;
    }

    public List<VehicleUserShowEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<VehicleUserShowEntity> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addDataList(List<VehicleUserShowEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** Removes the item from the list; the caller notifies. */
    public void remove(VehicleUserShowEntity entity) {
        dataList.remove(entity);
    }

    public VehicleUserShowEntity getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        VehicleUserShowEntity entity = getItem(position);
        String type = entity == null ? null : entity.getType();
        if (type == null || "0".equals(type)) {
            return TYPE_HIDDEN;
        }
        if ("97".equals(type) || "98".equals(type)) {
            return TYPE_SERIES;
        }
        if (!"5".equals(type) && !"6".equals(type) && !"10".equals(type)
                && entity.getPics() != null && entity.getPics().size() >= 3) {
            return TYPE_PICS_ARTICLE;
        }
        return TYPE_LEFT_RIGHT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_SERIES:
                return new BHomeFeedSeriesHolder(inflater.inflate(R.layout.b_home_feed_series, parent, false), context);
            case TYPE_PICS_ARTICLE:
                return new BHomeFeedPicsArticleHolder(inflater.inflate(R.layout.b_home_feed_pics_article, parent, false), context);
            case TYPE_LEFT_RIGHT:
                return new BHomeFeedLeftRightHolder(inflater.inflate(R.layout.b_home_feed_left_right, parent, false), context);
            default:
                View empty = new View(parent.getContext());
                empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new RecyclerView.ViewHolder(empty) {
                };
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BaseRecyclerHolder)) {
            return;
        }
        if (holder instanceof BaseFeedViewHolder) {
            ((BaseFeedViewHolder) holder).setShowActionListener(zanEnabled ? showActionListener : null);
        }
        ((BaseRecyclerHolder<VehicleUserShowEntity>) holder).bind(dataList.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(null, v, pos, getItemId(pos));
                }
            }
        });
    }
}

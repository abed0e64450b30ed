/*
 * Binds recommendation entries inflated from a layout. A single adapter-wide type field, not a
 * per-row view type, decides whether each row shows the count line. setType changes no row by
 * itself, so rows already bound keep their look until setData or another notify rebinds them.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of topics (type 0: the topic text with its show and follower counts) or of car models
 * (type 1: the series text); a tap goes to the item click listener with the row position.
 */
public class SearchRecommendAdapter extends ItemClickAdapter<SearchRecommendAdapter.Holder> {

    public static final int TYPE_TOPIC = 0;
    public static final int TYPE_CAR = 1;

    private final Context context;
    private final List<SearchRecommendEntity> data = new ArrayList<>();
    /**
     * Applies to every row at once; any value other than TYPE_TOPIC falls into the car branch and
     * hides the description.
     */
    private int type = TYPE_TOPIC;

    public SearchRecommendAdapter(Context context, List<SearchRecommendEntity> list) {
        this.context = context;
        if (list != null) data.addAll(list);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(List<SearchRecommendEntity> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns null for out-of-range positions rather than throwing.
     */
    public SearchRecommendEntity getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.newcars2_recommend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        SearchRecommendEntity item = data.get(position);
        holder.title.setText(item.getText());
        if (type == TYPE_TOPIC) {
            // Missing counts show as 0, e.g. a show count of 12 with no follower count gives 12条内容
            // · 0人关注.
            String shows = TextUtils.isEmpty(item.getShow_count()) ? "0" : item.getShow_count();
            String follows = TextUtils.isEmpty(item.getFollowed_count()) ? "0" : item.getFollowed_count();
            holder.desc.setText(shows + "条内容 · " + follows + "人关注");
            holder.desc.setVisibility(View.VISIBLE);
        } else {
            // GONE is set explicitly because a recycled holder may still show the description from
            // an earlier topic binding.
            holder.desc.setVisibility(View.GONE);
        }
        reportClicks(holder, holder.itemView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView desc;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.newcars2_recommend_title);
            desc = (TextView) itemView.findViewById(R.id.newcars2_recommend_desc);
        }
    }
}

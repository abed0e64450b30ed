/*
 * Feeds a list of search recommendation entities into a RecyclerView, showing each one as a single
 * line of text. Every position is inflated with the same layout and the same holder class, and
 * bind decides which entity field to display. Item clicks go to an optional AdapterView-style
 * listener, which is attached row by row as rows bind. getItem and setEntities let callers read
 * and replace the data, and null lists become empty ones.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchRecommendRecylerAdapter extends RecyclerView.Adapter {
    private List<SearchRecommendEntity> entities;
    private LayoutInflater inflater;
    private Context context;
    private int viewType;
    private AdapterView.OnItemClickListener onItemClickListener;

    public SearchRecommendRecylerAdapter(List<SearchRecommendEntity> list, Context context, int viewTypes) {
        this.context = context;
        // A null list is swapped for an empty one, so getItemCount and bind never work on null.
        this.entities = list == null ? new ArrayList<SearchRecommendEntity>() : list;
        this.viewType = viewTypes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecommendViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createRecommendViewHolder only ever returns
        // SearchRecommendViewHolder instances.
        bindRecommendViewHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createRecommendViewHolder(ViewGroup parent, int viewType) {
        return new SearchRecommendViewHolder(inflater.inflate(R.layout.l9, parent, false), context);
    }

    public void bindRecommendViewHolder(final BaseViewHolder holder, final int position) {
        // The click listener is attached only if one is set when the row binds, so rows bound
        // before setOnItemClickListener have no click handling until they are bound again.
        holder.bind(entities.get(position), position);
        if (onItemClickListener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The position is read from the holder at click time rather than captured, so
                    // it stays correct after rows move. The AdapterView argument is null because
                    // there is no AdapterView here.
                    onItemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    class SearchRecommendViewHolder extends BaseViewHolder<SearchRecommendEntity> {
        @BindView(R.id.adh)
        TextView tvHistory;

        public SearchRecommendViewHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void bind(SearchRecommendEntity data, int position) {
            // A null entity leaves the row untouched, including any text left from a recycled
            // earlier binding.
            if (data!=null) {
                tvHistory.setVisibility(View.VISIBLE);
                // Entities whose type is "5" show the nickname. All others show the keyword, or
                // fall back to the text when the keyword is null or empty.
                if ("5".equals(data.getType())) {
                    tvHistory.setText(data.getNickname());
                } else {
                    tvHistory.setText(TextUtils.isEmpty(data.getKeyword()) ? data.getText() : data.getKeyword());
                }
            }
        }

    }

    public SearchRecommendEntity getItem(int position) {
        // Out-of-range positions, for example -1 or getItemCount(), return a new empty entity
        // instead of throwing.
        return position < getItemCount() && position >= 0 ? entities.get(position) : new SearchRecommendEntity();
    }

    public void setEntities(List<SearchRecommendEntity> entities) {
        if (entities == null) {
            this.entities = new ArrayList<>();
        } else {
            this.entities = entities;
        }
        // The given list is stored as is, not copied, so later outside changes to it appear in the
        // adapter on its next refresh.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}

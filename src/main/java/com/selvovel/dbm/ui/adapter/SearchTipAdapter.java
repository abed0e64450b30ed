/*
 * Flattens grouped search suggestions into one mixed list, where each category object is followed
 * by its own entries. The element's class picks both the view type and the bind logic. fill does
 * the flattening for the constructor and setData, while addData appends without grouping. Every
 * row is a TextView made in code and styled by view type; a tap reports either the category
 * object, or the entry with its adapter position.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.search.SearchTipEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions while typing: each group shows a category row ("车系 (12)", tap = all results of
 * that category) followed by its first entries (tap = that entry). Later pages append entries.
 */
public class SearchTipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onTipClick(SearchTipEntity bean);

        void onRecommendClick(SearchRecommendEntity tag, int position);
    }

    /**
     * There are only two view types; getItemViewType returns TYPE_ENTRY for anything that is not a
     * category object.
     */
    private static final int TYPE_TIP = 1, TYPE_ENTRY = 2;

    private final Context context;
    /** SearchTipEntity (category rows) and SearchRecommendEntity (entries), in order. */
    private final List<Object> rows = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SearchTipAdapter(Context context, List<SearchTipEntity> tips) {
        this.context = context;
        fill(tips);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Null groups are skipped, and a group with null data adds just its category row; e.g. group A
     * with 2 entries and group B with none give A, a1, a2, B.
     */
    private void fill(List<SearchTipEntity> tips) {
        if (tips == null) {
            return;
        }
        for (SearchTipEntity tip : tips) {
            if (tip == null) {
                continue;
            }
            rows.add(tip);
            if (tip.getData() != null) {
                rows.addAll(tip.getData());
            }
        }
    }

    public void setData(List<SearchTipEntity> tips) {
        rows.clear();
        fill(tips);
        notifyDataSetChanged();
    }

    /** Appends entries (a later page of articles). */
    public void addData(List list) {
        if (list == null) {
            return;
        }
        int start = rows.size();
        for (Object o : list) {
            // Elements of any other class are dropped, so only objects that getItemViewType and
            // onBindViewHolder can handle enter the list.
            if (o instanceof SearchRecommendEntity || o instanceof SearchTipEntity) {
                rows.add(o);
            }
        }
        // The count is the number actually added, which is 0 when every element was filtered out.
        notifyItemRangeInserted(start, rows.size() - start);
    }

    public void clear() {
        rows.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof SearchTipEntity ? TYPE_TIP : TYPE_ENTRY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        float d = context.getResources().getDisplayMetrics().density;
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        boolean tip = viewType == TYPE_TIP;
        // Category rows get 8dp of top and bottom padding, entries 12dp.
        tv.setPadding((int) (12 * d), (int) ((tip ? 8 : 12) * d), (int) (12 * d), (int) ((tip ? 8 : 12) * d));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tip ? 13 : 15);
        tv.setTextColor(Color.parseColor(tip ? "#666666" : "#1B1B1B"));
        tv.setBackgroundColor(Color.parseColor(tip ? "#F5F5F5" : "#FFFFFF"));
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // row is final so the click listener captures the object bound now; a later rebind
        // replaces the listener with one for the new object.
        final Object row = rows.get(position);
        TextView tv = (TextView) holder.itemView;
        if (row instanceof SearchTipEntity) {
            SearchTipEntity tip = (SearchTipEntity) row;
            // The count appears in brackets only when non-empty, e.g. title 车系 with count 12 gives
            // 车系 (12).
            tv.setText(tip.getTitle() + (TextUtils.isEmpty(tip.getCount()) ? "" : " (" + tip.getCount() + ")"));
        } else {
            SearchRecommendEntity e = (SearchRecommendEntity) row;
            // Same name choice as in SearchResultAdapter: the nickname for type "5" when present,
            // else the text, else the keyword.
            tv.setText("5".equals(e.getType()) && !TextUtils.isEmpty(e.getNickname()) ? e.getNickname()
                    : !TextUtils.isEmpty(e.getText()) ? e.getText() : e.getKeyword());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                if (row instanceof SearchTipEntity) {
                    onItemClickListener.onTipClick((SearchTipEntity) row);
                } else {
                    // Only entries get a position; it is read at tap time and can be NO_POSITION
                    // if the row is on its way out.
                    onItemClickListener.onRecommendClick((SearchRecommendEntity) row, holder.getAdapterPosition());
                }
            }
        });
    }
}

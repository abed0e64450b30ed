/*
 * Builds each result row in code as a single padded TextView. convert then writes one line into
 * it, joining the entry's display name with its follower and show counts.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;

import java.util.List;

/** Results of one search category: one row per entry (name, and the followers/shows counts). */
public class SearchResultAdapter extends BaseListAdapter<SearchRecommendEntity> {

    public SearchResultAdapter(Context context, List<SearchRecommendEntity> list) {
        super(context, list);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The whole item view is this one TextView, which convert casts holder.itemView back to.
        TextView tv = new TextView(parent.getContext());
        float d = parent.getResources().getDisplayMetrics().density;
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding((int) (12 * d), (int) (12 * d), (int) (12 * d), (int) (12 * d));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#1B1B1B"));
        return new RecyclerViewHolder(tv);
    }

    @Override
    public void convert(RecyclerViewHolder holder, SearchRecommendEntity bean, int position) {
        if (bean == null) {
            return;
        }
        // Type "5" entries use the nickname when it is non-empty; all other entries, and a type 5
        // entry without a nickname, use the text and then the keyword.
        String name = "5".equals(bean.getType()) && !TextUtils.isEmpty(bean.getNickname()) ? bean.getNickname()
                : !TextUtils.isEmpty(bean.getText()) ? bean.getText() : bean.getKeyword();
        // A null name starts an empty line, so the counts can still be appended.
        StringBuilder sb = new StringBuilder(name == null ? "" : name);
        if (!TextUtils.isEmpty(bean.getFollowed_count())) {
            // Each count is appended after two spaces only when present, e.g. name A with 30
            // followers and 8 shows gives A  30关注  8内容.
            sb.append("  ").append(bean.getFollowed_count()).append("关注");
        }
        if (!TextUtils.isEmpty(bean.getShow_count())) {
            sb.append("  ").append(bean.getShow_count()).append("内容");
        }
        ((TextView) holder.itemView).setText(sb.toString());
    }
}

/*
 * Caches child view lookups for one item view: from stores the helper as the view's tag and
 * returns that same helper on later calls, and findView memoises findViewById results in a
 * SparseArray keyed by view id.
 */
package com.selvovel.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    private View itemView;
    private RecyclerView.ViewHolder holder;

    private final SparseArray<View> views = new SparseArray<>();

    private ViewHolder(final View itemView) {
        this.itemView = itemView;
        this.itemView.setTag(this);
    }

    public static ViewHolder from(View view) {
        // The cast requires the view's tag to be unset or already a ViewHolder; any other tag
        // throws ClassCastException.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        return viewHolder;
    }

    public RecyclerView.ViewHolder getHolder() {
        return holder;
    }

    public void setHolder(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    public <V extends View> V findView(int viewId) {
        View temp = this.views.get(viewId);
        if (temp == null) {
            // An id with no matching child stores null, so it is looked up again on each call.
            temp = this.itemView.findViewById(viewId);
            this.views.put(viewId, temp);
        }
        // The unchecked cast means a wrong V fails only where the caller assigns the result.
        return (V) temp;
    }

    public View getItemView() {
        return itemView;
    }
}

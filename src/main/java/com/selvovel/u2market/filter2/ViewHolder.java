/*
 * Row holder for list adapters that inflates a row layout and caches child views by id. It stores
 * itself in the row's tag, so a recycled row leads back to its holder.
 */
package com.selvovel.u2market.filter2;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 适配器优化，SparseArray更高效
 */
public class ViewHolder {
    private final SparseArray<View> views;
    private View itemView;

    private ViewHolder(Context context, int layoutId, int position, ViewGroup parent) {
        views = new SparseArray<View>();
        // Inflating with the parent and attachToRoot false applies the parent's layout params
        // without adding the row to it.
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // This tag is what get reads back from a recycled convertView.
        itemView.setTag(this);
    }

    /**
     * 回收机制
     */
    public static ViewHolder get(Context context, int layoutId, int position,
                                 View convertView, ViewGroup parent) {
        if (convertView == null) {
            return new ViewHolder(context, layoutId, position, parent);
        }
        // convertView must have come from this class with the same layout, since its tag is cast
        // straight to ViewHolder.
        return (ViewHolder) convertView.getTag();
    }

    /**
     * 关闭回收机制
     */
    public static ViewHolder create(Context context, int layoutId, int position,
                                    View convertView, ViewGroup parent) {
        // Ignores convertView and always inflates a new row.
        return new ViewHolder(context, layoutId, position, parent);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        // The first lookup for an id calls findViewById and later ones come from the cache; a null
        // result is looked up again on the next call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public View getItemView() {
        return itemView;
    }
}

/*
 * Holds one inflated row view and caches the child views looked up in it by id. Each holder stores
 * itself as its view's tag, which lets obtain and getHolder recover it from a recycled view rather
 * than inflating again. findView fills the id cache on first use, so later lookups of the same id
 * skip the view-tree search.
 */
package com.selvovel.commonmodules.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView,GridView的ViewHolder,布局文件只要一个根节点, 类似listview的接口提供findView
 */
public class ViewHolder {
    private View itemView;
    private final SparseArray<View> views = new SparseArray<View>();

    private ViewHolder(View itemView) {
        this.itemView = itemView;
        // The tag links the view back to this holder so getHolder and obtain can recover it.
        this.itemView.setTag(this);
    }

    private ViewHolder(Context context, int layoutId, int index, ViewGroup group) {
        // Inflated with the parent for layout params but not attached; the list attaches the
        // returned view itself.
        this.itemView = LayoutInflater.from(context).inflate(layoutId, group, false);
        this.itemView.setTag(this);
    }

    public static ViewHolder obtain(Context context, int layoutId, int index, View view, ViewGroup group) {
        // A non-null view must carry a ViewHolder tag, otherwise the cast fails or null is
        // returned.
        return (view == null) ? new ViewHolder(context, layoutId, index, group) : (ViewHolder) view.getTag();
    }

    public static ViewHolder createNew(Context context, int layoutId, int position, View convertView, ViewGroup parent) {
        return new ViewHolder(context, layoutId, position, parent);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int viewId) {
        // A missing id stores null, so it is searched for again on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * 通过view获得viewholder
     */
    public static ViewHolder getHolder(View view) {
        // Wraps a view that was not built by this class, so later calls find the same holder
        // through the tag.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }
}

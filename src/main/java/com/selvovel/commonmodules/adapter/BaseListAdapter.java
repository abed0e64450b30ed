/*
 * Base adapter for list-style views that keeps a list of items, inflates rows from one layout
 * through ViewHolder, and leaves filling each row to bindView. getView gets a holder, either
 * reused from the recycled view's tag or newly inflated, and then passes it with the item to
 * bindView. getCount and getItem read the same list field.
 */
package com.selvovel.commonmodules.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * ListView,GridView,等的基类Adapter
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    private final Object lock = new Object();

    protected Context context;

    protected ArrayList<T> items;

    private int layoutId;

    private ViewHolder holder;

    private boolean dataChanged = true;

    private boolean forceNewHolder = false;

    public BaseListAdapter(ArrayList<T> items, Context context, int layoutId) {
        super();

        this.items = items;
        // A null list is replaced by an empty one so getCount and getItem work; a non-null list is
        // kept by reference, so the caller's changes show after notifyDataSetChanged.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        dataChanged = true;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // An index outside the list throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        // When true, a fresh row is inflated on every call and the recycled view is ignored.
        if (forceNewHolder) {
            holder = ViewHolder.createNew(context, layoutId, position, view, group);
        } else {
            // Reuses the holder stored in a recycled view's tag, which only works if that view
            // came from ViewHolder.
            holder = ViewHolder.obtain(context, layoutId, position, view, group);
        }
        view = holder.getItemView();

        bindView(holder, getItem(position), position, view, group);
        return holder.getItemView();
    }

    public abstract void bindView(ViewHolder holder, T t, int position, final View view, ViewGroup group);
}

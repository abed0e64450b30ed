/*
 * Generic ListView adapter that owns a list of items and leaves row rendering to subclasses.
 * getView gets a ViewHolder for the row, either recycled through convertView's tag or newly
 * inflated from layoutId, then calls the abstract bindView with the item at that position.
 * replaceItems swaps the contents in place and notifies the list.
 */
package com.selvovel.u2market.filter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 通用适配器
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * Guards the clear-then-add in replaceItems so two replacements cannot interleave their steps.
     */
    private final Object lock = new Object();

    protected ArrayList<T> items;

    protected Context context;

    private ViewHolder holder;

    private int layoutId;

    /**
     * 内部控制变量，是否允许发出通知，默认准许
     */
    private boolean canNotify = true;

    private boolean noRecycle = false;

    /**
     * A null list is replaced by an empty one, so items is never null after construction.
     */
    public BaseListAdapter(ArrayList<T> items, Context context, int layoutId) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.context = context;
        this.layoutId = layoutId;
    }

    public void replaceItems(ArrayList<T> items) {
        synchronized (lock) {
            // Mutates the existing list rather than reassigning it, so the ArrayList handed to the
            // constructor changes as well.
            this.items.clear();
            this.items.addAll(items);
        }
        if (canNotify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Notifications are re-enabled after every notify.
        canNotify = true;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (noRecycle) {
            // When noRecycle is set, a fresh row is inflated even if convertView could be reused.
            holder = ViewHolder.create(context, layoutId, position, convertView, parent);
        } else {
            holder = ViewHolder.get(context, layoutId, position, convertView, parent);
        }
        View view = holder.getItemView();
        bindView(holder, getItem(position), position, view, parent);
        return holder.getItemView();
    }

    public abstract void bindView(ViewHolder holder, final T item, int position,
                                  final View converView, final ViewGroup parent);
}

package com.selvovel.dbm.usedcar.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list adapter: holds the list (null taken as empty), counts it and hands out its items;
 * subclasses draw the rows.
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {

    private List<T> items;

    protected SimpleListAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void setData(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

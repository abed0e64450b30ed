/*
 * Base RecyclerView adapter for simple lists. onCreateViewHolder inflates the layout that
 * getLayoutId returns and wraps it in a RecyclerViewHolder. onBindViewHolder hands the row's item
 * to convert, which by default calls onBindData, so a subclass overrides one of each pair. If a
 * listener is set, taps report the current adapter position as both position and id.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list: each row is inflated from the layout the subclass names
 * (getLayoutId, or getItemLayoutId) and filled by convert (or onBindData). A tap reports the row
 * to the OnItemClickListener (parent null, id = position).
 */
public class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context context;
    protected List<T> list;
    private AdapterView.OnItemClickListener onItemClickListener;

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        // A null list becomes an empty one here and in setData, so addData can always append.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    /** Layout of a row of this view type. */
    protected int getLayoutId(int viewType) {
        return getItemLayoutId(viewType);
    }

    protected int getItemLayoutId(int viewType) {
        // 0 is not a layout, so a subclass must override getLayoutId or getItemLayoutId before any
        // row is inflated.
        return 0;
    }

    /** Fills one row. */
    public void convert(RecyclerViewHolder holder, T bean, int position) {
        onBindData(holder, bean, position);
    }

    public void onBindData(RecyclerViewHolder holder, T bean, int position) {
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null context is allowed; the parent's context is used instead.
        Context ctx = context != null ? context : parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(getLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        convert(holder, getItem(position), position);
        // The listener is attached at bind time, so rows bound before setOnItemClickListener get
        // it only when they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    // A row being removed reports NO_POSITION; such taps are dropped rather than
                    // passed on as -1.
                    if (pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(null, v, pos, pos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public T getItem(int position) {
        return list != null && position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public void setData(List<T> data) {
        // The caller's list is kept, not copied, so later changes to it show after the next
        // notify.
        this.list = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        if (data != null) {
            // Appends to whichever list is held, including the caller's, so that list must allow
            // addAll.
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}

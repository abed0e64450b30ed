/*
 * Base RecyclerView adapter that inflates one layout per view type, wraps each row in an
 * ItemViewHolder and hands its cached ViewHolder helper, the item and its position to the
 * subclass's convert. Click and long-click listeners are attached at bind time and report
 * positions with the header count of a linked HeaderFooterAdapter subtracted. The list methods
 * edit the items list in place and send the matching change notifications.
 */
package com.selvovel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    protected Context context;
    protected List<T> items;
    /**
     * Set by HeaderFooterAdapter.setInnerAdapter when this adapter is wrapped; null otherwise.
     */
    HeaderFooterAdapter headerAdapter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast needs every holder to come from createHolder, which builds ItemViewHolder
        // instances.
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list is replaced by an empty ArrayList, so the edit methods work from the start.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflateItemView(parent, viewType);
        return new ItemViewHolder(view);
    }

    protected View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type -1, so getLayoutId receives -1 unless a subclass overrides this.
        return -1;
    }

    protected abstract int getLayoutId(int viewType);

    public T getItem(int position) {
        // Negative or out-of-range positions yield null instead of throwing.
        return position >= 0 && items != null && items.size() > position ? items.get(position) : null;
    }

    public abstract void convert(ViewHolder helper, T item, int position);

    public void addItem(T item) {
        items.add(item);
        // The new item sits at the last index: with three items, adding one notifies index 3.
        notifyItemInserted(getItemCount() - 1);
        notifyItemRangeChanged(getItemCount() - 1, 1);
    }

    public void bindHolder(final ItemViewHolder holder, final int position) {
        convert(holder.getHelper(), getItem(position), position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Layout position counts header rows, so subtracting the header count
                        // gives the index in items; with two headers the first item, at layout
                        // position 2, reports 0. The parent argument is null and any exception
                        // from the listener is swallowed.
                        itemClickListener.onItemClick(null, v,  holder.getLayoutPosition() -
                                (headerAdapter == null ? 0 : headerAdapter.getHeaderCount())
                                , holder.getItemId());
                    } catch (Throwable ignored) {
                    }
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return itemLongClickListener.onItemLongClick(null, v,  holder.getLayoutPosition() -
                            (headerAdapter == null ? 0 : headerAdapter.getHeaderCount()), holder.getItemId());
                }
            });
        }
    }

    private AdapterView.OnItemLongClickListener itemLongClickListener;
    private AdapterView.OnItemClickListener itemClickListener;


    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<T> items) {
        // Unlike the constructor this stores null as given; getItemCount and getItem then treat
        // the list as empty.
        this.items = items;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (items.size() > position && position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addItems(Collection<? extends T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}

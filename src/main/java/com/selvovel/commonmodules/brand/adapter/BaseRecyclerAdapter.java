/*
 * Generic RecyclerView adapter that holds a list of items and leaves the row layout and the
 * binding of each row to subclasses. Rows are inflated from getItemLayoutId and wrapped in an
 * ItemViewHolder, whose view helper is passed to bindItem along with the item and its position.
 * Clicks are reported through the AdapterView listener interfaces with a null parent.
 */
package com.selvovel.commonmodules.brand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.selvovel.commonmodules.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    protected Context context;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;

    protected List<T> items;
    private ItemViewHolder cachedHolder;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount and getItem work before
        // setItems is called.
        this.items = (items == null ? new ArrayList<T>() : items);
    }

    // 获取 item layout 的 id
    protected abstract int getItemLayoutId(int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(viewType), parent, false);
        ItemViewHolder holder;
        if (cachedHolder != null) {
            holder = cachedHolder;
        } else {
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ItemViewHolder) viewHolder, position);
    }

    public void bindViewHolder(final ItemViewHolder holder, int position) {
        T dataItem = getItem(position);
        ViewHolder viewHelper = holder.getViewHelper();
        bindItem(viewHelper, dataItem, position);

        // Listeners are attached at bind time, so one registered later reaches only rows bound
        // after that. The position is read with getAdapterPosition when the click happens, so it
        // stays current after items move.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
                }
            });
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(null, v, holder.getAdapterPosition(), holder.getItemId());
                    // Returning false reports the long press as unhandled to the view.
                    return false;
                }
            });
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    protected abstract void bindItem(ViewHolder holder, T entity, int position);

    public T getItem(int position) {
        // Negative or too-large positions return null rather than throwing.
        if (position < 0 || items == null || items.size() <= position) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type -1, so getItemLayoutId always receives -1 unless a subclass
        // overrides this.
        return -1;
    }

    public void setItems(List<T> items) {
        // Stores the given list itself; null is accepted and shows as zero rows.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row with the current items.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}

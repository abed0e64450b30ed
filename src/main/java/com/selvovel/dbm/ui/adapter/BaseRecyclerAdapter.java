package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvovel.dbm.ui.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with header holders on top of a list of items. Headers are added as ready
 * holders (addHeader / addHeaderAt); item rows are inflated from getLayoutId(viewType) and wrapped
 * by createViewHolder. Item rows have view type -1 unless a subclass says otherwise.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Header view types count down from here, far from the types subclasses use. */
    private static final int HEADER_TYPE_BASE = -100000;
    /** View type of item rows. */
    public static final int VIEWTYPE_ITEM = -1;

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);
    }

    protected Context context;
    protected List<T> items;
    private final List<BaseViewHolder> headers = new ArrayList<>();
    /** View type of each header, fixed when it is added, so a header keeps its type when others are inserted. */
    private final List<Integer> headerTypes = new ArrayList<>();
    private int nextHeaderType = HEADER_TYPE_BASE;
    protected OnItemClickListener<T> itemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void addHeader(BaseViewHolder header) {
        addHeaderAt(headers.size(), header);
    }

    public void addHeaderAt(int index, BaseViewHolder header) {
        int at = Math.max(0, Math.min(index, headers.size()));
        headers.add(at, header);
        headerTypes.add(at, nextHeaderType--);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < headers.size();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItem(int index) {
        return items != null && index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** All rows, headers included. */
    public int getCount() {
        return getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + (items == null ? 0 : items.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return headerTypes.get(position);
        }
        return VIEWTYPE_ITEM;
    }

    /** Index in items of the row at position. */
    public int getDataPosition(int position) {
        return position - getHeaderCount();
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract BaseViewHolder createViewHolder(Context context, View view, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int headerIndex = headerTypes.indexOf(viewType);
        if (headerIndex >= 0) {
            BaseViewHolder header = headers.get(headerIndex);
            header.setViewType(viewType);
            if (header.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.itemView.getParent()).removeView(header.itemView);
            }
            return header;
        }
        View view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        BaseViewHolder holder = createViewHolder(context, view, viewType);
        holder.setViewType(viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            return;
        }
        bindViewHolder((BaseViewHolder) holder, position);
    }

    /** Binds one item row: its item goes to bindItem, and a tap goes to the item click listener. */
    public void bindViewHolder(final BaseViewHolder holder, final int position) {
        final int index = getDataPosition(position);
        final T item = getItem(index);
        bindItem(holder, item, position, index);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, item, index);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public boolean bindItem(BaseViewHolder holder, T item, int position, int index) {
        holder.bind(item, index);
        return true;
    }
}

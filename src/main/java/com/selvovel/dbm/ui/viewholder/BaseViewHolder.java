package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Holder of the BaseRecyclerAdapter lists and of their header views. It binds its @BindView
 * fields on creation and remembers the view type the adapter created it for.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    private int viewType;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    /** Inflates layoutResId (without a parent) as the item view. */
    public BaseViewHolder(Context context, @LayoutRes int layoutResId) {
        this(context, LayoutInflater.from(context).inflate(layoutResId, null));
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public abstract void bind(T data, int position);
}

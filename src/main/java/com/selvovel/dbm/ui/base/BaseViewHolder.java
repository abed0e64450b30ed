package com.selvovel.dbm.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Simple list row holder: binds its @BindView fields on creation; bind(item, position) shows one
 * item.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;

    public BaseViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(T data, int position);
}

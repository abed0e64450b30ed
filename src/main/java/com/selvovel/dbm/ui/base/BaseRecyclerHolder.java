package com.selvovel.dbm.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder of the feed lists: binds its @BindView fields on creation and shows one item through
 * bindData. Adapters call bind(item, position).
 */
public class BaseRecyclerHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;

    public BaseRecyclerHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bind(T data, int position) {
        bindData(data, position);
    }

    /** Shows one item; holders override this or bind. */
    public void bindData(T data, int position) {
    }
}

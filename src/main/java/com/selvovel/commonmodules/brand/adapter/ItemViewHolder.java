/*
 * Wraps a RecyclerView row and builds its ViewHolder helper once, at construction, so
 * BaseRecyclerAdapter binds every reuse of the row through that same helper.
 */
package com.selvovel.commonmodules.brand.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovel.commonmodules.adapter.ViewHolder;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    ViewHolder viewHelper;

    public ItemViewHolder(View itemView) {
        super(itemView);
        viewHelper = ViewHolder.getHolder(itemView);
    }

    public ViewHolder getViewHelper() {
        return viewHelper;
    }


}

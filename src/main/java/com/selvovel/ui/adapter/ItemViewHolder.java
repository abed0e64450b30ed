/*
 * Pairs a RecyclerView holder with the tag-cached ViewHolder helper of its item view and links the
 * helper back, so convert code can reach the holder through getHolder.
 */
package com.selvovel.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    ViewHolder helper;

    public ItemViewHolder(View itemView) {
        super(itemView);
        helper = ViewHolder.from(itemView);
        helper.setHolder(this);
    }

    public ViewHolder getHelper() {
        return helper;
    }
}

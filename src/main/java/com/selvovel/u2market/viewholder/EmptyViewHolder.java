/*
 * Wraps a given view as a RecyclerView row with no data or state of its own.
 */
package com.selvovel.u2market.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 空视图
 */

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}

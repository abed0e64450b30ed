package com.selvovel.dbm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the holders of the new-car home list (its header and rows): just the item view.
 */
public class NewCarBaseHolder extends RecyclerView.ViewHolder {

    public NewCarBaseHolder(View itemView) {
        super(itemView);
    }
}

package com.selvovel.dbm.ui.view;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * Item animator of the show lists: plain add/remove/move animations, but a changed row (a like
 * count or follow state updated in place) is rebound without the cross-fade, so it does not flash.
 */
public class ShowItemAnimator extends DefaultItemAnimator {

    public ShowItemAnimator() {
        setSupportsChangeAnimations(false);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        return true;
    }
}

/*
 * Connects the holder's tvHistory field to its layout view when the holder is bound, failing if
 * that view is missing. It sets the field back to null on unbind so the holder releases the view.
 */
package com.selvovel.dbm.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.selvovel.dbm.R;

public class SearchRecommendRecylerAdapter$SearchRecommendViewHolder$$ViewBinder<T extends SearchRecommendRecylerAdapter.SearchRecommendViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.adh, "field 'tvHistory'");
        target.tvHistory = finder.castView(view, R.id.adh, "field 'tvHistory'");
    }

    @Override
    public void unbind(T target) {
        target.tvHistory = null;
    }
}

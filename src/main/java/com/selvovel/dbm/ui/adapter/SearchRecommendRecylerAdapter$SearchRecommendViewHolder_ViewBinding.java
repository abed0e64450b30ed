/*
 * Looks up the holder's history text view by id when constructed and clears it again on unbind. A
 * second unbind throws IllegalStateException, because the target has already been set to null.
 */
package com.selvovel.dbm.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

/**
 * ButterKnife 8 binding of SearchRecommendViewHolder (the same view as its older $$ViewBinder).
 */
public class SearchRecommendRecylerAdapter$SearchRecommendViewHolder_ViewBinding<T extends SearchRecommendRecylerAdapter.SearchRecommendViewHolder> implements Unbinder {
    protected T target;

    public SearchRecommendRecylerAdapter$SearchRecommendViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted field name when the id is missing or the
        // view has another type.
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.adh, "field 'tvHistory'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvHistory = null;
        this.target = null;
    }
}

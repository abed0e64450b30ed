/*
 * Binds the three view fields of AdvancedCategoryAdapter.ViewHolder from a row view and clears
 * them again. The constructor looks up each view by id and casts it, and it fails when a required
 * view is absent or has another type. unbind may run only once.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public final class AdvancedCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a null value means the bindings were already released.
     */
    private AdvancedCategoryAdapter.ViewHolder target;

    public AdvancedCategoryAdapter$ViewHolder_ViewBinding(AdvancedCategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.llMain = Utils.findRequiredViewAsType(source, R.id.a_4, "field 'llMain'", LinearLayout.class);
        target.tv_item = Utils.findRequiredViewAsType(source, R.id.a_6, "field 'tv_item'", TextView.class);
        target.image_item = Utils.findRequiredViewAsType(source, R.id.a_5, "field 'image_item'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdvancedCategoryAdapter.ViewHolder target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llMain = null;
        target.tv_item = null;
        target.image_item = null;
    }
}

/*
 * Fills InteractionFragment's four @BindView fields from the inflated view through ButterKnife's
 * required-view helpers, which throw if an id is missing, and nulls them again in unbind. unbind
 * clears target, so a second call throws IllegalStateException.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class InteractionFragment_ViewBinding<T extends InteractionFragment> implements Unbinder {
    protected T target;

    public InteractionFragment_ViewBinding(T target, View view) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.aa9, "field 'tvTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(view, R.id.o4, "field 'recyclerview'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(view, R.id.aa8, "field 'topbar'", RelativeLayout.class);
        // Bound as a plain View with no cast, matching the field's declared type.
        target.view = Utils.findRequiredView(view, R.id.vb, "field 'view'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.recyclerview = null;
        target.topbar = null;
        target.view = null;

        this.target = null;
    }
}

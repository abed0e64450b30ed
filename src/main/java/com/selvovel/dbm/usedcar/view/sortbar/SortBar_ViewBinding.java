/*
 * Connects a SortBar to its inflated layout. The constructor fills twelve fields from views found
 * by id in source and gives four views a debounced listener that forwards to target.onClick.
 * Later, unbind nulls those twelve fields once. Three of the clickable views are also fields, and
 * the fourth is looked up only for its listener.
 */
package com.selvovel.dbm.usedcar.view.sortbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.AutoLineFeedLayout;

/**
 * Binds SortBar's fields to views in the inflated bar (ButterKnife 8 form, which ButterKnife.bind
 * looks up) and routes clicks on four of them to SortBar.onClick.
 */
public class SortBar_ViewBinding<T extends SortBar> implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    protected T target;

    public SortBar_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Looked up once and then cast, so the field and the listener sit on the same view; a view
        // of another type makes castView throw with the quoted field name.
        view = Utils.findRequiredView(source, R.id.a1u, "field 'linLaySort' and method 'onClick'");
        target.linLaySort = Utils.castView(view, R.id.a1u, "field 'linLaySort'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.a1v, "field 'tvSort'", TextView.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.a1w, "field 'ivSort'", ImageView.class);
        // Bound as a RelativeLayout while the other clickable areas are LinearLayouts, so changing
        // this view's type in the layout needs this line changed too.
        view = Utils.findRequiredView(source, R.id.ej, "field 'llPrice' and method 'onClick'");
        target.llPrice = Utils.castView(view, R.id.ej, "field 'llPrice'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.linLayPrice = Utils.findRequiredViewAsType(source, R.id.a20, "field 'linLayPrice'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.hh, "field 'tvPrice'", TextView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.a21, "field 'ivPrice'", ImageView.class);
        // linLayBrand gets no listener here; of the brand views only llBrand2 does.
        target.linLayBrand = Utils.findRequiredViewAsType(source, R.id.a1y, "field 'linLayBrand'", LinearLayout.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.xn, "field 'tvBrand'", TextView.class);
        target.ivBrand = Utils.findRequiredViewAsType(source, R.id.a1z, "field 'ivBrand'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.a1x, "field 'llBrand2' and method 'onClick'");
        target.llBrand2 = Utils.castView(view, R.id.a1x, "field 'llBrand2'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // AutoLineFeedLayout is the app's own view type, so this lookup fails unless the view with
        // that id is of that class or a subclass.
        target.ll_search_recommend = Utils.findRequiredViewAsType(source, R.id.a2p, "field 'll_search_recommend'", AutoLineFeedLayout.class);
        // Found only for its listener; no field holds it, so unbind has nothing to clear for it.
        view = Utils.findRequiredView(source, R.id.a22, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the fields only. The click listeners set above stay on the views.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the twelve fields are cleared; the four listeners still refer to target and keep
        // forwarding clicks to it.
        target.linLaySort = null;
        target.tvSort = null;
        target.ivSort = null;
        target.llPrice = null;
        target.linLayPrice = null;
        target.tvPrice = null;
        target.ivPrice = null;
        target.linLayBrand = null;
        target.tvBrand = null;
        target.ivBrand = null;
        target.llBrand2 = null;
        target.ll_search_recommend = null;
        this.target = null;
    }
}

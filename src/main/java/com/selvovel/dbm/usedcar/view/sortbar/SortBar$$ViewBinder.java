/*
 * Wires a SortBar to the views of its inflated header layout. bind looks up each required view by
 * id, casts it to the field's widget type and stores it on the target. It also attaches debounced
 * click listeners to four views, and every one of them forwards to the single target.onClick,
 * which branches on the view id. unbind nulls the twelve view fields but leaves the listeners from
 * bind on the views. SortBar's constructor calls bind right after inflating, so the fields are set
 * before any other SortBar code reads them.
 */
package com.selvovel.dbm.usedcar.view.sortbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.AutoLineFeedLayout;

public class SortBar$$ViewBinder<T extends SortBar> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, so a layout without this view
        // fails at bind time instead of leaving a null field; the description string only feeds
        // that error message.
        view = (View) finder.findRequiredView(source, R.id.a1u, "field 'linLaySort' and method 'onClick'");
        target.linLaySort = (LinearLayout) finder.castView(view, R.id.a1u, "field 'linLaySort'");
        // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one,
        // so a double tap does not toggle a popup twice or start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields with no click handler use the compact form, finding and casting in one
        // expression; castView throws with the description if the view is not of the field's type.
        target.tvSort = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a1v, "field 'tvSort'"), R.id.a1v, "field 'tvSort'");
        target.ivSort = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.a1w, "field 'ivSort'"), R.id.a1w, "field 'ivSort'");
        view = (View) finder.findRequiredView(source, R.id.ej, "field 'llPrice' and method 'onClick'");
        target.llPrice = (RelativeLayout) finder.castView(view, R.id.ej, "field 'llPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.linLayPrice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.a20, "field 'linLayPrice'"), R.id.a20, "field 'linLayPrice'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hh, "field 'tvPrice'"), R.id.hh, "field 'tvPrice'");
        target.ivPrice = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.a21, "field 'ivPrice'"), R.id.a21, "field 'ivPrice'");
        target.linLayBrand = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.a1y, "field 'linLayBrand'"), R.id.a1y, "field 'linLayBrand'");
        target.tvBrand = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xn, "field 'tvBrand'"), R.id.xn, "field 'tvBrand'");
        target.ivBrand = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.a1z, "field 'ivBrand'"), R.id.a1z, "field 'ivBrand'");
        view = (View) finder.findRequiredView(source, R.id.a1x, "field 'llBrand2' and method 'onClick'");
        target.llBrand2 = (LinearLayout) finder.castView(view, R.id.a1x, "field 'llBrand2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_search_recommend = (AutoLineFeedLayout) finder.castView((View) finder.findRequiredView(source, R.id.a2p, "field 'll_search_recommend'"), R.id.a2p, "field 'll_search_recommend'");
        // This id is only a click target with no field, so unbind has nothing to clear for it;
        // SortBar.onClick routes it to the advanced filter screen.
        view = (View) finder.findRequiredView(source, R.id.a22, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the twelve fields are cleared; the target must not touch these views after unbind.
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
    }
}

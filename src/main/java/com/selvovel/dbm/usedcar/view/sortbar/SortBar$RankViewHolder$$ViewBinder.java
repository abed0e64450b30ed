/*
 * Wires a SortBar.RankViewHolder to the views of the sort popup layout. bind stores twelve fields,
 * six labels and six icons, each found by a required id and cast to its widget type. It then gives
 * seven separate ids their own debounced listener, and all of them call target.onClick, which
 * switches on the clicked id to choose a sort code. None of the clickable ids is also stored as a
 * field. unbind nulls the twelve fields and leaves the listeners in place.
 */
package com.selvovel.dbm.usedcar.view.sortbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvovel.dbm.R;

public class SortBar$RankViewHolder$$ViewBinder<T extends SortBar.RankViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // SortBar.resetRankColors and the holder's onClick recolor every label and show or hide
        // every icon, so each of these ids must exist in the popup layout or bind throws before
        // the popup can be used.
        target.tvDefault = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ai5, "field 'tvDefault'"), R.id.ai5, "field 'tvDefault'");
        target.ivDefault = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ai6, "field 'ivDefault'"), R.id.ai6, "field 'ivDefault'");
        target.tvPriceLow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ai8, "field 'tvPriceLow'"), R.id.ai8, "field 'tvPriceLow'");
        target.ivPriceLow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ai9, "field 'ivPriceLow'"), R.id.ai9, "field 'ivPriceLow'");
        target.tvPriceHight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.aia, "field 'tvPriceHight'"), R.id.aia, "field 'tvPriceHight'");
        target.ivPriceHight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.aib, "field 'ivPriceHight'"), R.id.aib, "field 'ivPriceHight'");
        target.tvAgeLow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.aid, "field 'tvAgeLow'"), R.id.aid, "field 'tvAgeLow'");
        target.ivAgeLow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.aie, "field 'ivAgeLow'"), R.id.aie, "field 'ivAgeLow'");
        target.tvKmLow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.aig, "field 'tvKmLow'"), R.id.aig, "field 'tvKmLow'");
        target.ivKmLow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.aih, "field 'ivKmLow'"), R.id.aih, "field 'ivKmLow'");
        target.tvPublishTimeNew = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.aij, "field 'tvPublishTimeNew'"), R.id.aij, "field 'tvPublishTimeNew'");
        target.ivPublishTimeNew = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.aik, "field 'ivPublishTimeNew'"), R.id.aik, "field 'ivPublishTimeNew'");
        // Each click target gets its own listener instance, but all of them reach the same
        // onClick, so the mapping from id to sort code lives there and not here.
        view = (View) finder.findRequiredView(source, R.id.a6r, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ai7, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ai_, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.aic, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.aif, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ail is the target whose branch in onClick only closes the popup without changing the
        // sort code.
        view = (View) finder.findRequiredView(source, R.id.ail, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // aii is registered after ail although it comes before it in the OnClick id list; order
        // does not matter because each view has its own listener.
        view = (View) finder.findRequiredView(source, R.id.aii, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field by field; after this the holder must not be used to recolor rows.
        target.tvDefault = null;
        target.ivDefault = null;
        target.tvPriceLow = null;
        target.ivPriceLow = null;
        target.tvPriceHight = null;
        target.ivPriceHight = null;
        target.tvAgeLow = null;
        target.ivAgeLow = null;
        target.tvKmLow = null;
        target.ivKmLow = null;
        target.tvPublishTimeNew = null;
        target.ivPublishTimeNew = null;
    }
}

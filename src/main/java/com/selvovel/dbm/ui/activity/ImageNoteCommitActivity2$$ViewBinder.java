/*
 * Connects the activity's layout views to its fields and click handler. bind looks up each
 * required view by id in the source, casts it to the field's type, and stores it on the target. It
 * also attaches debounced listeners that pass clicks on the back and right buttons to
 * target.onClick. bind must run before those fields are read. unbind clears the same seven fields
 * so the target stops holding the views.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvovel.dbm.R;

public class ImageNoteCommitActivity2$$ViewBinder<T extends ImageNoteCommitActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so every one
        // of these ids must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.iu, "field 'btnBack' and method 'onClick'");
        target.btnBack = (Button) finder.castView(view, R.id.iu, "field 'btnBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dx, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.dx, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.ix, "field 'btnRight' and method 'onClick'");
        target.btnRight = (Button) finder.castView(view, R.id.ix, "field 'btnRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.je, "field 'rvImg'");
        target.rvImg = (RecyclerView) finder.castView(view, R.id.je, "field 'rvImg'");
        view = (View) finder.findRequiredView(source, R.id.k8, "field 'tvAnimation'");
        target.tvAnimation = (TextView) finder.castView(view, R.id.k8, "field 'tvAnimation'");
        view = (View) finder.findRequiredView(source, R.id.kz, "field 'vGuide'");
        // vGuide is a plain View, so the result is stored without a castView call.
        target.vGuide = (View) view;
        view = (View) finder.findRequiredView(source, R.id.ky, "field 'tvTextCount'");
        target.tvTextCount = (TextView) finder.castView(view, R.id.ky, "field 'tvTextCount'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.btnBack = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.rvImg = null;
        target.tvAnimation = null;
        target.vGuide = null;
        target.tvTextCount = null;
    }
}

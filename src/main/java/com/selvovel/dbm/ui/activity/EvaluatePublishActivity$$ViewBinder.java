/*
 * Wires six views of the publish screen into the activity's fields and releases them again. bind
 * looks up each id through the Finder and casts the view to the type of its field. unbind sets the
 * same six fields back to null, so the activity may use them only between the two calls.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.ui.view.XinTextView;

public class EvaluatePublishActivity$$ViewBinder<T extends EvaluatePublishActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // field name is what its error names. castView then checks the view against the field's
        // declared type, so a layout that changes a view's class fails here at bind time.
        view = finder.findRequiredView(source, R.id.dx, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.dx, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ix, "field 'btnRight'");
        target.btnRight = (XinButton) finder.castView(view, R.id.ix, "field 'btnRight'");
        view = finder.findRequiredView(source, R.id.iu, "field 'btnBack'");
        target.btnBack = (Button) finder.castView(view, R.id.iu, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.j3, "field 'rvPics'");
        target.rvPics = (RecyclerView) finder.castView(view, R.id.j3, "field 'rvPics'");
        view = finder.findRequiredView(source, R.id.j5, "field 'tvRule'");
        target.tvRule = (XinTextView) finder.castView(view, R.id.j5, "field 'tvRule'");
        view = finder.findRequiredView(source, R.id.j6, "field 'tvPercent'");
        target.tvPercent = (XinTextView) finder.castView(view, R.id.j6, "field 'tvPercent'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.btnRight = null;
        target.btnBack = null;
        target.rvPics = null;
        target.tvRule = null;
        target.tvPercent = null;
    }
}

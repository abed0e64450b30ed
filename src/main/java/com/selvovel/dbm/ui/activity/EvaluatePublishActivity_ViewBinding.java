/*
 * Finds six views of an EvaluatePublishActivity inside source and stores them in its fields,
 * without attaching any click listener. A missing id or a wrong view class makes the constructor
 * throw an IllegalStateException that names the field. unbind() therefore only has fields to
 * clear.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.ui.view.XinTextView;

/**
 * ButterKnife 8 binding of EvaluatePublishActivity (the views and click handlers its ButterKnife 7 binder bound).
 */
public class EvaluatePublishActivity_ViewBinding<T extends EvaluatePublishActivity> implements Unbinder {
    protected T target;

    public EvaluatePublishActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dx, "field 'tvTitle'", TextView.class);
        // btnRight is expected as a XinButton and btnBack as a plain Button; a layout using other
        // classes fails the cast here.
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.ix, "field 'btnRight'", XinButton.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.iu, "field 'btnBack'", Button.class);
        target.rvPics = Utils.findRequiredViewAsType(source, R.id.j3, "field 'rvPics'", RecyclerView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.j5, "field 'tvRule'", XinTextView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.j6, "field 'tvPercent'", XinTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so calling it twice throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.btnRight = null;
        target.btnBack = null;
        target.rvPics = null;
        target.tvRule = null;
        target.tvPercent = null;


        this.target = null;
    }
}

/*
 * Finds nine views of a RecognizeActivity inside source and stores them in its fields, with no
 * click listeners. Each lookup throws an IllegalStateException naming the field when the id is
 * missing or the view is of another class. unbind() then only has to null the fields and the
 * target, and fails if called a second time.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selvovel.dbm.R;

/**
 * ButterKnife 8 binding of RecognizeActivity (the views and click handlers its ButterKnife 7 binder bound).
 */
public class RecognizeActivity_ViewBinding<T extends RecognizeActivity> implements Unbinder {
    protected T target;

    public RecognizeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.kq, "field 'flRoot'", FrameLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.kr, "field 'ivImage'", ImageView.class);
        // btnCancel is bound as an ImageView with no listener; its clicks are not routed by this
        // binding.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.kw, "field 'btnCancel'", ImageView.class);
        target.rlCar = Utils.findRequiredViewAsType(source, R.id.ks, "field 'rlCar'", RelativeLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.kt, "field 'rlTop'", RelativeLayout.class);
        target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.ku, "field 'ivJiantou'", ImageView.class);
        target.rvCar = Utils.findRequiredViewAsType(source, R.id.kv, "field 'rvCar'", RecyclerView.class);
        target.tvShibieing = Utils.findRequiredViewAsType(source, R.id.kx, "field 'tvShibieing'", TextView.class);
        // vFocus is kept as a plain View, so no class check is made for it.
        target.vFocus = Utils.findRequiredView(source, R.id.fj, "field 'vFocus'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flRoot = null;
        target.ivImage = null;
        target.btnCancel = null;
        target.rlCar = null;
        target.rlTop = null;
        target.ivJiantou = null;
        target.rvCar = null;
        target.tvShibieing = null;
        target.vFocus = null;


        // Nulling target here is what makes a repeated unbind throw.
        this.target = null;
    }
}

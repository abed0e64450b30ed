/*
 * Finds five views of a PicChoseRecogActivity inside source and stores them in its fields. Three
 * of them, the back button, the title and the right button, send clicks to the activity's single
 * onClick(View). A missing id or a wrong view class makes the constructor throw an
 * IllegalStateException naming the field. unbind() clears the fields, detaches all three listeners
 * and drops the target, so a second call throws.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvovel.dbm.R;

/**
 * ButterKnife 8 binding of PicChoseRecogActivity (the views and click handlers its ButterKnife 7 binder bound).
 */
public class PicChoseRecogActivity_ViewBinding<T extends PicChoseRecogActivity> implements Unbinder {
    protected T target;
    /**
     * view0, view1 and view3 hold the back button, title and right button so unbind() can detach
     * their listeners.
     */
    private View view0;
    private View view1;
    private View view3;

    public PicChoseRecogActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iu, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.iu, "field 'btnBack'", Button.class);
        view0 = view;
        // DebouncingOnClickListener drops taps that arrive before it is re-enabled after a handled
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title is clickable as well, so onClick receives it alongside the two buttons and
        // must tell the three apart by the view it is given.
        view = Utils.findRequiredView(source, R.id.dx, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.dx, "field 'tvTitle'", TextView.class);
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlTop is taken as a plain View without a cast, so any view class under that id is
        // accepted.
        target.rlTop = Utils.findRequiredView(source, R.id.k0, "field 'rlTop'");
        view = Utils.findRequiredView(source, R.id.ix, "field 'btnRight' and method 'onClick'");
        target.btnRight = Utils.castView(view, R.id.ix, "field 'btnRight'", Button.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.mt, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnBack = null;
        target.tvTitle = null;
        target.rlTop = null;
        target.btnRight = null;
        target.mRv = null;

        // Detaching the listeners releases the anonymous classes that hold the activity through
        // target.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view3.setOnClickListener(null);
        view3 = null;

        this.target = null;
    }
}

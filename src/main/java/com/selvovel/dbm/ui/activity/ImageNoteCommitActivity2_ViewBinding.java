/*
 * Finds seven views of an ImageNoteCommitActivity2 inside source and stores them in its fields.
 * The back and right buttons both send clicks to the activity's onClick(View). Each lookup throws
 * an IllegalStateException naming the field when the id is missing or the view has the wrong
 * class, so the binding is either complete or fails in the constructor. unbind() clears fields and
 * listeners in one pass and fails if called again.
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
 * ButterKnife 8 binding of ImageNoteCommitActivity2 (the views and click handlers its ButterKnife 7 binder bound).
 */
public class ImageNoteCommitActivity2_ViewBinding<T extends ImageNoteCommitActivity2> implements Unbinder {
    protected T target;
    /**
     * view0 and view2 hold the back and right buttons so unbind() can detach their listeners.
     */
    private View view0;
    private View view2;

    public ImageNoteCommitActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iu, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.iu, "field 'btnBack'", Button.class);
        view0 = view;
        // DebouncingOnClickListener drops taps that come before the main thread re-enables it, so
        // one quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dx, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ix, "field 'btnRight' and method 'onClick'");
        target.btnRight = Utils.castView(view, R.id.ix, "field 'btnRight'", Button.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.je, "field 'rvImg'", RecyclerView.class);
        target.tvAnimation = Utils.findRequiredViewAsType(source, R.id.k8, "field 'tvAnimation'", TextView.class);
        // vGuide is taken as a plain View with no cast, so any view class under that id is
        // accepted.
        target.vGuide = Utils.findRequiredView(source, R.id.kz, "field 'vGuide'");
        target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.ky, "field 'tvTextCount'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnBack = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.rvImg = null;
        target.tvAnimation = null;
        target.vGuide = null;
        target.tvTextCount = null;

        // Removing the listeners frees the anonymous classes that keep a reference to the
        // activity.
        view0.setOnClickListener(null);
        view0 = null;
        view2.setOnClickListener(null);
        view2 = null;

        this.target = null;
    }
}

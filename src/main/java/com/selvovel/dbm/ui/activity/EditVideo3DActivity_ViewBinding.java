/*
 * Finds the back button, 3D image view, seek-cut bar, title and right button of an
 * EditVideo3DActivity inside source, and stores them in the activity's fields. Clicks on both
 * buttons go to the activity's onClick(View). A missing id or a view of the wrong class makes the
 * constructor throw an IllegalStateException naming the field. unbind() clears the fields and
 * listeners and then the target, so only the first call succeeds.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calranix.gpuimage.mediaplayer.EdVideo3DImageView;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SeekCutView;

/**
 * ButterKnife 8 binding of EditVideo3DActivity (the views and click handlers its ButterKnife 7 binder bound).
 */
public class EditVideo3DActivity_ViewBinding<T extends EditVideo3DActivity> implements Unbinder {
    protected T target;
    /**
     * view0 and view4 hold the two clickable views so unbind() can remove their listeners after
     * the fields are gone.
     */
    private View view0;
    private View view4;

    public EditVideo3DActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iu, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.iu, "field 'btnBack'", ImageView.class);
        view0 = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // re-enabled, and otherwise passes the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.v3im = Utils.findRequiredViewAsType(source, R.id.it, "field 'v3im'", EdVideo3DImageView.class);
        target.scv = Utils.findRequiredViewAsType(source, R.id.iy, "field 'scv'", SeekCutView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.iw, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ix, "field 'btnRight' and method 'onClick'");
        target.btnRight = Utils.castView(view, R.id.ix, "field 'btnRight'", ImageView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnBack = null;
        target.v3im = null;
        target.scv = null;
        target.tvTitle = null;
        target.btnRight = null;

        // Without this step the buttons would keep listeners that still reference the activity
        // after unbinding.
        view0.setOnClickListener(null);
        view0 = null;
        view4.setOnClickListener(null);
        view4 = null;

        this.target = null;
    }
}

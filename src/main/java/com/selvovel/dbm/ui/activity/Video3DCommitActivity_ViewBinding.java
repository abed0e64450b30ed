/*
 * Binds the activity's views by id from the source view, stores them in the target's fields, and
 * sends taps on the back button, the right button and the car row to the target's onClick. unbind
 * undoes this by nulling every field, removing the three listeners and dropping the target. unbind
 * can run only once: a second call finds the target already null and throws.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.ui.view.XinEditText;
import com.selvovel.dbm.ui.view.XinImageView;
import com.selvovel.dbm.ui.view.XinTextView;

/**
 * ButterKnife 8 binding of Video3DCommitActivity (the views and click handlers its ButterKnife 7 binder bound).
 */
public class Video3DCommitActivity_ViewBinding<T extends Video3DCommitActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards is what makes a second unbind
     * throw.
     */
    protected T target;
    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * target's fields have been nulled.
     */
    private View view0;
    private View view2;
    private View view11;

    public Video3DCommitActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails when the id is missing from source, and the description
        // string names the field in that error.
        view = Utils.findRequiredView(source, R.id.iu, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.iu, "field 'btnBack'", Button.class);
        view0 = view;
        // The anonymous listener captures the target, so the view keeps a reference to the
        // activity until unbind removes the listener; the debouncing base drops a second tap that
        // arrives before the first one is released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dx, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ix, "field 'btnRight' and method 'onClick'");
        target.btnRight = Utils.castView(view, R.id.ix, "field 'btnRight'", XinButton.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTCar = Utils.findRequiredViewAsType(source, R.id.xp, "field 'tvTCar'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.xr, "field 'tvCar'", TextView.class);
        target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.xq, "field 'tvTuijian'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.xs, "field 'tvRate'", TextView.class);
        target.rbRate = Utils.findRequiredViewAsType(source, R.id.xt, "field 'rbRate'", RatingBar.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.k3, "field 'iv'", XinImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.jd, "field 'tvDesc'", XinEditText.class);
        target.tvFrist = Utils.findRequiredViewAsType(source, R.id.aal, "field 'tvFrist'", XinTextView.class);
        view = Utils.findRequiredView(source, R.id.xo, "field 'llCar' and method 'onClick'");
        // llCar is a plain View, so it needs no cast and is stored as found.
        target.llCar = view;
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlContentbtn = Utils.findRequiredView(source, R.id.aam, "field 'rlContentbtn'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnBack = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.tvTCar = null;
        target.tvCar = null;
        target.tvTuijian = null;
        target.tvRate = null;
        target.rbRate = null;
        target.iv = null;
        target.tvDesc = null;
        target.tvFrist = null;
        target.llCar = null;
        target.rlContentbtn = null;

        // Without this step the listeners would keep the activity reachable from views that
        // outlive the binding.
        view0.setOnClickListener(null);
        view0 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view11.setOnClickListener(null);
        view11 = null;

        this.target = null;
    }
}

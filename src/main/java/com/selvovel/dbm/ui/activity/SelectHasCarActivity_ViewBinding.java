/*
 * Binds SelectHasCarActivity's three option views. The constructor finds each required view by id,
 * casts it into the target's field and keeps it in its own field. It then installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses all of this and
 * throws if bindings were already cleared.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class SelectHasCarActivity_ViewBinding<T extends SelectHasCarActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind's state check relies on this.
     */
    protected T target;

    /**
     * Each of these three fields holds one bound view, so unbind can remove its listener.
     */
    private View view2131690027;

    private View view2131690023;

    private View view2131690025;

    public SelectHasCarActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the view is
        // missing or of another type.
        view = Utils.findRequiredView(source, R.id.ok, "field 'tvIgnore' and method 'onClick'");
        target.tvIgnore = Utils.castView(view, R.id.ok, "field 'tvIgnore'", TextView.class);
        view2131690027 = view;
        // Clicks reach the same target.onClick for all three views, and onClick tells them apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.og, "field 'llHasCar' and method 'onClick'");
        target.llHasCar = Utils.castView(view, R.id.og, "field 'llHasCar'", RelativeLayout.class);
        view2131690023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.oi, "field 'llNohasCar' and method 'onClick'");
        target.llNohasCar = Utils.castView(view, R.id.oi, "field 'llNohasCar'", RelativeLayout.class);
        view2131690025 = view;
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
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvIgnore = null;
        target.llHasCar = null;
        target.llNohasCar = null;

        // Removing the listeners drops the anonymous listeners, which each hold a reference to
        // target.
        view2131690027.setOnClickListener(null);
        view2131690027 = null;
        view2131690023.setOnClickListener(null);
        view2131690023 = null;
        view2131690025.setOnClickListener(null);
        view2131690025 = null;


        this.target = null;
    }
}

/*
 * Butter Knife binding for the image grid screen. It assigns five views to the activity and routes
 * the back button's clicks to the activity's no-argument onClick(). unbind() clears the fields,
 * detaches that one listener and throws if the bindings were already cleared.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class ImageBlackGridViewActivity_ViewBinding<T extends ImageBlackGridViewActivity> implements Unbinder {
    protected T target;

    /**
     * Stored only so unbind() can remove the back button's listener.
     */
    private View btnBackView;

    public ImageBlackGridViewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", Button.class);
        btnBackView = view;
        // The clicked view is not passed on, because the target method takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.jp, "field 'btnRight'", Button.class);
        target.topbarRelative = Utils.findRequiredViewAsType(source, R.id.jo, "field 'topbarRelative'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.fj, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnBack = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.topbarRelative = null;
        target.recyclerview = null;

        // Detaching the listener drops the anonymous class that holds the activity, so the button
        // no longer references it.
        btnBackView.setOnClickListener(null);
        btnBackView = null;

        this.target = null;
    }
}

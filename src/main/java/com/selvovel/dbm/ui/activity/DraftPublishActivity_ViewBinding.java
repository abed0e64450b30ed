/*
 * Binds tvTitle, btnBack and mRecycleView on a DraftPublishActivity and routes clicks on the title
 * and back views to its onClick. It keeps those two views in fields so unbind can detach their
 * listeners.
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

public class DraftPublishActivity_ViewBinding<T extends DraftPublishActivity> implements Unbinder {
    protected T target;

    private View titleView;
    private View backView;

    public DraftPublishActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.e4, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.e4, "field 'tvTitle'", TextView.class);
        titleView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // produces a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", Button.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.ne, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.btnBack = null;
        target.mRecycleView = null;

        // Clearing the listeners breaks the link from the views to the activity, which the
        // anonymous listeners hold through the captured target.
        titleView.setOnClickListener(null);
        titleView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}

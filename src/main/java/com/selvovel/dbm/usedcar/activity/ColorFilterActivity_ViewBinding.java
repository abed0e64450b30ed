/*
 * Connects the activity's grid, title and unlimited-button fields to views in the inflated layout
 * and routes their events to the activity. The constructor looks up each id and stores the views
 * that get listeners. It wires grid taps to onItemClick, and both the unlimited button and the
 * back view to onClick. unbind later nulls the fields and detaches those listeners, and it may run
 * only once per binding.
 */
package com.selvovel.dbm.usedcar.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.MyGridView;

public class ColorFilterActivity_ViewBinding<T extends ColorFilterActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the listeners the constructor set on these views.
     */
    private View viewColorFilterGridView;
    private View viewBtUnlimited;
    private View viewBack;

    public ColorFilterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when this required id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.ee, "field 'colorFilterGridView' and method 'onItemClick'");
        target.colorFilterGridView = Utils.castView(view, R.id.ee, "field 'colorFilterGridView'", MyGridView.class);
        viewColorFilterGridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                NBSEventTraceEngine.onItemClickEnter(p1, p2, this);
                target.onItemClick(p0, p1, p2, p3);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ed, "field 'btUnlimited' and method 'onClick'");
        target.btUnlimited = Utils.castView(view, R.id.ed, "field 'btUnlimited'", Button.class);
        viewBtUnlimited = view;
        // Click listeners are debounced, so quick repeated taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a11, "method 'onClick'");
        viewBack = view;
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
        // A second unbind finds target already null and throws here instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.colorFilterGridView = null;
        target.tvTitle = null;
        target.btUnlimited = null;

        ((AdapterView<?>) viewColorFilterGridView).setOnItemClickListener(null);
        viewColorFilterGridView = null;
        viewBtUnlimited.setOnClickListener(null);
        viewBtUnlimited = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}

/*
 * Connects a ParameterSpecialTopicViewHolder to the views inside its item view and sends taps on
 * its three row containers to the holder's onClick. The constructor looks up each view by id,
 * writes it into the holder's field and keeps the three clickable views. unbind reverses this
 * once; a second call throws because target has already been cleared.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class ParameterSpecialTopicViewHolder_ViewBinding<T extends ParameterSpecialTopicViewHolder> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; a null value is how unbind detects
     * a repeated call.
     */
    protected T target;

    /**
     * Kept apart from the holder's field so unbind can still remove the listener after the
     * holder's reference is nulled.
     */
    private View llParam01View;

    private View llParam02View;

    private View llParam03View;

    public ParameterSpecialTopicViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has another type; the quoted
        // text names the field in that error.
        target.tvParamName01 = Utils.findRequiredViewAsType(source, R.id.xi, "field 'tvParamName01'", TextView.class);
        target.tvParamInfo01 = Utils.findRequiredViewAsType(source, R.id.xj, "field 'tvParamInfo01'", TextView.class);
        View view;
        // Looked up as a plain view first so the same instance is both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.xh, "field 'llParam01' and method 'onClick'");
        target.llParam01 = Utils.castView(view, R.id.xh, "field 'llParam01'", LinearLayout.class);
        llParam01View = view;
        // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so
        // a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvParamName02 = Utils.findRequiredViewAsType(source, R.id.afk, "field 'tvParamName02'", TextView.class);
        target.tvParamInfo02 = Utils.findRequiredViewAsType(source, R.id.afl, "field 'tvParamInfo02'", TextView.class);
        view = Utils.findRequiredView(source, R.id.xd, "field 'llParam02' and method 'onClick'");
        target.llParam02 = Utils.castView(view, R.id.xd, "field 'llParam02'", LinearLayout.class);
        llParam02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvParamName03 = Utils.findRequiredViewAsType(source, R.id.xl, "field 'tvParamName03'", TextView.class);
        target.tvParamInfo03 = Utils.findRequiredViewAsType(source, R.id.xm, "field 'tvParamInfo03'", TextView.class);
        view = Utils.findRequiredView(source, R.id.xk, "field 'llParam03' and method 'onClick'");
        target.llParam03 = Utils.castView(view, R.id.xk, "field 'llParam03'", LinearLayout.class);
        llParam03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llParam = Utils.findRequiredViewAsType(source, R.id.xc, "field 'llParam'", LinearLayout.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.dq, "field 'root_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvParamName01 = null;
        target.tvParamInfo01 = null;
        target.llParam01 = null;
        target.tvParamName02 = null;
        target.tvParamInfo02 = null;
        target.llParam02 = null;
        target.tvParamName03 = null;
        target.tvParamInfo03 = null;
        target.llParam03 = null;
        target.llParam = null;
        target.root_layout = null;

        // Removing the listeners stops the views from calling into a holder whose fields are now
        // null.
        llParam01View.setOnClickListener(null);
        llParam01View = null;
        llParam02View.setOnClickListener(null);
        llParam02View = null;
        llParam03View.setOnClickListener(null);
        llParam03View = null;

        this.target = null;
    }
}

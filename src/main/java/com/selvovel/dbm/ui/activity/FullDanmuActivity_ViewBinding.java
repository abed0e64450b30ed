package com.selvovel.dbm.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.CommentLayout;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;

/**
 * Fills FullDanmuActivity's four view fields from the inflated layout and sends clicks on the send
 * view to target.onClick through a debouncing listener. unbind undoes this: it nulls each field,
 * detaches the listener and drops the target. A second unbind throws because target is already
 * null.
 */
public class FullDanmuActivity_ViewBinding<T extends FullDanmuActivity> implements Unbinder {
    protected T target;

    private View clickView;
    public FullDanmuActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from the layout, and its message names the
        // field.
        target.layer = Utils.findRequiredView(source, R.id.a1u, "field 'layer'");
        target.lineComment = Utils.findRequiredView(source, R.id.a1d, "field 'lineComment'");
        target.llinputmethod = Utils.findRequiredViewAsType(source, R.id.gt, "field 'llinputmethod'", CommentLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.j3, "field 'rlRoot'", SoftKeyboardSizeWatchLayout.class);
        clickView = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        // The debouncing listener drops repeat taps that come in quick succession, so one burst of
        // taps sends only once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layer = null;
        target.lineComment = null;
        target.llinputmethod = null;
        target.rlRoot = null;

        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}

/*
 * Binds views from a RecommendFriendActivity layout into the activity's fields and sends clicks on
 * the back button and contact text to its onClick, then undoes this on unbind. The constructor
 * looks up each view in the given source and fails if any required view is absent. It also keeps
 * the two clickable views so their listeners can be cleared later. unbind works once; a second
 * call throws because target is already null.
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
import com.selvovel.dbm.ui.view.PullToRefreshLayout;

public class RecommendFriendActivity_ViewBinding<T extends RecommendFriendActivity> implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    protected T target;

    private View backView;

    private View contactView;

    public RecommendFriendActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ptrl = Utils.findRequiredViewAsType(source, R.id.qx, "field 'ptrl'", PullToRefreshLayout.class);
        target.llEmpty = Utils.findRequiredView(source, R.id.qy, "field 'llEmpty'");
        target.rvData = Utils.findRequiredViewAsType(source, R.id.r, "field 'rvData'", RecyclerView.class);
        // A single lookup serves both the field and the listener; keeping the view in backView
        // lets unbind detach the listener without going through target.
        view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", Button.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qw, "field 'tvContact' and method 'onClick'");
        target.tvContact = Utils.castView(view, R.id.qw, "field 'tvContact'", TextView.class);
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ptrl = null;
        target.llEmpty = null;
        target.rvData = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.tvContact = null;

        // Clearing listeners first stops these views from holding the anonymous listeners, which
        // capture target.
        backView.setOnClickListener(null);
        backView = null;

        contactView.setOnClickListener(null);
        contactView = null;

        this.target = null;
    }
}

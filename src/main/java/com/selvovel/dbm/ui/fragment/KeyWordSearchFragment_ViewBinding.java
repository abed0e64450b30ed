/*
 * Binds the views of a keyword-search fragment layout into the target's fields and sends clicks on
 * the rlSearch and rlPlus views to the target's onClick. The constructor must run after the layout
 * exists. unbind reverses every step and may run only once, because a second call finds target
 * null and throws. viewSearch and viewPlus are kept so that unbind can detach their click
 * listeners.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class KeyWordSearchFragment_ViewBinding<T extends KeyWordSearchFragment> implements Unbinder {
    protected T target;
    private View viewSearch;
    private View viewPlus;

    public KeyWordSearchFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView and its typed variants throw if the id is absent or the view has the
        // wrong type, and the quoted description names the field in that error.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.a2q, "field 'ivLeft'", ImageView.class);
        viewSearch = Utils.findRequiredView(source, R.id.a2p, "field 'rlSearch' and method 'onClick'");
        target.rlSearch = Utils.castView(viewSearch, R.id.a2p, "field 'rlSearch'", RelativeLayout.class);
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a rapid double tap reaches onClick once.
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewPlus = Utils.findRequiredView(source, R.id.a2r, "field 'rlPlus' and method 'onClick'");
        target.rlPlus = Utils.castView(viewPlus, R.id.a2r, "field 'rlPlus'", RelativeLayout.class);
        viewPlus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.fp, "field 'viewLine'");
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.r, "field 'swipeTarget'", LoadMoreRecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLeft = null;
        target.rlSearch = null;
        target.rlPlus = null;
        target.tvTitle = null;
        target.viewLine = null;
        target.swipeTarget = null;
        target.swrefresh = null;

        // Clearing the listeners stops the views from holding the target through the anonymous
        // listener objects.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewPlus.setOnClickListener(null);
        viewPlus = null;

        this.target = null;
    }
}

/*
 * Binds the nine views of the attention list layout onto UserAttentionActivity's fields and routes
 * clicks on the back button and the empty-state button to its onClick. The constructor fills the
 * fields from the source view. unbind may be called once; it nulls those fields and removes the
 * two listeners.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selvovel.dbm.R;

public class UserAttentionActivity_ViewBinding<T extends UserAttentionActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View btnBackView;
    private View tvButtonView;

    public UserAttentionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when an id is missing or the view has another type. Both
        // clickable views forward through a debouncing listener to target.onClick, which switches
        // on the view id, so btn_back and tvButton must keep the ids j6 and gz that onClick
        // checks.
        view = Utils.findRequiredView(source, R.id.j6, "field 'btn_back' and method 'onClick'");
        target.btn_back = Utils.castView(view, R.id.j6, "field 'btn_back'", Button.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.ph, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.swipe_target = Utils.findRequiredViewAsType(source, R.id.r, "field 'swipe_target'", RecyclerView.class);
        target.llEmptyRoot = Utils.findRequiredViewAsType(source, R.id.gw, "field 'llEmptyRoot'", ViewGroup.class);
        target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.gx, "field 'ivEmptyIcon'", ImageView.class);
        target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.gy, "field 'tvEmptyDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gz, "field 'tvButton' and method 'onClick'");
        target.tvButton = Utils.castView(view, R.id.gz, "field 'tvButton'", TextView.class);
        tvButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before anything else makes a repeated call throw IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_back = null;
        target.tv_title = null;
        target.swrefresh = null;
        target.swipeToLoadLayout = null;
        target.swipe_target = null;
        target.llEmptyRoot = null;
        target.ivEmptyIcon = null;
        target.tvEmptyDesc = null;
        target.tvButton = null;

        // Clearing the listeners stops the retained views from holding a reference to the
        // activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvButtonView.setOnClickListener(null);
        tvButtonView = null;
    }
}

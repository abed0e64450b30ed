/*
 * Binds SearchResultActivity's header views and fragment container from source by id, and makes
 * the left icon call the activity's onClick; unbind clears all of them.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
    protected T target;

    private View clickView;

    public SearchResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The left icon is both a field and the click source; keeping it in clickView lets unbind
        // detach the listener later.
        view = Utils.findRequiredView(source, R.id.a2q, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.a2q, "field 'ivLeft'", ImageView.class);
        clickView = view;
        // The debouncing listener keeps rapid repeated taps from each triggering onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.a2p, "field 'rlSearch'", RelativeLayout.class);
        target.rlPlus = Utils.findRequiredViewAsType(source, R.id.a2r, "field 'rlPlus'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
        // container is the frame that showFragmentForType clears before each fragment replace.
        target.container = Utils.findRequiredViewAsType(source, R.id.it, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws IllegalStateException, because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLeft = null;
        target.rlSearch = null;
        target.rlPlus = null;
        target.tvTitle = null;
        target.container = null;

        // Detaching the listener stops the icon from calling into the activity after its fields
        // are cleared.
        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}

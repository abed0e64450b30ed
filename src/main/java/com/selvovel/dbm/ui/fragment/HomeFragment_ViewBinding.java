/*
 * Binds the views of a HomeFragment layout into the fragment's fields and routes clicks on the
 * no-network layout to the fragment's onClick, then undoes all of it in unbind. The constructor
 * looks up each view by id through ButterKnife's required-view helpers, which throw if an id is
 * missing. It also keeps the no-network view so that unbind can remove its listener. unbind may
 * run only once, because it clears target and a second call throws IllegalStateException.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;
    /**
     * Kept apart from the target's fields so that unbind can still reach this view and clear its
     * click listener after those fields are nulled.
     */
    private View llNoNetView;

    public HomeFragment_ViewBinding(final T target, View view) {
        this.target = target;

        target.swipeTarget = Utils.findRequiredViewAsType(view, R.id.r, "field 'swipeTarget'", LoadMoreRecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(view, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.tvAnimation = Utils.findRequiredViewAsType(view, R.id.k1, "field 'tvAnimation'", TextView.class);
        // Looked up once as a plain View so that the same instance can be cast into llNoNet and
        // also receive the click listener.
        View noNetView = Utils.findRequiredView(view, R.id.a1j, "field 'llNoNet' and method 'onClick'");
        target.llNoNet = Utils.castView(noNetView, R.id.a1j, "field 'llNoNet'", LinearLayout.class);
        llNoNetView = noNetView;
        // ButterKnife's debouncing listener drops repeated clicks that arrive too close together,
        // then passes the clicked view to the fragment's onClick.
        noNetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.img_empty = Utils.findRequiredViewAsType(view, R.id.a1k, "field 'img_empty'", ImageView.class);
        target.tv_empty = Utils.findRequiredViewAsType(view, R.id.qt, "field 'tv_empty'", TextView.class);
        target.tv_reload = Utils.findRequiredViewAsType(view, R.id.a1r, "field 'tv_reload'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeTarget = null;
        target.swrefresh = null;
        target.tvAnimation = null;
        target.llNoNet = null;
        target.img_empty = null;
        target.tv_empty = null;
        target.tv_reload = null;

        // The listener holds the fragment, so it is removed before the reference is dropped and
        // the view can no longer call into an unbound fragment.
        llNoNetView.setOnClickListener(null);
        llNoNetView = null;

        this.target = null;
    }
}

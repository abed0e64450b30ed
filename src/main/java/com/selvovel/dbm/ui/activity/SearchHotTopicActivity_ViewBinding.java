/*
 * Binds SearchHotTopicActivity's views. The constructor looks up each required view by id in
 * source, casts it and stores it in the activity's field, and wires the back button to the
 * activity's onClick; unbind reverses all of this.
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
import com.selvovel.dbm.ui.view.ClickRightMenu;

public class SearchHotTopicActivity_ViewBinding<T extends SearchHotTopicActivity> implements Unbinder {
    protected T target;

    private View clickView;

    public SearchHotTopicActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing, and the description names the field for
        // that error. The view is kept in clickView so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", Button.class);
        clickView = view;
        // The debouncing listener keeps rapid repeated taps from each triggering onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
        target.rvHotTopic = Utils.findRequiredViewAsType(source, R.id.o4, "field 'rvHotTopic'", RecyclerView.class);
        target.clickRightMenu = Utils.findRequiredViewAsType(source, R.id.e9, "field 'clickRightMenu'", ClickRightMenu.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnBack = null;
        target.tvTitle = null;
        target.rvHotTopic = null;
        target.clickRightMenu = null;

        // Removing the listener stops the button from calling into an activity whose fields are
        // now null.
        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}

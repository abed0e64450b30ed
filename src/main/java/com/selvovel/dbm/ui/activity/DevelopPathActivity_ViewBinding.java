/*
 * Binds DevelopPathActivity's three view fields by id from the source view and clears them in
 * unbind. findRequiredViewAsType throws if a view is missing or has the wrong type. unbind may be
 * called only once, because a second call finds target null and throws.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class DevelopPathActivity_ViewBinding<T extends DevelopPathActivity> implements Unbinder {
    protected T target;

    public DevelopPathActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.edDevePath = Utils.findRequiredViewAsType(source, R.id.il, "field 'edDevePath'", EditText.class);
        target.rlDeve = Utils.findRequiredViewAsType(source, R.id.im, "field 'rlDeve'", RecyclerView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.ik, "field 'toolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edDevePath = null;
        target.rlDeve = null;
        target.toolBar = null;

        this.target = null;
    }
}

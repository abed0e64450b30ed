/*
 * Binds the icon, name and root-layout fields of BrandHotAdapter.ViewHolder from a hot-brand cell
 * and releases them. The constructor looks up and casts each id, and a missing or mistyped view
 * stops the binding there. unbind nulls the three fields and fails if it is called again.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class BrandHotAdapter$ViewHolder_ViewBinding<T extends BrandHotAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public BrandHotAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.hotBrandIcon = Utils.findRequiredViewAsType(source, R.id.a__, "field 'hotBrandIcon'", ImageView.class);
        target.hotBrandName = Utils.findRequiredViewAsType(source, R.id.a_a, "field 'hotBrandName'", TextView.class);
        target.relLayRoot = Utils.findRequiredViewAsType(source, R.id.a_9, "field 'relLayRoot'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind hits the check above.
        this.target = null;

        target.hotBrandIcon = null;
        target.hotBrandName = null;
        target.relLayRoot = null;
    }
}

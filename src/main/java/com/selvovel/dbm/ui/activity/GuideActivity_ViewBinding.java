/*
 * Butter Knife binding that fills the guide activity's pager, radio group and plain view from the
 * source hierarchy without attaching listeners, and nulls them in unbind(), which throws if called
 * twice.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.LazyViewPager;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
    protected T target;

    public GuideActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.vp = Utils.findRequiredViewAsType(source, R.id.jl, "field 'vp'", LazyViewPager.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.jn, "field 'rg'", RadioGroup.class);
        // tv is bound as a plain View; the activity attaches its click listener itself.
        target.tv = Utils.findRequiredView(source, R.id.jm, "field 'tv'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vp = null;
        target.rg = null;
        target.tv = null;

        this.target = null;
    }
}

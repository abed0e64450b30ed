/*
 * Assigns the four view fields of a ConcernBrandPopupWindow from a source view and clears them on
 * unbind. Only fields are bound; no click listeners are set.
 */
package com.selvovel.dbm.ui.view.popup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.TagFlowLayout;

public class ConcernBrandPopupWindow_ViewBinding<T extends ConcernBrandPopupWindow>
        implements Unbinder {
    protected T target;

    public ConcernBrandPopupWindow_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is missing or the view
        // has the wrong type. viewOut needs no cast because it is a plain View.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.kp, "field 'tvHint'", TextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.akh, "field 'flowLayout'", TagFlowLayout.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.is, "field 'btnNext'", Button.class);
        target.viewOut = Utils.findRequiredView(source, R.id.aiv, "field 'viewOut'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvHint = null;
        target.flowLayout = null;
        target.btnNext = null;
        target.viewOut = null;

        this.target = null;
    }
}

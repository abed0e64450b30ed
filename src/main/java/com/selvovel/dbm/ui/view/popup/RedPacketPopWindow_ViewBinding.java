/*
 * Fills the six view fields of a RedPacketPopWindow from its inflated layout and sets them to null
 * on unbind. The T bound lets it serve any concrete subclass.
 */
package com.selvovel.dbm.ui.view.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class RedPacketPopWindow_ViewBinding<T extends RedPacketPopWindow>
        implements Unbinder {
    protected T target;

    public RedPacketPopWindow_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing or the view is
        // of another type, so the layout must contain all six.
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.ng, "field 'imgTop'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.nh, "field 'tvContent'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.ni, "field 'btnAction'", Button.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.nj, "field 'tvRule'", TextView.class);
        target.imgColse = Utils.findRequiredViewAsType(source, R.id.nk, "field 'imgColse'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgTop = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.btnAction = null;
        target.tvRule = null;
        target.imgColse = null;

        this.target = null;
    }
}

/*
 * Binds the six view fields of BrandAdapter.ViewHolder from a brand row and releases them. The
 * constructor resolves each id in the row and casts every field except v1, which stays a plain
 * View. A missing view or a wrong type makes the lookup fail. unbind nulls every field and refuses
 * a second call.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class BrandAdapter$ViewHolder_ViewBinding<T extends BrandAdapter.ViewHolder> implements Unbinder {
    /**
     * Protected and generic so that a binding for a subclass of ViewHolder can reuse it. unbind
     * sets it to null.
     */
    protected T target;

    public BrandAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.vgItemTitle = Utils.findRequiredViewAsType(source, R.id.aan, "field 'vgItemTitle'", ViewGroup.class);
        target.vgItemLayout = Utils.findRequiredViewAsType(source, R.id.op, "field 'vgItemLayout'", ViewGroup.class);
        target.tvPinYin = Utils.findRequiredViewAsType(source, R.id.aaj, "field 'tvPinYin'", TextView.class);
        target.ivBrandIcom = Utils.findRequiredViewAsType(source, R.id.oq, "field 'ivBrandIcom'", ImageView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.or, "field 'tvBrandName'", TextView.class);
        target.v1 = Utils.findRequiredView(source, R.id.hp, "field 'v1'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Prevents the fields from being released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgItemTitle = null;
        target.vgItemLayout = null;
        target.tvPinYin = null;
        target.ivBrandIcom = null;
        target.tvBrandName = null;
        target.v1 = null;
    }
}

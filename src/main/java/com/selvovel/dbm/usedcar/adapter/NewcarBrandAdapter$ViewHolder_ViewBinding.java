/*
 * Binds the six fields of NewcarBrandAdapter.ViewHolder from a brand-list row and releases them.
 * It matches BrandAdapter's binding, except that the last field is an ImageView at its own id
 * instead of a plain View. The constructor fails on any missing or mistyped view. unbind nulls
 * every field and throws if the bindings were already cleared.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class NewcarBrandAdapter$ViewHolder_ViewBinding<T extends NewcarBrandAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NewcarBrandAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.vgItemTitle = Utils.findRequiredViewAsType(source, R.id.aan, "field 'vgItemTitle'", ViewGroup.class);
    target.vgItemLayout = Utils.findRequiredViewAsType(source, R.id.op, "field 'vgItemLayout'", ViewGroup.class);
    target.tvPinYin = Utils.findRequiredViewAsType(source, R.id.aaj, "field 'tvPinYin'", TextView.class);
    target.ivBrandIcom = Utils.findRequiredViewAsType(source, R.id.oq, "field 'ivBrandIcom'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.or, "field 'tvBrandName'", TextView.class);
    // The bottom-line image, whose visibility getView sets according to the following entry.
    target.ivbottomline = Utils.findRequiredViewAsType(source, R.id.ab_, "field 'ivbottomline'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgItemTitle = null;
    target.vgItemLayout = null;
    target.tvPinYin = null;
    target.ivBrandIcom = null;
    target.tvBrandName = null;
    target.ivbottomline = null;
  }
}

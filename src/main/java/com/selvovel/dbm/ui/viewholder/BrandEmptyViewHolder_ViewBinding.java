/*
 * Binds the empty-row holder's hint text and publish button to views found by id in the row, and
 * clears both on unbind.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class BrandEmptyViewHolder_ViewBinding<T extends BrandEmptyViewHolder> implements Unbinder {
  protected T target;

  public BrandEmptyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.kp, "field 'tv_hint'", TextView.class);
    target.btn_publish = Utils.findRequiredViewAsType(source, R.id.rb, "field 'btn_publish'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_hint = null;
    target.btn_publish = null;

    this.target = null;
  }
}

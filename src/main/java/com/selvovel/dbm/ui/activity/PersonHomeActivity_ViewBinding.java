/*
 * Binds the activity's frmTabContent FrameLayout by id from the inflated view. unbind nulls it and
 * the target, so a second unbind call throws.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class PersonHomeActivity_ViewBinding<T extends PersonHomeActivity> implements Unbinder {
  protected T target;

  public PersonHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.frmTabContent = Utils.findRequiredViewAsType(source, R.id.mh, "field 'frmTabContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled only after the fields are cleared, so a second unbind call always
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frmTabContent = null;

    this.target = null;
  }
}

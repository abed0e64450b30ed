/*
 * Connects NewFindCarFragment's switch control and child container to its fields by view id.
 * Unbind sets both fields to null and throws if it is called a second time.
 */
package com.selvovel.dbm.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.UISwitchForCarMarket;

public class NewFindCarFragment_ViewBinding<T extends NewFindCarFragment> implements Unbinder {
  protected T target;

  public NewFindCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.uiSwitch = Utils.findRequiredViewAsType(source, R.id.uq, "field 'uiSwitch'", UISwitchForCarMarket.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.it, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uiSwitch = null;
    target.container = null;

    this.target = null;
  }
}

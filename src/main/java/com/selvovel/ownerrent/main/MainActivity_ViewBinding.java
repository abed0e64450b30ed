/*
 * Binds the views of a MainActivity layout into fields of the activity, and clears those fields
 * again later. The constructor looks up each view by id in the source view and stores it on the
 * target; a missing view or a view of the wrong type makes the lookup fail. unbind() nulls the
 * same fields and the held target.
 */
package com.selvovel.ownerrent.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.frmLayTabContent = Utils.findRequiredViewAsType(source, R.id.frmLayTabContent, "field 'frmLayTabContent'", FrameLayout.class);
    target.f1 = Utils.findRequiredViewAsType(source, R.id.f1, "field 'f1'", RadioButton.class);
    target.f2 = Utils.findRequiredViewAsType(source, R.id.f2, "field 'f2'", RadioButton.class);
    target.f3 = Utils.findRequiredViewAsType(source, R.id.f3, "field 'f3'", RadioButton.class);
    target.f4 = Utils.findRequiredViewAsType(source, R.id.f4, "field 'f4'", RadioButton.class);
    target.rgTabGroup = Utils.findRequiredViewAsType(source, R.id.rgTabGroup, "field 'rgTabGroup'", RadioGroup.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds the target already null and throws, so a binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frmLayTabContent = null;
    target.f1 = null;
    target.f2 = null;
    target.f3 = null;
    target.f4 = null;
    target.rgTabGroup = null;
    target.divider = null;

    this.target = null;
  }
}

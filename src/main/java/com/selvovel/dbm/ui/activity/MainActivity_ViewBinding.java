/*
 * Binds MainActivity's view fields to views found in a source view by resource id, and routes
 * clicks on one of them to target.onClick. Each lookup fails with an exception when the view is
 * missing or has the wrong type. unbind reverses the binding: it nulls every field, detaches the
 * click listener and drops the target. A second unbind therefore throws.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Keeps the clicked view here as well, so unbind can still remove its listener after target.f3
   * has been cleared.
   */
  private View f3;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.frmLayTabContent = Utils.findRequiredViewAsType(source, R.id.l_, "field 'frmLayTabContent'", FrameLayout.class);
    target.f1 = Utils.findRequiredViewAsType(source, R.id.lb, "field 'f1'", RadioButton.class);
    target.f2 = Utils.findRequiredViewAsType(source, R.id.lc, "field 'f2'", RadioButton.class);
    // Fetched as a plain View first because the same view is needed twice: cast into the field,
    // and used as the host for the click listener.
    view = Utils.findRequiredView(source, R.id.ld, "field 'f3' and method 'onClick'");
    target.f3 = Utils.castView(view, R.id.ld, "field 'f3'", RadioButton.class);
    f3 = view;
    // The debouncing listener ignores a further click that arrives before the main thread has
    // handled the first one. This keeps a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.f4 = Utils.findRequiredViewAsType(source, R.id.le, "field 'f4'", RadioButton.class);
    target.f5 = Utils.findRequiredViewAsType(source, R.id.lf, "field 'f5'", RadioButton.class);
    target.rgTabGroup = Utils.findRequiredViewAsType(source, R.id.la, "field 'rgTabGroup'", RadioGroup.class);
    target.bedgeview = Utils.findRequiredViewAsType(source, R.id.lg, "field 'bedgeview'", LinearLayout.class);
    target.btn_bedge = Utils.findRequiredViewAsType(source, R.id.li, "field 'btn_bedge'", Button.class);
    target.btn_activie_bedge = Utils.findRequiredViewAsType(source, R.id.lh, "field 'btn_activie_bedge'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Makes a second unbind fail loudly instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frmLayTabContent = null;
    target.f1 = null;
    target.f2 = null;
    target.f3 = null;
    target.f4 = null;
    target.f5 = null;
    target.rgTabGroup = null;
    target.bedgeview = null;
    target.btn_bedge = null;
    target.btn_activie_bedge = null;

    // Detaching the listener releases the anonymous class's reference to target, which would
    // otherwise keep the activity reachable.
    f3.setOnClickListener(null);
    f3 = null;

    this.target = null;
  }
}

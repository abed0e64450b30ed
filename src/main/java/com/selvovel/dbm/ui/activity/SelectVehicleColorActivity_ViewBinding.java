/*
 * Binds SelectVehicleColorActivity's back button, title, color list and swipe-refresh layout, and
 * calls the activity's no-argument onClick when the button is tapped. All four ids are required in
 * the layout, so a missing or wrongly typed view makes the constructor throw. unbind clears the
 * fields and the listener once, and a second call throws IllegalStateException.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;

public class SelectVehicleColorActivity_ViewBinding<T extends SelectVehicleColorActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from mBtnBack so unbind can still detach the listener after that field has been
   * nulled.
   */
  private View viewBtnBack;

  public SelectVehicleColorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.j6, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.j6, "field 'mBtnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.ol, "field 'recyclerview'", PinnedSectionRecycleView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.swrefresh = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    this.target = null;
  }
}

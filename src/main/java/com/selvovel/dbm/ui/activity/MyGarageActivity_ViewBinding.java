/*
 * Binds MyGarageActivity's views from the given root view: each field is looked up by id and cast,
 * and the lookup fails if the view is absent. The back button also gets a click listener that
 * forwards to the activity's onClick. unbind clears those fields and the listener, and a second
 * call throws because target is already null.
 */
package com.selvovel.dbm.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class MyGarageActivity_ViewBinding<T extends MyGarageActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MyGarageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.j6, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.j6, "field 'mBtnBack'", Button.class);
    // The back view is kept so unbind can remove its listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ie, "field 'mTabLayout'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.fp, "field 'view_line'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.mTabLayout = null;
    target.tvTitle = null;
    target.view_line = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

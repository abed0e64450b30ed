/*
 * Binds a MyFollowCarActivity's title bar, tab strip and pager from a root view into its fields,
 * and routes back-button clicks to the activity's no-argument onViewClicked. Binding fails if any
 * required view is missing. unbind nulls each bound field, detaches the click listener and clears
 * the target, and calling it a second time throws.
 */
package com.selvovel.ownerrent.user.followcar;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.XinButton;

public class MyFollowCarActivity_ViewBinding<T extends MyFollowCarActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after the target's btnBack field has been cleared.
   */
  private View viewBtnBack;

  public MyFollowCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", XinButton.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // Debounced: taps that arrive before the main thread has handled the first one are ignored.
    // The clicked view is dropped because the handler takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topbarRelative = Utils.findRequiredViewAsType(source, R.id.topbar_relative, "field 'topbarRelative'", RelativeLayout.class);
    target.tabIndex = Utils.findRequiredViewAsType(source, R.id.tab_index, "field 'tabIndex'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.btnRight = null;
    target.viewLine = null;
    target.btnBack = null;
    target.topbarRelative = null;
    target.tabIndex = null;
    target.viewPager = null;

    // Detaching the listener releases its captured reference to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    this.target = null;
  }
}

/*
 * Binds a SettingActivity's title bar, two SettingView rows and version text from a root view into
 * the activity's fields, and wires three clickable views to its onViewClicked(View) handler. The
 * constructor runs once per target. unbind reverses it: it nulls the target's fields, detaches the
 * listeners it attached and forgets the target, so a second unbind throws.
 */
package com.selvovel.ownerrent.user;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SettingView;
import com.selvovel.dbm.ui.view.XinButton;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * The views that got click listeners are kept apart from the target's fields, so unbind can
   * still reach them to remove the listeners after those fields are nulled.
   */
  private View viewBtnBack;

  private View viewSvClearCache;

  private View viewSvOutLogin;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", XinButton.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing view reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // Debounced: after one click, further clicks are dropped until the main thread has handled the
    // first, so a quick double tap runs the handler once. Each of the three listeners forwards the
    // clicked view, so a single onViewClicked receives all of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbarRelative = Utils.findRequiredViewAsType(source, R.id.topbar_relative, "field 'topbarRelative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.svClearCache, "field 'svClearCache' and method 'onViewClicked'");
    target.svClearCache = Utils.castView(view, R.id.svClearCache, "field 'svClearCache'", SettingView.class);
    viewSvClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.svOutLogin, "field 'svOutLogin' and method 'onViewClicked'");
    target.svOutLogin = Utils.castView(view, R.id.svOutLogin, "field 'svOutLogin'", SettingView.class);
    viewSvOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; without this check the listener views below would be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.btnRight = null;
    target.viewLine = null;
    target.btnBack = null;
    target.topbarRelative = null;
    target.svClearCache = null;
    target.svOutLogin = null;
    target.tvVersion = null;

    // Removing each listener drops the anonymous class's captured reference to the target, so a
    // view that lives on does not keep the activity reachable.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewSvClearCache.setOnClickListener(null);
    viewSvClearCache = null;
    viewSvOutLogin.setOnClickListener(null);
    viewSvOutLogin = null;

    this.target = null;
  }
}

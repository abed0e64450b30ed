/*
 * Binds LoginVerifyActivity's views. The constructor looks up each required view in the source
 * view, assigns the annotated fields and routes clicks on the close icon, back button and get-code
 * button to target.onClick through debouncing listeners. unbind reverses this by nulling the
 * fields and detaching the listeners, and it can succeed only once per binding.
 */
package com.selvovel.ownerrent.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;

public class LoginVerifyActivity_ViewBinding<T extends LoginVerifyActivity> implements Unbinder {
  /**
   * Held until unbind; a null target means the bindings were already cleared, so a second unbind
   * throws IllegalStateException.
   */
  protected T target;

  /**
   * Clicked views are kept only so unbind can remove the listeners set on them.
   */
  private View iconCloseView;

  private View btnBackView;

  private View btnGetVerificationView;

  public LoginVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'icon_close' and method 'onClick'");
    target.icon_close = Utils.castView(view, R.id.icon_close, "field 'icon_close'", ImageView.class);
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_input_layout = Utils.findRequiredViewAsType(source, R.id.ll_input_layout, "field 'll_input_layout'", SoftKeyboardSizeWatchLayout.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'verificationCodeInput'", VerificationCodeInput.class);
    // The get-code button gets a click binding but no field; the activity obtains it through
    // findViewById instead.
    view = Utils.findRequiredView(source, R.id.btn_get_verification, "method 'onClick'");
    btnGetVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon_close = null;
    target.btn_back = null;
    target.ll_input_layout = null;
    target.tv_head = null;
    target.tv_desc = null;
    target.verificationCodeInput = null;

    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnGetVerificationView.setOnClickListener(null);
    btnGetVerificationView = null;

    // Nulling the target last makes any later unbind call fail fast instead of nulling fields
    // again.
    this.target = null;
  }
}

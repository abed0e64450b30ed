/*
 * Connects a LoginActivity to its inflated layout. The constructor looks up each view by id under
 * source, casts it to the field's type and stores it in the activity; the required lookups throw
 * when a view is missing or has another type. Five of the views also get a debouncing click
 * listener that forwards to the activity's onClick. The binding keeps its own reference to each of
 * those views, so unbind can still detach the listeners after the activity's fields are cleared;
 * unbind nulls every field, removes the listeners and may run only once.
 */
package com.selvovel.ownerrent.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Binding-side references to the clickable views, kept apart from the target's fields so unbind
   * can still reach them after nulling those fields.
   */
  private View btnGetVerificationView;

  private View tvAgreementView;

  private View btnSubmitView;

  private View iconCloseView;

  private View betaView;

  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.edVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_verification_code, "field 'edVerificationCode'", EditText.class);
    // The lookup message names both the field and the onClick method, since this view serves both.
    view = Utils.findRequiredView(source, R.id.btn_get_verification, "field 'btnGetVerification' and method 'onClick'");
    target.btnGetVerification = Utils.castView(view, R.id.btn_get_verification, "field 'btnGetVerification'", TextView.class);
    btnGetVerificationView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'icon_close' and method 'onClick'");
    target.icon_close = Utils.castView(view, R.id.icon_close, "field 'icon_close'", ImageView.class);
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_input_layout = Utils.findRequiredViewAsType(source, R.id.ll_input_layout, "field 'll_input_layout'", SoftKeyboardSizeWatchLayout.class);
    view = Utils.findRequiredView(source, R.id.beta, "field 'beta' and method 'onClick'");
    target.beta = Utils.castView(view, R.id.beta, "field 'beta'", TextView.class);
    betaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.cbPermission = Utils.findRequiredViewAsType(source, R.id.cbPermission, "field 'cbPermission'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMobile = null;
    target.edVerificationCode = null;
    target.btnGetVerification = null;
    target.tv_agreement = null;
    target.btnSubmit = null;
    target.icon_close = null;
    target.ll_input_layout = null;
    target.beta = null;
    target.tv_head = null;
    target.cbPermission = null;

    // Listeners are removed through the saved views, because the target's fields were just set to
    // null.
    btnGetVerificationView.setOnClickListener(null);
    btnGetVerificationView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    betaView.setOnClickListener(null);
    betaView = null;

    this.target = null;
  }
}

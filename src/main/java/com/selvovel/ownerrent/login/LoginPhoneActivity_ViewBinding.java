/*
 * Binds LoginPhoneActivity's eight view fields from a source view by resource id. Five of those
 * views also get a click listener that forwards to the activity's onClick. The clickable views are
 * kept in their own fields so unbind can remove their listeners after the target's fields are
 * cleared. A second unbind throws because target is set to null.
 */
package com.selvovel.ownerrent.login;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;

public class LoginPhoneActivity_ViewBinding<T extends LoginPhoneActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  private View viewTvAgreement;

  private View viewBtnSubmit;

  private View viewIconClose;

  private View viewBeta;

  private View viewIvDelete;

  public LoginPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required view whose id is absent from source makes the lookup fail with an exception
    // naming the field given in the description.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    viewTvAgreement = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'icon_close' and method 'onClick'");
    target.icon_close = Utils.castView(view, R.id.icon_close, "field 'icon_close'", ImageView.class);
    viewIconClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_input_layout = Utils.findRequiredViewAsType(source, R.id.ll_input_layout, "field 'll_input_layout'", SoftKeyboardSizeWatchLayout.class);
    view = Utils.findRequiredView(source, R.id.beta, "field 'beta' and method 'onClick'");
    target.beta = Utils.castView(view, R.id.beta, "field 'beta'", TextView.class);
    viewBeta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", AppCompatImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Drops every field reference on the target and detaches all five listeners. It must be called
   * at most once, because a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMobile = null;
    target.tv_agreement = null;
    target.btnSubmit = null;
    target.icon_close = null;
    target.ll_input_layout = null;
    target.beta = null;
    target.tv_head = null;
    target.iv_delete = null;

    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIconClose.setOnClickListener(null);
    viewIconClose = null;
    viewBeta.setOnClickListener(null);
    viewBeta = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;

    this.target = null;
  }
}

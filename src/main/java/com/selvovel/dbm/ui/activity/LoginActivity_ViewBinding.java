/*
 * Connects LoginActivity's view fields to their layout views by resource id and routes clicks on
 * eight of them to LoginActivity.onClick. The constructor must run before the activity touches
 * those fields. unbind sets the fields to null, detaches the listeners and can run only once.
 */
package com.selvovel.dbm.ui.activity;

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

/**
 * The type parameter lets the same binding serve any subclass of LoginActivity.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's own
   * fields have been set to null.
   */
  private View viewGetVerification;

  private View viewAgreement;

  private View viewSubmit;

  private View viewQqLogin;

  private View viewSineLogin;

  private View viewWeixinLogin;

  private View viewClose;

  private View viewBeta;

  /**
   * findRequiredView throws when the id is absent from the layout, with the quoted field name in
   * the message, and castView checks the view's type. Each clickable view is found, cast, stored
   * and then given its listener, in that order.
   */
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.l2, "field 'etMobile'", EditText.class);
    target.edVerificationCode = Utils.findRequiredViewAsType(source, R.id.l3, "field 'edVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.l4, "field 'btnGetVerification' and method 'onClick'");
    target.btnGetVerification = Utils.castView(view, R.id.l4, "field 'btnGetVerification'", TextView.class);
    viewGetVerification = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.l5, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = Utils.castView(view, R.id.l5, "field 'tv_agreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gn, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.gn, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.l8, "field 'imgQqLogin' and method 'onClick'");
    target.imgQqLogin = Utils.castView(view, R.id.l8, "field 'imgQqLogin'", ImageView.class);
    viewQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.l9, "field 'imgSineLogin' and method 'onClick'");
    target.imgSineLogin = Utils.castView(view, R.id.l9, "field 'imgSineLogin'", ImageView.class);
    viewSineLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.l7, "field 'imgWeixinLogin' and method 'onClick'");
    target.imgWeixinLogin = Utils.castView(view, R.id.l7, "field 'imgWeixinLogin'", ImageView.class);
    viewWeixinLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.kx, "field 'icon_close' and method 'onClick'");
    target.icon_close = Utils.castView(view, R.id.kx, "field 'icon_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_input_layout and tv_head are looked up only as fields and get no click listener.
    target.ll_input_layout = Utils.findRequiredViewAsType(source, R.id.kz, "field 'll_input_layout'", SoftKeyboardSizeWatchLayout.class);
    view = Utils.findRequiredView(source, R.id.ky, "field 'beta' and method 'onClick'");
    target.beta = Utils.castView(view, R.id.ky, "field 'beta'", TextView.class);
    viewBeta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.l0, "field 'tv_head'", TextView.class);
  }

  /**
   * Throws if called a second time, because the target reference is cleared at the end; fields are
   * set to null first, then every stored view loses its listener.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMobile = null;
    target.edVerificationCode = null;
    target.btnGetVerification = null;
    target.tv_agreement = null;
    target.btnSubmit = null;
    target.imgQqLogin = null;
    target.imgSineLogin = null;
    target.imgWeixinLogin = null;
    target.icon_close = null;
    target.ll_input_layout = null;
    target.beta = null;
    target.tv_head = null;

    viewGetVerification.setOnClickListener(null);
    viewGetVerification = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewQqLogin.setOnClickListener(null);
    viewQqLogin = null;
    viewSineLogin.setOnClickListener(null);
    viewSineLogin = null;
    viewWeixinLogin.setOnClickListener(null);
    viewWeixinLogin = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBeta.setOnClickListener(null);
    viewBeta = null;

    this.target = null;
  }
}

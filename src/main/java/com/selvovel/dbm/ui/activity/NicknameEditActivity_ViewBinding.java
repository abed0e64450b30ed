/*
 * Binds NicknameEditActivity's title, nickname field and right button to views looked up by id,
 * and sends clicks from the right button and the back view to target.onClick(View). unbind nulls
 * the fields, detaches both listeners and clears target, so a second call throws.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class NicknameEditActivity_ViewBinding<T extends NicknameEditActivity> implements Unbinder {
  protected T target;

  /**
   * Each stored view is held only so unbind can remove its listener.
   */
  private View btnRightView;

  private View backView;

  public NicknameEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.pg, "field 'etNickName'", EditText.class);
    // One lookup serves both the field and the listener. castView fails with an exception naming
    // btn_right if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.jp, "field 'btn_right' and method 'onClick'");
    target.btn_right = Utils.castView(view, R.id.jp, "field 'btn_right'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view has no field on the target; only this binding keeps it.
    view = Utils.findRequiredView(source, R.id.j6, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.etNickName = null;
    target.btn_right = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

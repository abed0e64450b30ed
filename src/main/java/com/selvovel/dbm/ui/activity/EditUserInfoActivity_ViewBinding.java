/*
 * Connects the edit-user-info layout to an EditUserInfoActivity. The constructor looks up each
 * required view under source and stores it in the activity's fields. It also attaches listeners
 * that send clicks to target.onClick and check changes to target.onCheckedChanged. The private
 * View fields keep every view that carries a listener, so unbind can detach those listeners later.
 * unbind may run once; a second call throws because target has been cleared.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class EditUserInfoActivity_ViewBinding<T extends EditUserInfoActivity> implements Unbinder {
  protected T target;

  private View imgUserIconView;

  private View tvUpIconView;

  private View btnNextView;

  private View rbManView;

  private View rbWemanView;

  public EditUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout without this view breaks at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.in, "field 'imgUserIcon' and method 'onClick'");
    target.imgUserIcon = Utils.castView(view, R.id.in, "field 'imgUserIcon'", ImageView.class);
    imgUserIconView = view;
    // The debouncing listener drops a rapid second click until the first has been handled, so
    // onClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.io, "field 'tvUpIcon' and method 'onClick'");
    target.tvUpIcon = Utils.castView(view, R.id.io, "field 'tvUpIcon'", TextView.class);
    tvUpIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This field gets no listener, so no View is kept for it and unbind only nulls the activity
    // field.
    target.edNickname = Utils.findRequiredViewAsType(source, R.id.ip, "field 'edNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.is, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iq, "field 'rbMan' and method 'onCheckedChanged'");
    target.rbMan = Utils.castView(view, R.id.iq, "field 'rbMan'", RadioButton.class);
    rbManView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir, "field 'rbWeman' and method 'onCheckedChanged'");
    target.rbWeman = Utils.castView(view, R.id.ir, "field 'rbWeman'", RadioButton.class);
    rbWemanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so this guard makes unbinding a one-time
    // operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgUserIcon = null;
    target.tvUpIcon = null;
    target.edNickname = null;
    target.btnNext = null;
    target.rbMan = null;
    target.rbWeman = null;

    // Each listener is removed before its reference is dropped, since the field is the only handle
    // left to reach that view.
    imgUserIconView.setOnClickListener(null);
    imgUserIconView = null;
    tvUpIconView.setOnClickListener(null);
    tvUpIconView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ((CompoundButton) rbManView).setOnCheckedChangeListener(null);
    rbManView = null;
    ((CompoundButton) rbWemanView).setOnCheckedChangeListener(null);
    rbWemanView = null;

    this.target = null;
  }
}

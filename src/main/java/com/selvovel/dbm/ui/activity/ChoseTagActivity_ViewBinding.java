/*
 * Binds a ChoseTagActivity's back button, title, right button, search field and tag list from the
 * source view, and routes back-button clicks through a debounced listener to the activity's
 * onClick. unbind clears those fields, detaches that listener and drops the target, and it can
 * succeed only once.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class ChoseTagActivity_ViewBinding<T extends ChoseTagActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener, which captures target and would otherwise keep
   * the activity reachable from the button.
   */
  private View viewBtnBack;

  public ChoseTagActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only the back button gets a listener here; every lookup is required and throws if its id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.jp, "field 'btnRight'", Button.class);
    target.etHint = Utils.findRequiredViewAsType(source, R.id.gp, "field 'etHint'", EditText.class);
    target.rvtag = Utils.findRequiredViewAsType(source, R.id.gq, "field 'rvtag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.etHint = null;
    target.rvtag = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    this.target = null;
  }
}

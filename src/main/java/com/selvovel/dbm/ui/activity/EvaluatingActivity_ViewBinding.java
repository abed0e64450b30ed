/*
 * Binds tvTitle and view_line into an EvaluatingActivity and routes clicks on j6 to
 * target.onClick. unbind nulls those fields, removes the listener and clears target, so a second
 * call throws.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class EvaluatingActivity_ViewBinding<T extends EvaluatingActivity> implements Unbinder {
  protected T target;

  private View backView;

  public EvaluatingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.fp, "field 'view_line'");
    // This view is bound only for its click method, not as a field, so backView is the only
    // reference unbind has for removing the listener.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.view_line = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

/*
 * Binds the title and the two input fields into a FeedBackActivity and routes clicks on j6 and j0
 * to target.onClick, which tells them apart by view id. unbind nulls the fields, removes both
 * listeners and clears target, so calling it a second time throws IllegalStateException.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View submitView;

  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
    target.etFeedDesc = Utils.findRequiredViewAsType(source, R.id.iy, "field 'etFeedDesc'", EditText.class);
    target.etFeedNum = Utils.findRequiredViewAsType(source, R.id.iz, "field 'etFeedNum'", EditText.class);
    // These two views are bound only for their click method, not as fields, so backView and
    // submitView are the only references unbind has for removing their listeners.
    view = Utils.findRequiredView(source, R.id.j6, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.j0, "method 'onClick'");
    submitView = view;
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
    // target is null only after an earlier unbind, so this guard allows just one unbind per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.etFeedDesc = null;
    target.etFeedNum = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}

/*
 * Connects ImageWhiteGridViewActivity's view fields to views found under a source view and routes
 * the back button's clicks to its onClick. The constructor does every lookup at once and throws if
 * a required view is missing or has the wrong type. unbind may run only once; it reverses this
 * work by nulling the fields and detaching the listener.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class ImageWhiteGridViewActivity_ViewBinding<T extends ImageWhiteGridViewActivity> implements Unbinder {
  protected T target;

  private View btnBackView;

  public ImageWhiteGridViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", Button.class);
    // The back view is kept so unbind can still remove its click listener after the target's field
    // is cleared.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.jp, "field 'btnRight'", Button.class);
    target.topbarRelative = Utils.findRequiredViewAsType(source, R.id.jo, "field 'topbarRelative'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.fj, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.topbarRelative = null;
    target.recyclerview = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}

/*
 * Binds NotionMsgActivity's back button, title and container to views looked up by id, and calls
 * target.onClick() when the back button is clicked. unbind releases all three fields and the
 * listener once, then clears target.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class NotionMsgActivity_ViewBinding<T extends NotionMsgActivity> implements Unbinder {
  protected T target;

  private View backView;

  public NotionMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view fills mBtnBack and receives the listener; castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.j6, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.j6, "field 'mBtnBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument onClick is called, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'mTvTitle'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.it, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mContainer = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

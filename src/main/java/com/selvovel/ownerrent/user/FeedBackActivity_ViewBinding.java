/*
 * Wires FeedBackActivity's views and click handler. The constructor looks up three views by id,
 * stores them in the target's fields, and routes clicks on the back and submit buttons to
 * target.onClick. unbind reverses this by nulling the fields and detaching the listeners, and it
 * can succeed only once.
 */
package com.selvovel.ownerrent.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View viewBtnSubmit;

  private View viewBtnBack;

  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, with the
    // quoted text in the message, so a layout missing any of these views fails at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.etFeedDesc = Utils.findRequiredViewAsType(source, R.id.etFeedDesc, "field 'etFeedDesc'", EditText.class);
    target.etFeedNum = Utils.findRequiredViewAsType(source, R.id.etFeedNum, "field 'etFeedNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after the
    // current one, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    viewBtnSubmit = view;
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
    // A second unbind throws here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.etFeedDesc = null;
    target.etFeedNum = null;

    // Removing each listener drops its captured reference to target, so the buttons no longer keep
    // the activity reachable.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}

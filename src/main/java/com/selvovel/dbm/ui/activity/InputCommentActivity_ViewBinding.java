/*
 * Connects InputCommentActivity's view fields, including the emoji edit text and the
 * keyboard-watching root layout, to views under a source view, and routes taps on the send button
 * to its onClick. Every lookup is required, so a missing or mistyped view fails in the
 * constructor. unbind nulls the fields, detaches the send listener and throws if called twice.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiEditText;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;

public class InputCommentActivity_ViewBinding<T extends InputCommentActivity> implements Unbinder {
  protected T target;

  private View tvSendView;

  public InputCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // lineComment is bound as a plain View, so no type check is made.
    target.lineComment = Utils.findRequiredView(source, R.id.a1d, "field 'lineComment'");
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EmojiEditText.class);
    target.imgOwenZan = Utils.findRequiredViewAsType(source, R.id.img_owen_zan, "field 'imgOwenZan'", ImageView.class);
    target.tvZanZan = Utils.findRequiredViewAsType(source, R.id.tv_zan_zan, "field 'tvZanZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    // Debouncing drops fast repeat taps on send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llinputmethod = Utils.findRequiredViewAsType(source, R.id.gt, "field 'llinputmethod'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.j3, "field 'rlRoot'", SoftKeyboardSizeWatchLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineComment = null;
    target.etComment = null;
    target.imgOwenZan = null;
    target.tvZanZan = null;
    target.tv_send = null;
    target.llinputmethod = null;
    target.rlRoot = null;

    // The send view is kept so its listener can still be removed after tv_send is nulled.
    tvSendView.setOnClickListener(null);
    tvSendView = null;

    this.target = null;
  }
}

/*
 * Binds CommentListActivity's views by id and sends their clicks to its onClick. The constructor
 * looks up each required view in source, casts it onto the target's fields, and attaches a
 * DebouncingOnClickListener to six clickable ids. unbind reverses this: it nulls the fields,
 * detaches those listeners and clears target, and it throws if called a second time.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.CommentLayout;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its already-cleared check.
   */
  protected T target;

  /**
   * Clickable views are also kept here so that unbind can detach their listeners. e5, a1i and gs
   * have no field on the activity, so these holders are their only references.
   */
  private View viewImgBack;

  private View viewTvSource;

  private View viewTvMoreComment;

  private View viewE5;

  private View viewSend;

  private View viewGs;

  public CommentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup carries a description string, which Utils puts in the error it raises when the
    // view is missing or has the wrong type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.r, "field 'recyclerview'", LoadMoreRecyclerView.class);
    // imgBack is both a field and a click source, so its view is found once, cast onto the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.e3, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.e3, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset has been posted
    // back to the main thread, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.gr, "field 'll_root'", SoftKeyboardSizeWatchLayout.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.e2, "field 'rlTopBar'", RelativeLayout.class);
    target.llinputmethod = Utils.findRequiredViewAsType(source, R.id.gt, "field 'llinputmethod'", CommentLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.r_, "field 'loading'", FrameLayout.class);
    target.layer = Utils.findRequiredView(source, R.id.a1u, "field 'layer'");
    target.line_comment = Utils.findRequiredView(source, R.id.a1d, "field 'line_comment'");
    view = Utils.findRequiredView(source, R.id.gu, "field 'tv_source' and method 'onClick'");
    target.tv_source = Utils.castView(view, R.id.gu, "field 'tv_source'", TextView.class);
    viewTvSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gv, "field 'tv_more_comment' and method 'onClick'");
    target.tv_more_comment = Utils.castView(view, R.id.gv, "field 'tv_more_comment'", TextView.class);
    viewTvMoreComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.probar = Utils.findRequiredViewAsType(source, R.id.a1s, "field 'probar'", ProgressBar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.kp, "field 'tvHint'", TextView.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.agz, "field 'llFoot'", LinearLayout.class);
    // e5, a1i and gs are looked up only to wire onClick. In the activity, a1i is the send button.
    view = Utils.findRequiredView(source, R.id.e5, "method 'onClick'");
    viewE5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a1i, "method 'onClick'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gs, "method 'onClick'");
    viewGs = view;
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
    // A second call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.ll_root = null;
    target.rlTopBar = null;
    target.llinputmethod = null;
    target.loading = null;
    target.layer = null;
    target.line_comment = null;
    target.tv_source = null;
    target.tv_more_comment = null;
    target.probar = null;
    target.tvHint = null;
    target.llFoot = null;

    // Clearing each listener drops the anonymous class, and with it the reference to target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSource.setOnClickListener(null);
    viewTvSource = null;
    viewTvMoreComment.setOnClickListener(null);
    viewTvMoreComment = null;
    viewE5.setOnClickListener(null);
    viewE5 = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewGs.setOnClickListener(null);
    viewGs = null;

    this.target = null;
  }
}

/*
 * Binds NewMsgNoticeActivity's views from the given root view: each field is looked up by id and
 * cast, and the lookup fails if the view is absent. The three switch icons and the back button get
 * click listeners that all forward to the activity's onClick. The back button is bound only for
 * its click and fills no field. unbind clears the six fields and the four listeners, and a second
 * call throws because target is already null.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class NewMsgNoticeActivity_ViewBinding<T extends NewMsgNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View switchSystemView;

  private View switchCommentView;

  private View switchFollowView;

  private View backView;

  public NewMsgNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lw, "field 'ivSwitchSystem' and method 'onClick'");
    target.ivSwitchSystem = Utils.castView(view, R.id.lw, "field 'ivSwitchSystem'", ImageView.class);
    switchSystemView = view;
    // Clicks pass through a debouncing listener that drops one arriving too soon after the last,
    // before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lz, "field 'ivSwitchComment' and method 'onClick'");
    target.ivSwitchComment = Utils.castView(view, R.id.lz, "field 'ivSwitchComment'", ImageView.class);
    switchCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m0, "field 'ivSwitchFollow' and method 'onClick'");
    target.ivSwitchFollow = Utils.castView(view, R.id.m0, "field 'ivSwitchFollow'", ImageView.class);
    switchFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.lx, "field 'viewLine'");
    target.rlCommentNotice = Utils.findRequiredViewAsType(source, R.id.ly, "field 'rlCommentNotice'", RelativeLayout.class);
    // Found without a cast or a field, since the activity only needs its click.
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

    target.tv_title = null;
    target.ivSwitchSystem = null;
    target.ivSwitchComment = null;
    target.ivSwitchFollow = null;
    target.viewLine = null;
    target.rlCommentNotice = null;

    switchSystemView.setOnClickListener(null);
    switchSystemView = null;
    switchCommentView.setOnClickListener(null);
    switchCommentView = null;
    switchFollowView.setOnClickListener(null);
    switchFollowView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

/*
 * Connects fields of Show3DDetailActivity to views found by resource id under a given root view,
 * and sends clicks on eight of them to the activity's onClick. The constructor does all the
 * lookups. Each required lookup and cast throws if the id is missing or the view has the wrong
 * type, and the description string names the field in that error. For each clickable view, the
 * constructor keeps the View in a private field and attaches a debounced listener that calls
 * target.onClick(v). unbind reverses this: it clears every bound field on the target, detaches and
 * drops the eight kept views, and clears target. It may run only once, after the constructor.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.CircleProgessView;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;

public class Show3DDetailActivity_ViewBinding<T extends Show3DDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind. That null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * This and the seven View fields below exist only so unbind can remove the click listeners it
   * attached.
   */
  private View frameLayoutView;

  private View imgBackView;

  private View imgShareView;

  private View tvCommentView;

  private View tvCommentSumView;

  private View tvZanSumView;

  private View imgRedPacketView;

  private View llRefreshView;

  /**
   * source is the root that all lookups search. The layout must contain all seventeen ids, or
   * construction fails on the first one missing.
   */
  public Show3DDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This is scratch space reused for each clickable view between its lookup, its cast and the
    // attaching of its listener.
    View view;
    // Clickable views take two steps, an untyped lookup and then a cast, so that the same View can
    // be stored for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.dr, "field 'frameLayout' and method 'onClick'");
    target.frameLayout = Utils.castView(view, R.id.dr, "field 'frameLayout'", FrameLayout.class);
    frameLayoutView = view;
    // The debouncing listener ignores a further click that arrives in quick succession after one
    // it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views call the same target.onClick, so the activity must tell them
        // apart from v, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.e3, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.e3, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use a single lookup-and-cast call and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.e2, "field 'rlTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.e5, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.e5, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.dw, "field 'expandTextView'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.dv, "field 'tvDetailTitle'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.du, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dx, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.dx, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dy, "field 'tvCommentSum' and method 'onClick'");
    target.tvCommentSum = Utils.castView(view, R.id.dy, "field 'tvCommentSum'", TextView.class);
    tvCommentSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dz, "field 'tvZanSum' and method 'onClick'");
    target.tvZanSum = Utils.castView(view, R.id.dz, "field 'tvZanSum'", TextView.class);
    tvZanSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt, "field 'img_red_packet' and method 'onClick'");
    target.img_red_packet = Utils.castView(view, R.id.dt, "field 'img_red_packet'", ImageView.class);
    imgRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCircleView = Utils.findRequiredViewAsType(source, R.id.e0, "field 'mCircleView'", CircleProgessView.class);
    target.mVideo3DPlayer = Utils.findRequiredViewAsType(source, R.id.ds, "field 'mVideo3DPlayer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.e1, "field 'll_refresh' and method 'onClick'");
    target.ll_refresh = Utils.castView(view, R.id.e1, "field 'll_refresh'", LinearLayout.class);
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.dq, "field 'root_layout'", SoftKeyboardSizeWatchLayout.class);
    // The ViewStub itself is bound, not any view it may later inflate into.
    target.hint_3d = Utils.findRequiredViewAsType(source, R.id.e6, "field 'hint_3d'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // A local copy is used so the checks and clearing below all work on one reference.
    T target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields leaves the activity holding no references to these views.
    target.frameLayout = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.rlTopBar = null;
    target.imgShare = null;
    target.expandTextView = null;
    target.tvDetailTitle = null;
    target.llComment = null;
    target.tvComment = null;
    target.tvCommentSum = null;
    target.tvZanSum = null;
    target.img_red_packet = null;
    target.mCircleView = null;
    target.mVideo3DPlayer = null;
    target.ll_refresh = null;
    target.root_layout = null;
    target.hint_3d = null;

    // The listeners are removed because each anonymous listener captures target. Keeping them
    // would keep the activity reachable from its views.
    frameLayoutView.setOnClickListener(null);
    frameLayoutView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvCommentSumView.setOnClickListener(null);
    tvCommentSumView = null;
    tvZanSumView.setOnClickListener(null);
    tvZanSumView = null;
    imgRedPacketView.setOnClickListener(null);
    imgRedPacketView = null;
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;

    // This marks the binding as cleared for the check at the top of the method.
    this.target = null;
  }
}

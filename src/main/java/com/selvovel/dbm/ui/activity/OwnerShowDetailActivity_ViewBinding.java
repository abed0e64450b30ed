/*
 * Binds OwnerShowDetailActivity's list, top bar, refresh layout, comment input, loading overlay
 * and related views to views looked up by id in a source view. Six clickable views route to the
 * single target.onClick(View). The constructor must find all 17 ids or it throws, and each typed
 * lookup also checks the view's class. unbind nulls all 15 target fields, detaches all six
 * listeners and clears target, so it can run only once.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.CommentLayout;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class OwnerShowDetailActivity_ViewBinding<T extends OwnerShowDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields keep every view that carries a click listener so unbind can detach them. Four
   * of the views are also stored on the target; the last two exist only here.
   */
  private View imgBackView;

  private View imgDelView;

  private View imgEmojiView;

  private View imgShareView;

  private View viewA1f;

  private View viewA1i;

  public OwnerShowDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Typed lookups such as LoadMoreRecyclerView fail with an exception naming the field if the
    // view under the id has another class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.r, "field 'recyclerview'", LoadMoreRecyclerView.class);
    // Each clickable field uses one lookup for the target field, the stored copy used by unbind,
    // and the listener.
    view = Utils.findRequiredView(source, R.id.e3, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.e3, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, which is how the shared onClick can tell the six
        // clickable views apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gs, "field 'imgDel' and method 'onClick'");
    target.imgDel = Utils.castView(view, R.id.gs, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a1h, "field 'img_emoji' and method 'onClick'");
    target.img_emoji = Utils.castView(view, R.id.a1h, "field 'img_emoji'", ImageView.class);
    imgEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
    // ll_root is the custom SoftKeyboardSizeWatchLayout, so the field on the activity must accept
    // that type.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.gr, "field 'll_root'", SoftKeyboardSizeWatchLayout.class);
    view = Utils.findRequiredView(source, R.id.e5, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.e5, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.e2, "field 'rlTopBar'", RelativeLayout.class);
    target.img_temp = Utils.findRequiredViewAsType(source, R.id.mi, "field 'img_temp'", ImageView.class);
    target.ll_recycler = Utils.findRequiredViewAsType(source, R.id.mj, "field 'll_recycler'", LinearLayout.class);
    target.llinputmethod = Utils.findRequiredViewAsType(source, R.id.gt, "field 'llinputmethod'", CommentLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.r_, "field 'loading'", FrameLayout.class);
    // layer is looked up as a plain View, so no class check is done.
    target.layer = Utils.findRequiredView(source, R.id.a1u, "field 'layer'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.a1j, "field 'layout'", LinearLayout.class);
    // These two ids only get a listener; no target field refers to them.
    view = Utils.findRequiredView(source, R.id.a1f, "method 'onClick'");
    viewA1f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a1i, "method 'onClick'");
    viewA1i = view;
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
    // Null here means unbind already ran, and the check prevents a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity holds no references to the bound views.
    target.recyclerview = null;
    target.imgBack = null;
    target.imgDel = null;
    target.img_emoji = null;
    target.tvTitle = null;
    target.swrefresh = null;
    target.ll_root = null;
    target.imgShare = null;
    target.rlTopBar = null;
    target.img_temp = null;
    target.ll_recycler = null;
    target.llinputmethod = null;
    target.loading = null;
    target.layer = null;
    target.layout = null;

    // Listeners are removed through the stored copies because the target fields are already null
    // and two of the views never had a field.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    imgEmojiView.setOnClickListener(null);
    imgEmojiView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    viewA1f.setOnClickListener(null);
    viewA1f = null;
    viewA1i.setOnClickListener(null);
    viewA1i = null;

    this.target = null;
  }
}

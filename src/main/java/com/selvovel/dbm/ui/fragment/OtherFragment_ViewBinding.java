/*
 * Connects OtherFragment's annotated fields and its onClick handler to the views of an inflated
 * layout, then undoes that on request. The constructor looks up each required id in the source
 * view, stores the cast view in the target's field and, for eight clickable ids, also keeps the
 * view and installs a listener that forwards to target.onClick. unbind must be called at most once
 * after construction: it nulls every field it set, removes the eight listeners and drops the
 * target.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

/**
 * Bound to one target instance for its whole life; unbind clears the reference, which makes a
 * second unbind fail.
 */
public class OtherFragment_ViewBinding<T extends OtherFragment> implements Unbinder {
  /**
   * Held so unbind can null the same instance's fields; it is null after unbind.
   */
  protected T target;

  /**
   * The clickable views are kept separately from the target's fields so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View btnBackView;

  private View ivShareView;

  private View tvAttentionView;

  private View rlAddFollowView;

  private View rlAttentionView;

  private View rlFollowCarView;

  private View rlFensiView;

  private View ivUserPicView;

  /**
   * Each lookup fails with its description string if the id is missing from source or the view has
   * the wrong type, so the layout must contain every listed id. Lookup order does not matter,
   * because each statement reads source only.
   */
  public OtherFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable ids are found untyped first, so the same view can be both cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener forwards to onClick only after its own check, so the fragment's
    // click throttles act on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.w1, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.w1, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are looked up and cast in one call, and no extra reference is kept for
    // them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.n_, "field 'ivUserPic' and method 'onClick'");
    target.ivUserPic = Utils.castView(view, R.id.n_, "field 'ivUserPic'", ImageView.class);
    ivUserPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAvtarV = Utils.findRequiredViewAsType(source, R.id.na, "field 'ivAvtarV'", ImageView.class);
    target.tvUserNmae = Utils.findRequiredViewAsType(source, R.id.vz, "field 'tvUserNmae'", TextView.class);
    target.ivCarAuth = Utils.findRequiredViewAsType(source, R.id.w0, "field 'ivCarAuth'", ImageView.class);
    target.llEditLayout = Utils.findRequiredViewAsType(source, R.id.vy, "field 'llEditLayout'", LinearLayout.class);
    target.tvUserCarName = Utils.findRequiredViewAsType(source, R.id.w9, "field 'tvUserCarName'", TextView.class);
    // tvAttention and rlAddFollow both forward to onClick, which tells unfollow from follow by the
    // view id.
    view = Utils.findRequiredView(source, R.id.a2w, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.a2w, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoAttention = Utils.findRequiredViewAsType(source, R.id.a2y, "field 'tvNoAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a2x, "field 'rlAddFollow' and method 'onClick'");
    target.rlAddFollow = Utils.castView(view, R.id.a2x, "field 'rlAddFollow'", RelativeLayout.class);
    rlAddFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFollowOp = Utils.findRequiredViewAsType(source, R.id.a2v, "field 'rlFollowOp'", RelativeLayout.class);
    target.llCarAndAttention = Utils.findRequiredViewAsType(source, R.id.a2u, "field 'llCarAndAttention'", LinearLayout.class);
    target.llNickNameAndCar = Utils.findRequiredViewAsType(source, R.id.vx, "field 'llNickNameAndCar'", LinearLayout.class);
    target.rlAvatrAndName = Utils.findRequiredViewAsType(source, R.id.vv, "field 'rlAvatrAndName'", RelativeLayout.class);
    target.tvFllowNum = Utils.findRequiredViewAsType(source, R.id.a3d, "field 'tvFllowNum'", TextView.class);
    // The three count tiles all route to onClick; it picks the list type from each view's id.
    view = Utils.findRequiredView(source, R.id.a3c, "field 'rlAttention' and method 'onClick'");
    target.rlAttention = Utils.castView(view, R.id.a3c, "field 'rlAttention'", RelativeLayout.class);
    rlAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFollowCarNum = Utils.findRequiredViewAsType(source, R.id.a3g, "field 'tvFollowCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a3f, "field 'rlFollowCar' and method 'onClick'");
    target.rlFollowCar = Utils.castView(view, R.id.a3f, "field 'rlFollowCar'", RelativeLayout.class);
    rlFollowCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFensiNum = Utils.findRequiredViewAsType(source, R.id.a3j, "field 'tvFensiNum'", TextView.class);
    target.tvFensiName = Utils.findRequiredViewAsType(source, R.id.a3k, "field 'tvFensiName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a3i, "field 'rlFensi' and method 'onClick'");
    target.rlFensi = Utils.castView(view, R.id.a3i, "field 'rlFensi'", RelativeLayout.class);
    rlFensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on are only bound for the fragment to use; none of them gets a listener.
    target.llFourTab = Utils.findRequiredViewAsType(source, R.id.a3b, "field 'llFourTab'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.mc, "field 'radioGroup'", RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.md, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.me, "field 'radio2'", RadioButton.class);
    target.cursor = Utils.findRequiredViewAsType(source, R.id.mf, "field 'cursor'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dq, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.nb, "field 'toolbar'", Toolbar.class);
    target.collapsingToolBar = Utils.findRequiredViewAsType(source, R.id.vu, "field 'collapsingToolBar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.vd, "field 'appbar'", AppBarLayout.class);
    target.llVechiles = Utils.findRequiredViewAsType(source, R.id.vc, "field 'llVechiles'", CoordinatorLayout.class);
    target.tvFollowPeopleName = Utils.findRequiredViewAsType(source, R.id.a3e, "field 'tvFollowPeopleName'", TextView.class);
    target.tvFollowCarName = Utils.findRequiredViewAsType(source, R.id.a3h, "field 'tvFollowCarName'", TextView.class);
  }

  /**
   * Call after the fragment's view is gone so the target stops pointing at old views. The
   * fragment's null check on ivAvtarV depends on these fields being nulled.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, where the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set, including the clickable ones.
    target.btnBack = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.ivUserPic = null;
    target.ivAvtarV = null;
    target.tvUserNmae = null;
    target.ivCarAuth = null;
    target.llEditLayout = null;
    target.tvUserCarName = null;
    target.tvAttention = null;
    target.tvNoAttention = null;
    target.rlAddFollow = null;
    target.rlFollowOp = null;
    target.llCarAndAttention = null;
    target.llNickNameAndCar = null;
    target.rlAvatrAndName = null;
    target.tvFllowNum = null;
    target.rlAttention = null;
    target.tvFollowCarNum = null;
    target.rlFollowCar = null;
    target.tvFensiNum = null;
    target.tvFensiName = null;
    target.rlFensi = null;
    target.llFourTab = null;
    target.radioGroup = null;
    target.radio1 = null;
    target.radio2 = null;
    target.cursor = null;
    target.viewPager = null;
    target.toolbar = null;
    target.collapsingToolBar = null;
    target.appbar = null;
    target.llVechiles = null;
    target.tvFollowPeopleName = null;
    target.tvFollowCarName = null;

    // Removes each listener before dropping the view reference, so a view that outlives the
    // fragment no longer calls back into it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivUserPicView.setOnClickListener(null);
    ivUserPicView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    rlAddFollowView.setOnClickListener(null);
    rlAddFollowView = null;
    rlAttentionView.setOnClickListener(null);
    rlAttentionView = null;
    rlFollowCarView.setOnClickListener(null);
    rlFollowCarView = null;
    rlFensiView.setOnClickListener(null);
    rlFensiView = null;

    // Cleared last, so the guard above rejects any later unbind.
    this.target = null;
  }
}

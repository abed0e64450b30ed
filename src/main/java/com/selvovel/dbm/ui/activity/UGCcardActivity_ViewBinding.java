/*
 * Binds the views of a UGCcardActivity layout onto the activity's fields, wires four of them to
 * the activity's onClick, and undoes both in unbind. The constructor looks up each view by id in
 * the given source view and stores it on the target. The four clickable views are also kept here
 * so that unbind can later remove their listeners. unbind must run at most once, after the
 * constructor, and it clears every field the constructor set.
 */
package com.selvovel.dbm.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.StretchSwipeRefreshLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class UGCcardActivity_ViewBinding<T extends UGCcardActivity> implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * The clickable views are held apart from the target's fields so their listeners can still be
   * detached after those fields are nulled.
   */
  private View ivUserPicView;

  private View tvUserNameView;

  private View imgLeftView;

  private View tvConcernView;

  public UGCcardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup uses ButterKnife's required variant, which throws when the id is absent or the
    // view has another type; the quoted text names the field in that error message.
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", StretchSwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.mz, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.n0, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.n1, "field 'scroll_view'", ScrollView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.n2, "field 'headLayout'", ViewGroup.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.n3, "field 'imgBrand'", ImageView.class);
    // Views that both fill a field and take clicks are found once as a plain View and then cast,
    // so the same instance gets the listener and is saved for unbind. Every such listener forwards
    // to target.onClick, which must tell the views apart by id; DebouncingOnClickListener drops
    // taps that arrive in a rapid burst.
    view = Utils.findRequiredView(source, R.id.n_, "field 'ivUserPic' and method 'onClick'");
    target.ivUserPic = Utils.castView(view, R.id.n_, "field 'ivUserPic'", ImageView.class);
    ivUserPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAvtarV = Utils.findRequiredViewAsType(source, R.id.na, "field 'ivAvtarV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.n9, "field 'tvUserName' and method 'onClick'");
    target.tvUserName = Utils.castView(view, R.id.n9, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserDescRecommendDesc = Utils.findRequiredViewAsType(source, R.id.n8, "field 'tvUserDescRecommendDesc'", TextView.class);
    target.tvUserContentNum = Utils.findRequiredViewAsType(source, R.id.n5, "field 'tvUserContentNum'", TextView.class);
    target.tvUserBrowsedNum = Utils.findRequiredViewAsType(source, R.id.n6, "field 'tvUserBrowsedNum'", TextView.class);
    target.tvUserFansNum = Utils.findRequiredViewAsType(source, R.id.n7, "field 'tvUserFansNum'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.nb, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.nc, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.nc, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nd, "field 'tvConcern' and method 'onClick'");
    target.tvConcern = Utils.castView(view, R.id.nd, "field 'tvConcern'", TextView.class);
    tvConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.search_rw = Utils.findRequiredViewAsType(source, R.id.r, "field 'search_rw'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads and nulls the target first, so a second call finds null and throws
    // IllegalStateException instead of touching stale fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.scroll_view = null;
    target.headLayout = null;
    target.imgBrand = null;
    target.ivUserPic = null;
    target.ivAvtarV = null;
    target.tvUserName = null;
    target.tvUserDescRecommendDesc = null;
    target.tvUserContentNum = null;
    target.tvUserBrowsedNum = null;
    target.tvUserFansNum = null;
    target.toolbar = null;
    target.imgLeft = null;
    target.tv_title = null;
    target.tvConcern = null;
    target.search_rw = null;

    // Listeners are removed from the saved views so those views no longer reference the target
    // activity after unbind.
    ivUserPicView.setOnClickListener(null);
    ivUserPicView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvConcernView.setOnClickListener(null);
    tvConcernView = null;
  }
}

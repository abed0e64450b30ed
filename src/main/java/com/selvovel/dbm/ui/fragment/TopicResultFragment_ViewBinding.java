/*
 * Binds the fragment's views by resource id and sends clicks on the follow text, the share button
 * and the back image to its onClick; unbind clears every field and listener again.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.StretchSwipeRefreshLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class TopicResultFragment_ViewBinding<T extends TopicResultFragment> implements Unbinder {
  protected T target;

  /**
   * These three views are kept so unbind can remove their click listeners.
   */
  private View concernView;
  private View mImageButtonView;
  private View imgLeftView;

  public TopicResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.nb, "field 'toolbar'", Toolbar.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.n3, "field 'imgBrand'", ImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.o6, "field 'tvTopicTitle'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.n2, "field 'headLayout'", LinearLayout.class);
    // The view is found first and then cast, because the same view gets both a field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.nd, "field 'tvConcern' and method 'onClick'");
    target.tvConcern = Utils.castView(view, R.id.nd, "field 'tvConcern'", TextView.class);
    concernView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.n0, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ie, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.mz, "field 'appBarLayout'", AppBarLayout.class);
    target.search_rw = Utils.findRequiredViewAsType(source, R.id.r, "field 'search_rw'", LoadMoreRecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", StretchSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.o7, "field 'mImageButton' and method 'onClick'");
    target.mImageButton = Utils.castView(view, R.id.o7, "field 'mImageButton'", ImageButton.class);
    mImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nc, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.nc, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.n1, "field 'scroll_view'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.toolbar = null;
    target.imgBrand = null;
    target.tvTopicTitle = null;
    target.headLayout = null;
    target.tvConcern = null;
    target.collapsingToolbarLayout = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.search_rw = null;
    target.swrefresh = null;
    target.mImageButton = null;
    target.imgLeft = null;
    target.scroll_view = null;

    // Removing the listeners stops these views from holding the fragment once bindings are
    // cleared.
    concernView.setOnClickListener(null);
    concernView = null;
    mImageButtonView.setOnClickListener(null);
    mImageButtonView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;

    this.target = null;
  }
}

/*
 * Wires the views of a special-topic screen into the activity's fields and sends clicks to its
 * onClick. The constructor looks up each view in the source hierarchy and registers debounced
 * listeners on three clickable views, keeping references to them. unbind reverses that: it nulls
 * every bound field, detaches the three listeners and drops the target, so it can run only once
 * per binding.
 */
package com.selvovel.dbm.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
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

public class SpecialTopicActivity_ViewBinding<T extends SpecialTopicActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the share image's click listener; the next two view fields
   * serve the same purpose for their views.
   */
  private View imgShareView;

  private View imgLeftView;

  private View tvTagCatgoryView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * so a layout lacking any of these views fails here rather than later with a null field.
   */
  public SpecialTopicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.nb, "field 'toolbar'", Toolbar.class);
    target.imgSpecial = Utils.findRequiredViewAsType(source, R.id.p1, "field 'imgSpecial'", ImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.o6, "field 'tvTopicTitle'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.n2, "field 'headLayout'", LinearLayout.class);
    // For clickable views the plain View is fetched first, then cast for the field, stored and
    // given a listener, because unbind needs this reference to clear the listener.
    View view = Utils.findRequiredView(source, R.id.e5, "field 'img_share' and method 'onClick'");
    target.img_share = Utils.castView(view, R.id.e5, "field 'img_share'", ImageView.class);
    imgShareView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // does not run the handler twice; all three views share target.onClick, which has to tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.n0, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.mz, "field 'appBarLayout'", AppBarLayout.class);
    target.search_rw = Utils.findRequiredViewAsType(source, R.id.r, "field 'search_rw'", LoadMoreRecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", StretchSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.nc, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.nc, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title_open = Utils.findRequiredViewAsType(source, R.id.p3, "field 'tv_title_open'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.n1, "field 'scroll_view'", ScrollView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.p4, "field 'rvTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.p5, "field 'tvTagCatgory' and method 'onClick'");
    target.tvTagCatgory = Utils.castView(view, R.id.p5, "field 'tvTagCatgory'", TextView.class);
    tvTagCatgoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMiddleLayout = Utils.findRequiredViewAsType(source, R.id.p2, "field 'llMiddleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.toolbar = null;
    target.imgSpecial = null;
    target.tvTopicTitle = null;
    target.headLayout = null;
    target.img_share = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.search_rw = null;
    target.swrefresh = null;
    target.imgLeft = null;
    target.tv_title_open = null;
    target.scroll_view = null;
    target.rvTag = null;
    target.tvTagCatgory = null;
    target.llMiddleLayout = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity.
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvTagCatgoryView.setOnClickListener(null);
    tvTagCatgoryView = null;

    this.target = null;
  }
}

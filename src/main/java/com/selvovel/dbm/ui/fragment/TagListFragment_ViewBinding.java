/*
 * Binds TagListFragment's seven view fields from the inflated layout by id, and attaches its
 * onClick handler to the search and plus areas. Typed fields use Utils.findRequiredViewAsType, and
 * the two clickable areas are found once with findRequiredView and then cast, so one lookup serves
 * both the field and the listener. Clicks pass through ButterKnife's DebouncingOnClickListener,
 * which filters rapid repeat clicks, before reaching target.onClick. unbind nulls the fields,
 * removes both click listeners and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class TagListFragment_ViewBinding<T extends TagListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on the search area.
   */
  private View searchView;

  /**
   * Kept so unbind can remove the click listener set on the plus area.
   */
  private View plusView;

  public TagListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.a2q, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.a2p, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.a2p, "field 'rlSearch'", RelativeLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2r, "field 'rlPlus' and method 'onClick'");
    target.rlPlus = Utils.castView(view, R.id.a2r, "field 'rlPlus'", RelativeLayout.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so no type check or cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.fp, "field 'viewLine'");
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.r, "field 'swipeTarget'", LoadMoreRecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.rlSearch = null;
    target.rlPlus = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.swipeTarget = null;
    target.swrefresh = null;

    // Removing the listeners keeps the views from holding the fragment through their click
    // callbacks after unbind.
    searchView.setOnClickListener(null);
    searchView = null;
    plusView.setOnClickListener(null);
    plusView = null;

    this.target = null;
  }
}

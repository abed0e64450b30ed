/*
 * Connects HomeFragment's fields to views in the inflated layout. It also routes clicks on the
 * city label, the search box and the search bar container to HomeFragment.onClick. The constructor
 * fills the fields and listeners, and unbind nulls them again.
 */
package com.selvovel.ownerrent.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.TextRoundBothView;
import com.selvovel.ui.widget.PinnedSectionRecycleView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View tvCityView;

  private View tvSearchView;

  private View searchBarView;

  /**
   * Utils.findRequiredView throws when an id is missing from source, so every listed view must
   * exist in the layout. The three clickable views are kept so unbind can detach their listeners.
   */
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous bound click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextRoundBothView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", PinnedSectionRecycleView.class);
    view = Utils.findRequiredView(source, R.id.rlSearchBar, "field 'vgCommonTitle' and method 'onClick'");
    target.vgCommonTitle = view;
    searchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSearchBar = Utils.findRequiredView(source, R.id.llSearchBar, "field 'llSearchBar'");
    target.viewTitleLine = Utils.findRequiredView(source, R.id.viewTitleLine, "field 'viewTitleLine'");
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rlHome, "field 'rlHome'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCity = null;
    target.tvSearch = null;
    target.refreshLayout = null;
    target.rv = null;
    target.vgCommonTitle = null;
    target.llSearchBar = null;
    target.viewTitleLine = null;
    target.rlHome = null;

    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    searchBarView.setOnClickListener(null);
    searchBarView = null;

    this.target = null;
  }
}

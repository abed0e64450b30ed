/*
 * Wires SearchFragment's five view fields to views found in its layout, with findRequiredView
 * failing the bind if any view is missing. Clicks on tvSearch go to the fragment's onClick through
 * a debouncing listener, which drops rapid repeat clicks. unbind nulls each field so the fragment
 * stops holding its views after teardown.
 */
package com.selvovel.dbm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvovel.dbm.R;

public class SearchFragment$$ViewBinder<T extends com.selvovel.dbm.ui.fragment.SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.e1, "field 'lvBrand'");
    target.lvBrand = finder.castView(view, R.id.e1, "field 'lvBrand'");
    view = finder.findRequiredView(source, R.id.e2, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.e2, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.e3, "field 'tvDialog'");
    target.tvDialog = finder.castView(view, R.id.e3, "field 'tvDialog'");
    view = finder.findRequiredView(source, R.id.e0, "field 'clickRightMenu'");
    target.clickRightMenu = finder.castView(view, R.id.e0, "field 'clickRightMenu'");
    view = finder.findRequiredView(source, R.id.ok, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.ok, "field 'tvSearch'");
    // Only tvSearch gets a click listener; the other four views are bound as fields only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lvBrand = null;
    target.sidebar = null;
    target.tvDialog = null;
    target.clickRightMenu = null;
    target.tvSearch = null;
  }
}

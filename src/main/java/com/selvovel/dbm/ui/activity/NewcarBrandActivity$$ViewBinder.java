/*
 * Connects NewcarBrandActivity's five view fields to views looked up by id in the given source,
 * and clears them again on unbind. bind finds each required view, casts it to the field's type and
 * assigns it. Only the search view also gets a click listener, which forwards to target.onClick.
 * unbind nulls the same five fields so the activity stops holding those views.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvovel.dbm.R;

public class NewcarBrandActivity$$ViewBinder<T extends NewcarBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain every view listed
    // here; the quoted text only labels that failure.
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
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap opens the search
    // screen once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View p0) {
            target.onClick(p0);
          }
        });
  }

  @Override public void unbind(T target) {
    target.lvBrand = null;
    target.sidebar = null;
    target.tvDialog = null;
    target.clickRightMenu = null;
    target.tvSearch = null;
  }
}

/*
 * Looks up each required view of SearchFragment by id in source, casts it to its field type and
 * stores it on the target. It also sends the search box's clicks to target.onClick through a
 * debouncing listener. unbind undoes this once by clearing the fields and the click listener; a
 * second call throws.
 */
package com.selvovel.dbm.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.ClickRightMenu;
import com.selvovel.dbm.ui.view.SideBar;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;

/**
 * Binds the brand list, side bar, letter dialog, series menu and search box of SearchFragment (the
 * ButterKnife 8 form of its ButterKnife 7 binder); the search box also routes to onClick(View).
 */
public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can take the click listener off the view again.
   */
  private View viewOk;

  public SearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or if the view is of
    // another type, so a layout change fails at bind time.
    target.lvBrand = Utils.findRequiredViewAsType(source, R.id.e1, "field 'lvBrand'", PinnedSectionRecycleView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.e2, "field 'sidebar'", SideBar.class);
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.e3, "field 'tvDialog'", TextView.class);
    target.clickRightMenu = Utils.findRequiredViewAsType(source, R.id.e0, "field 'clickRightMenu'", ClickRightMenu.class);
    // This view is both a field and a click target, so it is found once and then cast, rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.ok, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.ok, "field 'tvSearch'", TextView.class);
    viewOk = view;
    // The ButterKnife debouncer drops further clicks until the first one has been handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvBrand = null;
    target.sidebar = null;
    target.tvDialog = null;
    target.clickRightMenu = null;
    target.tvSearch = null;

    // Removing the listener means the view no longer holds the anonymous class, which refers to
    // the target.
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}

/*
 * Connects NewHomeFragment's views to its fields by id and sends clicks on the publish-failure
 * banner and the search area to the fragment's onClick. The constructor keeps these two clickable
 * views in private fields. Unbind needs them to remove the listeners, and it sets every target
 * field to null. Calling unbind a second time throws, because the target is already gone.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class NewHomeFragment_ViewBinding<T extends NewHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as target.tvPublishFailure, so unbind can still reach it after the target
   * field has been set to null.
   */
  private View viewPublishFailure;

  private View viewSearch;

  public NewHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ie, "field 'tabLayout'", TabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.ux, "field 'vpHome'", ViewPager.class);
    target.viewHomeLine = Utils.findRequiredView(source, R.id.uv, "field 'viewHomeLine'");
    target.tvNoNetWork = Utils.findRequiredViewAsType(source, R.id.uy, "field 'tvNoNetWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uw, "field 'tvPublishFailure' and method 'onClick'");
    target.tvPublishFailure = Utils.castView(view, R.id.uw, "field 'tvPublishFailure'", TextView.class);
    viewPublishFailure = view;
    // The listener passes the clicked view to target.onClick, and that method uses the view id to
    // choose between the publish-draft screen and search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id is both a field, vgSearch, and a click target, so the view is looked up once and
    // then cast. In NewCarFragment the same id has only a click binding.
    view = Utils.findRequiredView(source, R.id.o9, "field 'vgSearch' and method 'onClick'");
    target.vgSearch = Utils.castView(view, R.id.o9, "field 'vgSearch'", ViewGroup.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publishIcon = Utils.findRequiredViewAsType(source, R.id.uu, "field 'publishIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpHome = null;
    target.viewHomeLine = null;
    target.tvNoNetWork = null;
    target.tvPublishFailure = null;
    target.vgSearch = null;
    target.publishIcon = null;

    // The listeners are removed only after the target fields are set to null. Both listeners
    // capture the target through the final constructor parameter, so clearing them releases that
    // reference.
    viewPublishFailure.setOnClickListener(null);
    viewPublishFailure = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    this.target = null;
  }
}

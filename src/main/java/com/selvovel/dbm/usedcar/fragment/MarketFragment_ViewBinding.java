/*
 * ButterKnife Unbinder for MarketFragment. It looks up eight views by id and assigns them to the
 * fragment's fields. It also routes clicks on the city chooser and on one other view to
 * target.onClick through debouncing listeners. Both clickable views are kept here so that unbind
 * can remove their listeners after clearing the fields. unbind throws if called once the bindings
 * are cleared.
 */
package com.selvovel.dbm.usedcar.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.AutoLineFeedLayout;
import com.selvovel.dbm.ui.view.SortBarLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class MarketFragment_ViewBinding<T extends MarketFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from this view after the tvChooseCity field is
   * cleared.
   */
  private View chooseCityView;

  /**
   * Bound only for its click handler; it has no matching field on the fragment.
   */
  private View clickTargetView;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public MarketFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.vd, "field 'appbar'", AppBarLayout.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.ptrListView = Utils.findRequiredViewAsType(source, R.id.vj, "field 'ptrListView'", LoadMoreRecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.vf, "field 'tv_search'", TextView.class);
    target.tvDirectSearchResult = Utils.findRequiredViewAsType(source, R.id.vk, "field 'tvDirectSearchResult'", TextView.class);
    // Found once as a plain View so it can serve both as the tvChooseCity field and as the click
    // source.
    View view = Utils.findRequiredView(source, R.id.vg, "field 'tvChooseCity' and method 'onClick'");
    target.tvChooseCity = Utils.castView(view, R.id.vg, "field 'tvChooseCity'", TextView.class);
    chooseCityView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sortBarLayout = Utils.findRequiredViewAsType(source, R.id.vh, "field 'sortBarLayout'", SortBarLayout.class);
    target.ll_search_recommend = Utils.findRequiredViewAsType(source, R.id.vi, "field 'll_search_recommend'", AutoLineFeedLayout.class);

    clickTargetView = Utils.findRequiredView(source, R.id.o9, "method 'onClick'");
    clickTargetView.setOnClickListener(new DebouncingOnClickListener() {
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

    target.appbar = null;
    target.swrefresh = null;
    target.ptrListView = null;
    target.tv_search = null;
    target.tvDirectSearchResult = null;
    target.tvChooseCity = null;
    target.sortBarLayout = null;
    target.ll_search_recommend = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, since those
    // views can outlive the binding.
    chooseCityView.setOnClickListener(null);
    chooseCityView = null;
    clickTargetView.setOnClickListener(null);
    clickTargetView = null;

    // Cleared last, so a second unbind call hits the IllegalStateException check instead of
    // running again.
    this.target = null;
  }
}

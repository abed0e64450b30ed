/*
 * Connects NewCarFragment's views to its fields and sends clicks on the city chooser and the
 * search view to its onClick. The constructor finds each required view in the source hierarchy by
 * id and casts it to the field's type. It keeps the two clickable views in private fields so that
 * unbind can remove their listeners. Unbind clears every field and may run only once, because a
 * second call finds target null and throws.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SortBarLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class NewCarFragment_ViewBinding<T extends NewCarFragment> implements Unbinder {
  protected T target;

  /**
   * The same view that is stored in target.tvChooseCity, kept here only so unbind can remove its
   * click listener.
   */
  private View viewChooseCity;

  private View viewSearch;

  public NewCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.fk, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.ptrListView = Utils.findRequiredViewAsType(source, R.id.vj, "field 'ptrListView'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vg, "field 'tvChooseCity' and method 'onClick'");
    target.tvChooseCity = Utils.castView(view, R.id.vg, "field 'tvChooseCity'", TextView.class);
    viewChooseCity = view;
    // Both clickable views forward to the same target.onClick, so that method has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sortBarLayout = Utils.findRequiredViewAsType(source, R.id.vl, "field 'sortBarLayout'", SortBarLayout.class);
    // The search view gets no field on the target; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.o9, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swrefresh = null;
    target.ptrListView = null;
    target.tvChooseCity = null;
    target.sortBarLayout = null;

    // The listeners are removed before the references are dropped, so a detached view no longer
    // holds the fragment through its anonymous listener.
    viewChooseCity.setOnClickListener(null);
    viewChooseCity = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    this.target = null;
  }
}

/*
 * Connects CategoryFilterActivity's views and listeners from its inflated layout. It assigns the
 * category list and the title to the activity's fields. List item taps go to onItemClick and
 * back-button taps go to onClick. The two views that receive listeners are kept so that unbind can
 * detach them. unbind nulls every reference it holds and works only once.
 */
package com.selvovel.dbm.usedcar.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.PinnedSectionListView;

public class CategoryFilterActivity_ViewBinding<T extends CategoryFilterActivity> implements Unbinder {
  protected T target;

  private View viewCategoryList;

  private View viewBack;

  public CategoryFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.gc, "field 'lvCategory' and method 'onItemClick'");
    target.lvCategory = Utils.castView(view, R.id.gc, "field 'lvCategory'", PinnedSectionListView.class);
    viewCategoryList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The activity's onItemClick records its own enter and exit events, so each tap produces
        // nested tracing pairs.
        com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onItemClickEnter(itemView,position,this);
        target.onItemClick(parent, itemView, position, id);
      com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onItemClickExit();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a11, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops repeat clicks that arrive while an earlier click is still
    // being handled.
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
    // target is nulled at the end of unbind, so a second call lands here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCategory = null;
    target.tvTitle = null;

    ((AdapterView<?>) viewCategoryList).setOnItemClickListener(null);
    viewCategoryList = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}

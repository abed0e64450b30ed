/*
 * Binds SearchTipsFragment's list, empty-state layout and message view by id, and sends list item
 * clicks to the fragment's onItemClick.
 */
package com.selvovel.dbm.usedcar.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;

public class SearchTipsFragment_ViewBinding<T extends SearchTipsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.lvTips so unbind can still remove the click listener after that field
   * is nulled.
   */
  private View tipsListView;

  public SearchTipsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.w5, "field 'lvTips' and method 'onItemClick'");
    target.lvTips = Utils.castView(view, R.id.w5, "field 'lvTips'", ListView.class);
    tipsListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
        // Forwards the click unchanged, inside the same trace enter and exit calls that the
        // fragment method also makes.
        target.onItemClick(parent, itemView, position, id);
        NBSEventTraceEngine.onItemClickExit();
      }
    });
    target.vsSearchResultEmpty = Utils.findRequiredViewAsType(source, R.id.w6, "field 'vsSearchResultEmpty'", RelativeLayout.class);
    target.tvDirectStatusNull = Utils.findRequiredViewAsType(source, R.id.w7, "field 'tvDirectStatusNull'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After the fields are nulled, the stored list view loses its click listener, so the list no
    // longer calls into the fragment.
    target.lvTips = null;
    target.vsSearchResultEmpty = null;
    target.tvDirectStatusNull = null;

    ((AdapterView<?>) tipsListView).setOnItemClickListener(null);
    tipsListView = null;

    this.target = null;
  }
}

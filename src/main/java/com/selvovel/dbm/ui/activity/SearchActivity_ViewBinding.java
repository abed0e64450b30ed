/*
 * Binds the search screen's views by resource id: the constructor looks up each required view,
 * casts it to its field's type and stores it on the target. It also attaches debounced click
 * listeners to three views, each forwarding to the target's onClick. unbind reverses this by
 * clearing the fields and listeners, and it may run only once per binding.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.AutoLineFeedLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class SearchActivity_ViewBinding<T extends com.selvovel.dbm.ui.activity.SearchActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  protected T target;

  /**
   * The three click views are kept so unbind can detach their listeners.
   */
  private View viewSearchClear;

  private View viewBack;

  private View viewClearHistory;

  /**
   * Each lookup fails if its view is missing from source or has another type, so the layout must
   * contain every bound id.
   */
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.a2b, "field 'etSearch'", EditText.class);
    // The clear icon is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.a2a, "field 'ivSearchClear' and method 'onClick'");
    target.ivSearchClear = Utils.castView(view, R.id.a2a, "field 'ivSearchClear'", ImageView.class);
    viewSearchClear = view;
    // Debouncing wraps each forward to onClick, so rapid repeated taps do not all reach the
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTipsRoot = Utils.findRequiredViewAsType(source, R.id.a28, "field 'llTipsRoot'", ViewGroup.class);
    target.rvTips = Utils.findRequiredViewAsType(source, R.id.a29, "field 'rvTips'", LoadMoreRecyclerView.class);
    target.llSearchEmpty = Utils.findRequiredViewAsType(source, R.id.aeh, "field 'llSearchEmpty'", LinearLayout.class);
    target.vg_histryandhotword = Utils.findRequiredView(source, R.id.a23, "field 'vg_histryandhotword'");
    target.vg_history = Utils.findRequiredView(source, R.id.a24, "field 'vg_history'");
    target.flowLayoutSearchHistory = Utils.findRequiredViewAsType(source, R.id.a25, "field 'flowLayoutSearchHistory'", AutoLineFeedLayout.class);
    target.vg_hotword = Utils.findRequiredView(source, R.id.a26, "field 'vg_hotword'");
    target.flowLayoutHotWord = Utils.findRequiredViewAsType(source, R.id.a27, "field 'flowLayoutHotWord'", AutoLineFeedLayout.class);
    target.tvNoHistoryDesc = Utils.findRequiredViewAsType(source, R.id.a2_, "field 'tvNoHistoryDesc'", TextView.class);
    // The back and clear-history views get only click handlers and are not stored on the target.
    view = Utils.findRequiredView(source, R.id.kb, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.af8, "method 'onClick'");
    viewClearHistory = view;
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
    this.target = null;

    target.etSearch = null;
    target.ivSearchClear = null;
    target.llTipsRoot = null;
    target.rvTips = null;
    target.llSearchEmpty = null;
    target.vg_histryandhotword = null;
    target.vg_history = null;
    target.flowLayoutSearchHistory = null;
    target.vg_hotword = null;
    target.flowLayoutHotWord = null;
    target.tvNoHistoryDesc = null;

    // Removing the listeners drops their references to the target, so the screen is no longer
    // reachable through these views.
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
  }
}

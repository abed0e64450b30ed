/*
 * Connects SelectModelSeriesActivity's back button, title and pinned-section list to its fields,
 * and sends back-button taps to onClick(View), where the id selects onBackPressed. Every lookup is
 * required, so the layout must contain all three ids. unbind clears them and the listener once,
 * and throws if it is called again.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;

public class SelectModelSeriesActivity_ViewBinding<T extends SelectModelSeriesActivity> implements Unbinder {
  protected T target;

  private View viewBtnBack;

  public SelectModelSeriesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks, so a double tap goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    target.lvBrand = Utils.findRequiredViewAsType(source, R.id.e_, "field 'lvBrand'", PinnedSectionRecycleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.lvBrand = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    this.target = null;
  }
}

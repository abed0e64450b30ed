/*
 * Connects PriceFilterPopWindow to its inflated layout: it looks up the label, grid and seek bar
 * by id and stores them in the target's fields. It also routes clicks on the confirm and close
 * views through debouncing listeners to target.onClick. unbind reverses all of this and can run
 * only once.
 */
package com.selvovel.dbm.usedcar.view.sortbar;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SeekBarPressure;

public class PriceFilterPopWindow_ViewBinding<T extends PriceFilterPopWindow> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View confirmView;

  private View closeView;

  public PriceFilterPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPriceSelected = Utils.findRequiredViewAsType(source, R.id.er, "field 'tvPriceSelected'", TextView.class);
    target.gvPrice = Utils.findRequiredViewAsType(source, R.id.ajn, "field 'gvPrice'", GridView.class);
    target.seekBarPressure = Utils.findRequiredViewAsType(source, R.id.ajo, "field 'seekBarPressure'", SeekBarPressure.class);
    // findRequiredView throws if the id is missing from the layout, so the layout must contain
    // both the confirm view and the close view.
    view = Utils.findRequiredView(source, R.id.ajp, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ajq, "method 'onClick'");
    closeView = view;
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
    // A second unbind call throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPriceSelected = null;
    target.gvPrice = null;
    target.seekBarPressure = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}

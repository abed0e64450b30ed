/*
 * Finds each view that CarAuthListActivity declares in the given root and assigns it to the
 * matching activity field. It also routes clicks on the right and back buttons to onViewClicked.
 * unbind reverses this: it nulls the fields, removes both click listeners and drops the target, so
 * a second call throws IllegalStateException.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.XinButton;

public class CarAuthListActivity_ViewBinding<T extends CarAuthListActivity> implements Unbinder {
  protected T target;

  /**
   * The raw button views are kept only so that unbind can remove their listeners.
   */
  private View btnRightView;

  private View btnBackView;

  public CarAuthListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent from the layout, and the description string
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jp, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.jp, "field 'btnRight'", XinButton.class);
    btnRightView = view;
    // The debouncing listener drops clicks that arrive in quick succession before it forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.fp, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topbarRelative = Utils.findRequiredViewAsType(source, R.id.jo, "field 'topbarRelative'", RelativeLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.r, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.btnRight = null;
    target.viewLine = null;
    target.btnBack = null;
    target.topbarRelative = null;
    target.swipeTarget = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}

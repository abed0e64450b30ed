/*
 * Connects MyOrdersActivity to its layout: the constructor finds each required view by id and
 * stores it in the activity's fields, and routes back-button clicks to onClick(); unbind undoes
 * both.
 */
package com.selvovel.ownerrent.user.order;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class MyOrdersActivity_ViewBinding<T extends MyOrdersActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View backView;

  public MyOrdersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", LoadMoreRecyclerView.class);
    target.vsEmptyData = Utils.findRequiredViewAsType(source, R.id.vs_empty_data, "field 'vsEmptyData'", ViewStub.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

    backView = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick();
            }
          });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    
    target.rvOrders = null;
    target.vsEmptyData = null;
    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    this.target = null;
  }
}

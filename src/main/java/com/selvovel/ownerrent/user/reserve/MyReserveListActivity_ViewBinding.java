/*
 * Connects MyReserveListActivity to its layout: the constructor looks up each required view by id
 * into the activity's fields and sends back-button clicks to onViewClicked; unbind clears those
 * fields and the listener.
 */
package com.selvovel.ownerrent.user.reserve;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class MyReserveListActivity_ViewBinding<T extends MyReserveListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can detach its listener after target.btnBack is cleared.
   */
  private View backView;

  public MyReserveListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", XinButton.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    View view;
    // The back button is looked up once and used both as the btnBack field and as the click
    // source; castView then checks it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backView = view;
    // DebouncingOnClickListener drops repeat clicks that come in before the first has been
    // handled.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topbarRelative = Utils.findRequiredViewAsType(source, R.id.topbar_relative, "field 'topbarRelative'", RelativeLayout.class);
    target.lRecylerView = Utils.findRequiredViewAsType(source, R.id.lRecylerView, "field 'lRecylerView'", LoadMoreRecyclerView.class);
    target.vsEmpty = Utils.findRequiredViewAsType(source, R.id.vsEmpty, "field 'vsEmpty'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    
    target.tvTitle = null;
    target.btnRight = null;
    target.viewLine = null;
    target.btnBack = null;
    target.topbarRelative = null;
    target.lRecylerView = null;
    target.vsEmpty = null;

    backView.setOnClickListener(null);
    backView = null;
    this.target = null;
  }
}

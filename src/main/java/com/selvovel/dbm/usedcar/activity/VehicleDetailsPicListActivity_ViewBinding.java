/*
 * Binds the list, the title text and the back button of the picture-list screen to the activity's
 * fields. A click on the back button goes to the activity's onClick. unbind nulls those fields and
 * detaches the listener. A second unbind throws.
 */
package com.selvovel.dbm.usedcar.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class VehicleDetailsPicListActivity_ViewBinding<T extends VehicleDetailsPicListActivity> implements Unbinder {
  protected T target;

  /**
   * The back button view is kept here so its listener can be removed after the target field is
   * nulled.
   */
  private View imgBtBackView;

  public VehicleDetailsPicListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.picListView = Utils.findRequiredViewAsType(source, R.id.qo, "field 'picListView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.a11, "field 'imgBtBack' and method 'onClick'");
    target.imgBtBack = Utils.castView(view, R.id.a11, "field 'imgBtBack'", ImageButton.class);
    imgBtBackView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, then forwards the view to target.onClick.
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
    // After a successful unbind, target is null, so this guard rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picListView = null;
    target.tvTitle = null;
    target.imgBtBack = null;

    imgBtBackView.setOnClickListener(null);
    imgBtBackView = null;

    this.target = null;
  }
}

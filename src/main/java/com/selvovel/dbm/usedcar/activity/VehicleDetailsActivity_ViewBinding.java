/*
 * Attaches the views of a VehicleDetailsActivity layout to its fields and wires three clickable
 * views to the same onClick(View). That method tells the views apart by the view it is passed.
 * Each clickable view is also held in a private field so that unbind can clear its listener. One
 * of them, R.id.y4, gets a handler but no field on the activity. The constructor fills everything
 * in, and unbind undoes it once and throws if called again.
 */
package com.selvovel.dbm.usedcar.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class VehicleDetailsActivity_ViewBinding<T extends VehicleDetailsActivity> implements Unbinder {
  protected T target;

  private View viewImgBtBack;

  private View viewRlDianHua;

  private View viewOnClickTarget;

  public VehicleDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.actionBoard = Utils.findRequiredViewAsType(source, R.id.y1, "field 'actionBoard'", ViewGroup.class);
    // findRequiredView is used instead of findRequiredViewAsType because the same untyped view is
    // needed twice: once for the cast field and once for attaching the listener.
    view = Utils.findRequiredView(source, R.id.a11, "field 'imgBtBack' and method 'onClick'");
    target.imgBtBack = Utils.castView(view, R.id.a11, "field 'imgBtBack'", ImageView.class);
    viewImgBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on, so a single onClick in the activity can switch on its id
        // for the back button, the phone row and the third target.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.jq, "field 'tvTitle'", TextView.class);
    target.pic_listview = Utils.findRequiredViewAsType(source, R.id.z0, "field 'pic_listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.y3, "field 'rlDianHua' and method 'onClick'");
    target.rlDianHua = Utils.castView(view, R.id.y3, "field 'rlDianHua'", RelativeLayout.class);
    viewRlDianHua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llVehicleDetailBottom = Utils.findRequiredViewAsType(source, R.id.y2, "field 'llVehicleDetailBottom'", ViewGroup.class);
    target.tvBargin = Utils.findRequiredViewAsType(source, R.id.y5, "field 'tvBargin'", TextView.class);
    target.exListView = Utils.findRequiredViewAsType(source, R.id.z1, "field 'exListView'", ExpandableListView.class);
    // Only a listener is bound here. The description string names a method but no field, so the
    // activity never receives a reference to this view.
    view = Utils.findRequiredView(source, R.id.y4, "method 'onClick'");
    viewOnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind clears target, so calling unbind a second time throws here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBoard = null;
    target.imgBtBack = null;
    target.tvTitle = null;
    target.pic_listview = null;
    target.rlDianHua = null;
    target.llVehicleDetailBottom = null;
    target.tvBargin = null;
    target.exListView = null;

    // Listeners are removed through the privately kept views, because the activity fields are
    // already null by this point and the third view never had an activity field.
    viewImgBtBack.setOnClickListener(null);
    viewImgBtBack = null;
    viewRlDianHua.setOnClickListener(null);
    viewRlDianHua = null;
    viewOnClickTarget.setOnClickListener(null);
    viewOnClickTarget = null;

    this.target = null;
  }
}

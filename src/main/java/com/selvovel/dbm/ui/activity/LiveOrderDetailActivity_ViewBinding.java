/*
 * Binds the detail activity's views. The constructor looks up each required view by ID in the
 * source view, casts it into the matching target field, and attaches a debouncing click listener
 * to the four clickable ones that forwards to target.onClick. unbind reverses this by nulling the
 * fields, detaching those listeners and dropping the target. It may therefore be called only once
 * after construction.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class LiveOrderDetailActivity_ViewBinding<T extends LiveOrderDetailActivity> implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view. The next three fields serve
   * the same purpose.
   */
  private View btnBackView;

  private View imgShareView;

  private View tvOrderLiveView;

  private View tvCompleteOrderView;

  public LiveOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this ID exists. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, then passes the view to the
    // activity's onClick, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.e5, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.e5, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.e2, "field 'rlTopBar'", RelativeLayout.class);
    target.ivCarPicture = Utils.findRequiredViewAsType(source, R.id.kr, "field 'ivCarPicture'", ImageView.class);
    target.ivMengceng = Utils.findRequiredViewAsType(source, R.id.ks, "field 'ivMengceng'", ImageView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.kt, "field 'tvOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ku, "field 'tvOrderLive' and method 'onClick'");
    target.tvOrderLive = Utils.castView(view, R.id.ku, "field 'tvOrderLive'", TextView.class);
    tvOrderLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv, "field 'tvCompleteOrder' and method 'onClick'");
    target.tvCompleteOrder = Utils.castView(view, R.id.kv, "field 'tvCompleteOrder'", TextView.class);
    tvCompleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLiveOrderDesc = Utils.findRequiredViewAsType(source, R.id.kw, "field 'tvLiveOrderDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.imgShare = null;
    target.rlTopBar = null;
    target.ivCarPicture = null;
    target.ivMengceng = null;
    target.tvOrderTime = null;
    target.tvOrderLive = null;
    target.tvCompleteOrder = null;
    target.tvLiveOrderDesc = null;

    // The listeners are removed so these views no longer hold references back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvOrderLiveView.setOnClickListener(null);
    tvOrderLiveView = null;
    tvCompleteOrderView.setOnClickListener(null);
    tvCompleteOrderView = null;

    this.target = null;
  }
}

/*
 * Looks up the gallery screen's views by id in the source view and stores them in the activity's
 * fields. It also sends clicks on three of those views to the activity's single onClick method.
 * The constructor does all binding at once. Utils.findRequiredView and findRequiredViewAsType
 * throw if a required id is missing or has the wrong type. unbind undoes the work: it nulls the
 * activity fields and detaches the listeners. unbind may run only once per binding, because a
 * second call throws.
 */
package com.selvovel.dbm.usedcar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.GalleryViewPager;

public class VehicleDetailsGalleryActivity_ViewBinding<T extends VehicleDetailsGalleryActivity> implements Unbinder {
  protected T target;

  /**
   * These keep the three clickable views apart from the target's fields. This lets unbind detach
   * their listeners after it has nulled the target's references.
   */
  private View ivVehicleGalleryView;
  private View tvCheckAllView;
  private View tvTelView;

  public VehicleDetailsGalleryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvVehicleGallery = Utils.findRequiredViewAsType(source, R.id.qj, "field 'tvVehicleGallery'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qm, "field 'ivVehicleGallery' and method 'onClick'");
    target.ivVehicleGallery = Utils.castView(view, R.id.qm, "field 'ivVehicleGallery'", ImageView.class);
    ivVehicleGalleryView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled. All three listeners call the same target.onClick, so the activity must
    // branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qk, "field 'tvCheckAll' and method 'onClick'");
    target.tvCheckAll = Utils.castView(view, R.id.qk, "field 'tvCheckAll'", TextView.class);
    tvCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ql, "field 'tv_tel' and method 'onClick'");
    target.tv_tel = Utils.castView(view, R.id.ql, "field 'tv_tel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_CarName = Utils.findRequiredViewAsType(source, R.id.qg, "field 'tv_CarName'", TextView.class);
    target.tv_CarPrice = Utils.findRequiredViewAsType(source, R.id.qh, "field 'tv_CarPrice'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.qi, "field 'mViewPager'", GalleryViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is null only after a previous unbind, so this guard makes a second unbind fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVehicleGallery = null;
    target.ivVehicleGallery = null;
    target.tvCheckAll = null;
    target.tv_tel = null;
    target.tv_CarName = null;
    target.tv_CarPrice = null;
    target.mViewPager = null;

    // Each listener captures the activity as target. Clearing them means the views no longer hold
    // the activity through their listeners.
    ivVehicleGalleryView.setOnClickListener(null);
    ivVehicleGalleryView = null;
    tvCheckAllView.setOnClickListener(null);
    tvCheckAllView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;

    this.target = null;
  }
}

/*
 * Connects ImgPreviewActivity's view fields to views under a source view. Clicks on both the back
 * icon and the right icon go to its single onClick(View), which tells them apart by id. The
 * constructor fails at once if a required view is missing or has the wrong type. unbind undoes all
 * of this and may run only once.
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
import com.selvovel.dbm.ui.view.BounceBackViewPager;

public class ImgPreviewActivity_ViewBinding<T extends ImgPreviewActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View imgRightView;

  public ImgPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The pager is only looked up here; the activity attaches its page listener itself.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", BounceBackViewPager.class);
    view = Utils.findRequiredView(source, R.id.e3, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.e3, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kn, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, R.id.kn, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    // Debouncing drops fast repeat taps, so a double tap starts one grid screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.e2, "field 'rlTopBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_pager = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.rlTopBar = null;

    // Both clickable views were kept so their listeners can be detached after the fields are
    // cleared.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;

    this.target = null;
  }
}

package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

/**
 * Fills GalleryRecommendActivity's four view fields from the layout. The back image is looked up
 * once and serves as both the imgBack field and the click target, which calls target.onClick
 * through a debouncing listener. unbind nulls the fields, detaches the listener and drops the
 * target, and a second call throws.
 */
public class GalleryRecommendActivity_ViewBinding<T extends GalleryRecommendActivity> implements Unbinder {
  protected T target;

  private View clickView;

  public GalleryRecommendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.e3, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.e3, "field 'imgBack'", ImageView.class);
    clickView = view;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.e2, "field 'rlTopBar'", RelativeLayout.class);
    target.recyclerviewRecommend = Utils.findRequiredViewAsType(source, R.id.jk, "field 'recyclerviewRecommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.rlTopBar = null;
    target.recyclerviewRecommend = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}

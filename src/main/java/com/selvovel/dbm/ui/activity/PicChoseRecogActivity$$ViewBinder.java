/*
 * Binds PicChoseRecogActivity's back button, title, top bar, right button and picture grid to
 * views found in the source, and nulls all five on unbind. The back button, the title and the
 * right button each get a debounced listener that forwards to target.onClick, which then branches
 * on the view id. bind throws if any of the five views is missing, so the layout must contain all
 * of them.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvovel.dbm.R;

public class PicChoseRecogActivity$$ViewBinder<T extends PicChoseRecogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iu, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.iu, "field 'btnBack'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.dx, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = finder.castView(view, R.id.dx, "field 'tvTitle'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.k0, "field 'rlTop'");
    // The top bar field is typed as View, so the found view is assigned without a cast.
    target.rlTop = view;
    view = finder.findRequiredView(source, R.id.ix, "field 'btnRight' and method 'onClick'");
    target.btnRight = finder.castView(view, R.id.ix, "field 'btnRight'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.mt, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.mt, "field 'mRv'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.btnRight = null;
    target.mRv = null;
  }
}

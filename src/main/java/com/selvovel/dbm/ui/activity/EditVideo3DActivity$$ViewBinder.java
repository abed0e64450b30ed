/*
 * Puts the five views of the EditVideo3DActivity layout into the activity's fields for ButterKnife
 * and forwards clicks on the back and right buttons to its onClick through debouncing listeners.
 * Each lookup is required, so bind fails with the given description if a view is missing or has
 * the wrong type.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calranix.gpuimage.mediaplayer.EdVideo3DImageView;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SeekCutView;

public class EditVideo3DActivity$$ViewBinder<T extends EditVideo3DActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one lookup is both stored in btnBack and given the click listener.
    view = finder.findRequiredView(source, R.id.iu, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.iu, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.v3im = finder.castView((View) finder.findRequiredView(source, R.id.it, "field 'v3im'"), R.id.it, "field 'v3im'");
    target.scv = finder.castView((View) finder.findRequiredView(source, R.id.iy, "field 'scv'"), R.id.iy, "field 'scv'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.iw, "field 'tvTitle'"), R.id.iw, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ix, "field 'btnRight' and method 'onClick'");
    target.btnRight = finder.castView(view, R.id.ix, "field 'btnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each of the five fields that bind set, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.v3im = null;
    target.scv = null;
    target.tvTitle = null;
    target.btnRight = null;
  }
}

/*
 * Puts the views of the EditVideo3D2Activity layout into the activity's fields for ButterKnife.
 * bind looks up each required view by resource id in the source, casts it to the field's type and
 * stores it. It also gives the back and right buttons debouncing click listeners that forward to
 * the activity's onClick. unbind clears the same ten fields. bind must have run before anything
 * reads these fields.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calranix.gpuimage.mediaplayer.EdVideo3DImageView;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SeekCutView;

public class EditVideo3D2Activity$$ViewBinder<T extends EditVideo3D2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only label the field or method in the error that findRequiredView or
   * castView raises when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, so its description names both.
    view = finder.findRequiredView(source, R.id.iu, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.iu, "field 'btnBack'");
    // DebouncingOnClickListener ignores repeated clicks that arrive before the first has been
    // handled, so a quick double tap reaches onClick once.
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
    target.rgTab = finder.castView((View) finder.findRequiredView(source, R.id.iz, "field 'rgTab'"), R.id.iz, "field 'rgTab'");
    target.rvBeauty = finder.castView((View) finder.findRequiredView(source, R.id.g0, "field 'rvBeauty'"), R.id.g0, "field 'rvBeauty'");
    target.llHint = finder.castView((View) finder.findRequiredView(source, R.id.fk, "field 'llHint'"), R.id.fk, "field 'llHint'");
    target.tvHint1 = finder.castView((View) finder.findRequiredView(source, R.id.fm, "field 'tvHint1'"), R.id.fm, "field 'tvHint1'");
    target.tvHint2 = finder.castView((View) finder.findRequiredView(source, R.id.fn, "field 'tvHint2'"), R.id.fn, "field 'tvHint2'");
  }

  /**
   * Nulling every bound field drops the activity's references to the views, which is why
   * hideHintTask has to check llHint for null.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.v3im = null;
    target.scv = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.rgTab = null;
    target.rvBeauty = null;
    target.llHint = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
  }
}

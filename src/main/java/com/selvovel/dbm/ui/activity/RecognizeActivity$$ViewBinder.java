/*
 * Copies the views of RecognizeActivity's layout into the activity's fields. bind looks up each id
 * with findRequiredView and casts the result to the field's type with castView, and unbind sets
 * every field back to null. The ids, the quoted field names and the field types must stay in step
 * with the @BindView declarations in the activity.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvovel.dbm.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class RecognizeActivity$$ViewBinder<T extends RecognizeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails here during binding, with
   * the quoted field name in the error, before the activity uses that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kq, "field 'flRoot'");
    target.flRoot = finder.castView(view, R.id.kq, "field 'flRoot'");
    view = finder.findRequiredView(source, R.id.kr, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.kr, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.kw, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.kw, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.ks, "field 'rlCar'");
    target.rlCar = finder.castView(view, R.id.ks, "field 'rlCar'");
    view = finder.findRequiredView(source, R.id.kt, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.kt, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.ku, "field 'ivJiantou'");
    target.ivJiantou = finder.castView(view, R.id.ku, "field 'ivJiantou'");
    view = finder.findRequiredView(source, R.id.kv, "field 'rvCar'");
    target.rvCar = finder.castView(view, R.id.kv, "field 'rvCar'");
    view = finder.findRequiredView(source, R.id.kx, "field 'tvShibieing'");
    target.tvShibieing = finder.castView(view, R.id.kx, "field 'tvShibieing'");
    // vFocus is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.fj, "field 'vFocus'");
    target.vFocus = view;
  }

  /**
   * Clears the same nine fields that bind sets, so the target keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.flRoot = null;
    target.ivImage = null;
    target.btnCancel = null;
    target.rlCar = null;
    target.rlTop = null;
    target.ivJiantou = null;
    target.rvCar = null;
    target.tvShibieing = null;
    target.vFocus = null;
  }
}

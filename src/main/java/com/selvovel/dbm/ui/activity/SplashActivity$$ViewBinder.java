/*
 * Binds SplashActivity's two views by id: rlAdvert as a plain View and xinAdvert cast to its field
 * type. unbind sets both fields back to null.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selvovel.admaster.widget.XinADInterstitial;
import com.selvovel.dbm.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so a layout missing either id fails here, naming the field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pf, "field 'rlAdvert'");
    target.rlAdvert = view;
    view = finder.findRequiredView(source, R.id.pg, "field 'xinAdvert'");
    target.xinAdvert = finder.castView(view, R.id.pg, "field 'xinAdvert'");
  }

  @Override public void unbind(T target) {
    target.rlAdvert = null;
    target.xinAdvert = null;
  }
}

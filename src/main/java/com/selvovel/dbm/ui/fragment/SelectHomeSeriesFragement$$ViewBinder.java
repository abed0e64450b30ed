/*
 * Binds SelectHomeSeriesFragement's series list, brand icon and brand name fields to views in its
 * layout, with findRequiredView failing if any of them is missing. unbind sets all three back to
 * null so the fragment no longer holds its views.
 */
package com.selvovel.dbm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selvovel.dbm.R;

public class SelectHomeSeriesFragement$$ViewBinder<T extends com.selvovel.dbm.ui.fragment.SelectHomeSeriesFragement> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.p2, "field 'lvSerie'");
    target.lvSerie = finder.castView(view, R.id.p2, "field 'lvSerie'");
    view = finder.findRequiredView(source, R.id.oz, "field 'ivBrandIcom'");
    target.ivBrandIcom = finder.castView(view, R.id.oz, "field 'ivBrandIcom'");
    view = finder.findRequiredView(source, R.id.p0, "field 'tvBrandName'");
    target.tvBrandName = finder.castView(view, R.id.p0, "field 'tvBrandName'");
  }

  @Override
  public void unbind(T target) {
    target.lvSerie = null;
    target.ivBrandIcom = null;
    target.tvBrandName = null;
  }
}

/*
 * Binds the sort bar's views onto NewCarSortBar. bind looks up each id in the source and stores
 * the cast view in the matching target field. For the four clickable ids (a1u, ej, a1x, a22) it
 * also sets a listener that forwards to target.onClick. unbind clears the same eleven fields so
 * the target stops holding the views, and bind must run before the target uses any of them.
 */
package com.selvovel.dbm.ui.view.sort;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvovel.dbm.R;

public class NewCarSortBar$$ViewBinder<T extends NewCarSortBar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted description when the id is
    // absent, so every id listed here has to exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.a1u, "field 'linLaySort' and method 'onClick'");
    target.linLaySort = finder.castView(view, R.id.a1u, "field 'linLaySort'");
    // DebouncingOnClickListener filters out clicks that come in quick succession, so a quick
    // double tap reaches onClick once instead of opening and then closing a popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.a1v, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.a1v, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.a1w, "field 'ivSort'");
    target.ivSort = finder.castView(view, R.id.a1w, "field 'ivSort'");
    view = finder.findRequiredView(source, R.id.ej, "field 'llPrice' and method 'onClick'");
    target.llPrice = finder.castView(view, R.id.ej, "field 'llPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.a20, "field 'linLayPrice'");
    target.linLayPrice = finder.castView(view, R.id.a20, "field 'linLayPrice'");
    view = finder.findRequiredView(source, R.id.hh, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.hh, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.a21, "field 'ivPrice'");
    target.ivPrice = finder.castView(view, R.id.a21, "field 'ivPrice'");
    view = finder.findRequiredView(source, R.id.a1y, "field 'linLayBrand'");
    target.linLayBrand = finder.castView(view, R.id.a1y, "field 'linLayBrand'");
    view = finder.findRequiredView(source, R.id.xn, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.xn, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.a1z, "field 'ivBrand'");
    target.ivBrand = finder.castView(view, R.id.a1z, "field 'ivBrand'");
    view = finder.findRequiredView(source, R.id.a1x, "field 'llBrand2' and method 'onClick'");
    target.llBrand2 = finder.castView(view, R.id.a1x, "field 'llBrand2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // a22 only needs a click handler, so its view is found but not stored in any field.
    view = finder.findRequiredView(source, R.id.a22, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.linLaySort = null;
    target.tvSort = null;
    target.ivSort = null;
    target.llPrice = null;
    target.linLayPrice = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.linLayBrand = null;
    target.tvBrand = null;
    target.ivBrand = null;
    target.llBrand2 = null;
  }
}

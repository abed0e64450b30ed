/*
 * Binds the sort popup's RankViewHolder. It stores the radio group and the default radio button,
 * and gives ail, ain, aio and aip a debounced listener that calls the holder's onClick. unbind
 * clears the two stored fields.
 */
package com.selvovel.dbm.ui.view.sort;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvovel.dbm.R;

public class NewCarSortBar$RankViewHolder$$ViewBinder<T extends NewCarSortBar.RankViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aim, "field 'group'");
    target.group = finder.castView(view, R.id.aim, "field 'group'");
    // radiodefault is both kept in a field and wired for clicks, so reset code can check it and a
    // tap on it still closes the popup.
    view = finder.findRequiredView(source, R.id.ain, "field 'radiodefault' and method 'onClick'");
    target.radiodefault = finder.castView(view, R.id.ain, "field 'radiodefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ail, aio and aip are bound for clicks only; their views are not kept.
    view = finder.findRequiredView(source, R.id.ail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aio, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.group = null;
    target.radiodefault = null;
  }
}

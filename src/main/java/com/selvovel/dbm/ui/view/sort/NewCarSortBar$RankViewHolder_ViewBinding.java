/*
 * Binds the sort popup's radio group and default radio button from a source view and wires four
 * click views to the holder's onClick. The constructor fills the holder's fields and keeps the
 * click views in clickViews. unbind later clears those fields and listeners. The constructor must
 * run first, and unbind may run only once.
 */
package com.selvovel.dbm.ui.view.sort;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

/**
 * ButterKnife 8 binding of the sort popup, the same views and clicks as
 * NewCarSortBar$RankViewHolder$$ViewBinder: clicks on ain, ail, aio and aip go to onClick.
 */
public class NewCarSortBar$RankViewHolder_ViewBinding implements Unbinder {
  private NewCarSortBar.RankViewHolder target;
  private View[] clickViews;

  public NewCarSortBar$RankViewHolder_ViewBinding(final NewCarSortBar.RankViewHolder target, View source) {
    this.target = target;
    target.group = Utils.findRequiredViewAsType(source, R.id.aim, "field 'group'", RadioGroup.class);
    // The default button is looked up once and used twice: as the radiodefault field and as the
    // first entry of clickViews.
    View view = Utils.findRequiredView(source, R.id.ain, "field 'radiodefault' and method 'onClick'");
    target.radiodefault = Utils.castView(view, R.id.ain, "field 'radiodefault'", RadioButton.class);
    clickViews = new View[] {
        view,
        Utils.findRequiredView(source, R.id.ail, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.aio, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.aip, "method 'onClick'")
    };
    // Every click view gets its own debouncing listener. All of them call the same onClick, so the
    // holder tells them apart by the view it receives.
    for (View v : clickViews) {
      v.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCarSortBar.RankViewHolder target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.group = null;
    target.radiodefault = null;
    // Removing the listeners drops their references to the holder.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}

/*
 * Binds NewcarToMarketActivity's title, radio group, radio button, cursor image and view pager
 * fields to views looked up by id in a source view, and routes clicks on one further view to
 * target.onClick. unbind reverses this by nulling the fields and detaching the listener. It may
 * run only once, because it clears target at its end and a second call throws.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class NewcarToMarketActivity_ViewBinding<T extends NewcarToMarketActivity> implements Unbinder {
  protected T target;

  /**
   * The view that carries the click listener. It is kept only here, not on the target, so unbind
   * can detach the listener.
   */
  private View backView;

  public NewcarToMarketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'title'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.mc, "field 'radioGroup'", RadioGroup.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.md, "field 'radioButton'", RadioButton.class);
    target.cursor = Utils.findRequiredViewAsType(source, R.id.mf, "field 'cursor'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mg, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.j6, "method 'onClick'");
    backView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run. The check stops bindings from being released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.radioGroup = null;
    target.radioButton = null;
    target.cursor = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

/*
 * ButterKnife Unbinder for HotTipsFragment. The constructor finds the tag layout, the no-results
 * text and the heading view by id in the root view and assigns them to the fragment's fields. The
 * required lookups fail at bind time if a view is missing. unbind sets those fields back to null,
 * which is why the fragment checks them, and throws if called a second time.
 */
package com.selvovel.dbm.usedcar.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.AutoLineFeedLayout;

public class HotTipsFragment_ViewBinding<T extends HotTipsFragment> implements Unbinder {
  protected T target;

  public HotTipsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.flowLayoutHotTip = Utils.findRequiredViewAsType(source, R.id.v0, "field 'flowLayoutHotTip'", AutoLineFeedLayout.class);
    target.tvNoHot = Utils.findRequiredViewAsType(source, R.id.v6, "field 'tvNoHot'", TextView.class);
    target.tvHot = Utils.findRequiredView(source, R.id.uz, "field 'tvHot'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flowLayoutHotTip = null;
    target.tvNoHot = null;
    target.tvHot = null;

    this.target = null;
  }
}

/*
 * Binds the three fields of NewcarBrandAdapter.HotViewHolder (two text views and the brand grid)
 * from the shared header layout and releases them. The lookups happen in the constructor and fail
 * on a missing or mistyped view. unbind nulls all three fields and throws on a second call.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.MyGridView;

public class NewcarBrandAdapter$HotViewHolder_ViewBinding<T extends NewcarBrandAdapter.HotViewHolder> implements Unbinder {
  protected T target;

  public NewcarBrandAdapter$HotViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvnobrand = Utils.findRequiredViewAsType(source, R.id.aal, "field 'tvnobrand'", TextView.class);
    target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.aam, "field 'tvHotTitle'", TextView.class);
    // The grid is cast to MyGridView, so the layout must declare that class at this id.
    target.gvBrandHost = Utils.findRequiredViewAsType(source, R.id.aak, "field 'gvBrandHost'", MyGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvnobrand = null;
    target.tvHotTitle = null;
    target.gvBrandHost = null;
  }
}

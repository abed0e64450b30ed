/*
 * Attaches ConfigurationHighlightViewHolder to its layout by looking up two required views by id
 * and assigning them to the holder's fields. unbind sets those fields back to null and throws if
 * it is called a second time.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class ConfigurationHighlightViewHolder_ViewBinding<T extends ConfigurationHighlightViewHolder> implements Unbinder {
  protected T target;

  public ConfigurationHighlightViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.vgLiangDian = Utils.findRequiredViewAsType(source, R.id.y6, "field 'vgLiangDian'", ViewGroup.class);
    target.brightSpotParentLLy = Utils.findRequiredViewAsType(source, R.id.y9, "field 'brightSpotParentLLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vgLiangDian = null;
    target.brightSpotParentLLy = null;

    this.target = null;
  }
}

/*
 * Links the holder's image field to the a6y view inside the row view. unbind clears that field and
 * the target, and a second unbind throws IllegalStateException.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class BHomeCommunityHolder_ViewBinding<T extends BHomeCommunityHolder> implements Unbinder {
  protected T target;

  public BHomeCommunityHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvCommunity = Utils.findRequiredViewAsType(source, R.id.a6y, "field 'mIvCommunity'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCommunity = null;

    this.target = null;
  }
}

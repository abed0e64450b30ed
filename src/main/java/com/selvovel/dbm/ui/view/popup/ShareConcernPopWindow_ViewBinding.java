/*
 * Fills the share and concern TextViews of a ShareConcernPopWindow, or any subclass given as T,
 * from the source view, and clears them in unbind. A missing view or one of another type makes
 * findRequiredViewAsType throw, and a repeated unbind throws IllegalStateException.
 */
package com.selvovel.dbm.ui.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class ShareConcernPopWindow_ViewBinding<T extends ShareConcernPopWindow> implements Unbinder {
  protected T target;

  public ShareConcernPopWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_share = Utils.findRequiredViewAsType(source, R.id.s7, "field 'tv_share'", TextView.class);
    target.tv_concern = Utils.findRequiredViewAsType(source, R.id.nd, "field 'tv_concern'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.tv_share = null;
    target.tv_concern = null;

    this.target = null;
  }
}

/*
 * Binds a splash screen's advert container and advert widget to the activity's fields, and clears
 * them on unbind.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.ads.widget.XinAdsSplash;
import com.selvovel.dbm.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    // rlAdvert is bound as a plain View with no type check, while xinAdvert must be an
    // XinAdsSplash or the lookup fails.
    target.rlAdvert = Utils.findRequiredView(source, R.id.p6, "field 'rlAdvert'");
    target.xinAdvert = Utils.findRequiredViewAsType(source, R.id.p7, "field 'xinAdvert'", XinAdsSplash.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlAdvert = null;
    target.xinAdvert = null;

    this.target = null;
  }
}

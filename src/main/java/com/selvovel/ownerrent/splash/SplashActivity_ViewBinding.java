/*
 * Binds the three advert views of SplashActivity from its layout and clears them again on unbind.
 * ButterKnife's findRequired calls throw when an id is missing from the source view, so the layout
 * must contain all three.
 */
package com.selvovel.ownerrent.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlAdvert = Utils.findRequiredView(source, R.id.rlAdvert, "field 'rlAdvert'");
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, the tvSkip null checks in SkipCountDown stop late timer callbacks from
    // touching the view or navigating.
    target.rlAdvert = null;
    target.ivImg = null;
    target.tvSkip = null;

    this.target = null;
  }
}

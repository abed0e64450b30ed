/*
 * Finds each of the holder's eleven view fields by id inside the row view, with a type check, so
 * the layout must have every id with the matching widget type. unbind clears all eleven fields and
 * then the target, and a second call throws IllegalStateException.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class BHomeFeedPicsArticleHolder_ViewBinding<T extends BHomeFeedPicsArticleHolder> implements Unbinder {
  /**
   * The holder being bound, and null once unbind has run.
   */
  protected T target;

  public BHomeFeedPicsArticleHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvArticletitle = Utils.findRequiredViewAsType(source, R.id.a6z, "field 'mTvArticletitle'", TextView.class);
    target.mIvArticlepicone = Utils.findRequiredViewAsType(source, R.id.a70, "field 'mIvArticlepicone'", ImageView.class);
    target.mIvArticlepictwo = Utils.findRequiredViewAsType(source, R.id.a71, "field 'mIvArticlepictwo'", ImageView.class);
    target.mIvArticlepicthree = Utils.findRequiredViewAsType(source, R.id.a72, "field 'mIvArticlepicthree'", ImageView.class);
    // a6v, a6w, a6u, x1, agy, adi and adh are the same ids the left-right holder binds, so both
    // row layouts carry these bottom-info and like views.
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.a6v, "field 'mTvNickName'", TextView.class);
    target.mTvViewCount = Utils.findRequiredViewAsType(source, R.id.a6w, "field 'mTvViewCount'", TextView.class);
    target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.a6u, "field 'mTagContainer'", LinearLayout.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.x1, "field 'mRlBottom'", LinearLayout.class);
    target.mRlZan = Utils.findRequiredViewAsType(source, R.id.agy, "field 'mRlZan'", RelativeLayout.class);
    target.mIvHeart = Utils.findRequiredViewAsType(source, R.id.adi, "field 'mIvHeart'", ImageView.class);
    target.mTvZanNum = Utils.findRequiredViewAsType(source, R.id.adh, "field 'mTvZanNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a repeat unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views.
    target.mTvArticletitle = null;
    target.mIvArticlepicone = null;
    target.mIvArticlepictwo = null;
    target.mIvArticlepicthree = null;
    target.mTvNickName = null;
    target.mTvViewCount = null;
    target.mTagContainer = null;
    target.mRlBottom = null;
    target.mRlZan = null;
    target.mIvHeart = null;
    target.mTvZanNum = null;

    // Cleared after the fields, so the check above catches any later call.
    this.target = null;
  }
}

/*
 * Links each of the holder's nineteen view fields to the view with the matching id inside the row
 * view, and checks each widget type as it goes. If an id is missing or has the wrong type, the
 * required lookup throws. unbind nulls every field and then the target, so a second call throws
 * IllegalStateException.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.dbm.R;

public class BHomeFeedLeftRightHolder_ViewBinding<T extends BHomeFeedLeftRightHolder> implements Unbinder {
  /**
   * The holder whose fields are set. It becomes null after unbind, and the repeat-call check
   * relies on that.
   */
  protected T target;

  public BHomeFeedLeftRightHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is used only in the lookup's error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'mTvTitle'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.a6v, "field 'mTvNickName'", TextView.class);
    target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.a6u, "field 'mTagContainer'", LinearLayout.class);
    target.mTvViewCount = Utils.findRequiredViewAsType(source, R.id.a6w, "field 'mTvViewCount'", TextView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.x1, "field 'mRlBottom'", LinearLayout.class);
    target.mIvArticleimage = Utils.findRequiredViewAsType(source, R.id.a7g, "field 'mIvArticleimage'", ImageView.class);
    // a7e is also the anchor id for the holder's RIGHT_OF and BELOW rules, so the right slot and
    // the divider are placed against this container.
    target.mLlLeftContainer = Utils.findRequiredViewAsType(source, R.id.a7e, "field 'mLlLeftContainer'", FrameLayout.class);
    // mVLine is a plain View, so it is looked up without a type check.
    target.mVLine = Utils.findRequiredView(source, R.id.a7d, "field 'mVLine'");
    // The layout must have a BaseVideoPlayer under a7k, or the typed lookup fails.
    target.mVpVideo = Utils.findRequiredViewAsType(source, R.id.a7k, "field 'mVpVideo'", BaseVideoPlayer.class);
    target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.a7l, "field 'mTvPlayTime'", TextView.class);
    target.mFlImagecontainer = Utils.findRequiredViewAsType(source, R.id.a7f, "field 'mFlImagecontainer'", FrameLayout.class);
    target.mFlBack = Utils.findRequiredViewAsType(source, R.id.a7h, "field 'mFlBack'", FrameLayout.class);
    target.mOrderLive = Utils.findRequiredViewAsType(source, R.id.ku, "field 'mOrderLive'", TextView.class);
    target.mTvIsliving = Utils.findRequiredViewAsType(source, R.id.a7i, "field 'mTvIsliving'", TextView.class);
    target.mTvCompleteOrder = Utils.findRequiredViewAsType(source, R.id.kv, "field 'mTvCompleteOrder'", TextView.class);
    target.mTvLivePeopleNum = Utils.findRequiredViewAsType(source, R.id.a7j, "field 'mTvLivePeopleNum'", TextView.class);
    // The like-area views are bound even when the adapter flag hides them, because the holder
    // still sets their visibility.
    target.mRlZan = Utils.findRequiredViewAsType(source, R.id.agy, "field 'mRlZan'", RelativeLayout.class);
    target.mIvHeart = Utils.findRequiredViewAsType(source, R.id.adi, "field 'mIvHeart'", ImageView.class);
    target.mTvZanNum = Utils.findRequiredViewAsType(source, R.id.adh, "field 'mTvZanNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the row's views.
    target.mTvTitle = null;
    target.mTvNickName = null;
    target.mTagContainer = null;
    target.mTvViewCount = null;
    target.mRlBottom = null;
    target.mIvArticleimage = null;
    target.mLlLeftContainer = null;
    target.mVLine = null;
    target.mVpVideo = null;
    target.mTvPlayTime = null;
    target.mFlImagecontainer = null;
    target.mFlBack = null;
    target.mOrderLive = null;
    target.mTvIsliving = null;
    target.mTvCompleteOrder = null;
    target.mTvLivePeopleNum = null;
    target.mRlZan = null;
    target.mIvHeart = null;
    target.mTvZanNum = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}

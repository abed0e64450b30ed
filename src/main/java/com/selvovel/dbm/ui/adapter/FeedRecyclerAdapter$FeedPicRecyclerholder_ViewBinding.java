/*
 * Connects each view field of a feed picture holder to a view in its inflated layout, and later
 * detaches them. The constructor looks up all fourteen views by resource id and stores them on the
 * holder. unbind clears the same fields and the stored target, so it must come after construction
 * and may run only once.
 */
package com.selvovel.dbm.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class FeedRecyclerAdapter$FeedPicRecyclerholder_ViewBinding<T extends FeedRecyclerAdapter.FeedPicRecyclerholder> implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  public FeedRecyclerAdapter$FeedPicRecyclerholder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not of the given class, so the layout must contain every one of these ids.
    target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.ad_, "field 'ivCarPic'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.a_n, "field 'tvCarName'", TextView.class);
    target.ivUserAvtar = Utils.findRequiredViewAsType(source, R.id.adf, "field 'ivUserAvtar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.n9, "field 'tvUserName'", TextView.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.adi, "field 'ivHeart'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.adh, "field 'tvZanNum'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.add, "field 'tvUserDesc'", TextView.class);
    target.ll_zan = Utils.findRequiredViewAsType(source, R.id.a88, "field 'll_zan'", LinearLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.adg, "field 'ivVip'", ImageView.class);
    target.ivSpecialTag = Utils.findRequiredViewAsType(source, R.id.adc, "field 'ivSpecialTag'", ImageView.class);
    target.rlRootAvtarLayout = Utils.findRequiredViewAsType(source, R.id.ade, "field 'rlRootAvtarLayout'", RelativeLayout.class);
    target.iv3DMengceng = Utils.findRequiredViewAsType(source, R.id.ada, "field 'iv3DMengceng'", ImageView.class);
    target.tv3DPublishing = Utils.findRequiredViewAsType(source, R.id.adb, "field 'tv3DPublishing'", TextView.class);
    target.rlPicRoot = Utils.findRequiredViewAsType(source, R.id.ad9, "field 'rlPicRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call ends here because the last step below clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCarPic = null;
    target.tvCarName = null;
    target.ivUserAvtar = null;
    target.tvUserName = null;
    target.ivHeart = null;
    target.tvZanNum = null;
    target.tvUserDesc = null;
    target.ll_zan = null;
    target.ivVip = null;
    target.ivSpecialTag = null;
    target.rlRootAvtarLayout = null;
    target.iv3DMengceng = null;
    target.tv3DPublishing = null;
    target.rlPicRoot = null;

    this.target = null;
  }
}

/*
 * Assigns PicTxtHeadView's eight @BindView fields from the source view and clears them again on
 * unbind, attaching no listeners. Each lookup is required and typed, so a missing id or a view of
 * the wrong class throws before the head view is used. unbind throws if called twice, because it
 * nulls target last.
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

public class PicTxtHeadView_ViewBinding<T extends PicTxtHeadView> implements Unbinder {
  protected T target;

  /**
   * Lookups run in a fixed order, and if one throws, fields assigned before it stay set.
   */
  public PicTxtHeadView_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.aiu, "field 'tv_sub_title'", TextView.class);
    target.tv_concern = Utils.findRequiredViewAsType(source, R.id.nd, "field 'tv_concern'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.n2, "field 'layout'", RelativeLayout.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.a8i, "field 'imgContent'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.e5, "field 'img_share'", ImageView.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.nc, "field 'img_left'", ImageView.class);
    target.ll_title_bar = Utils.findRequiredViewAsType(source, R.id.fm, "field 'll_title_bar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_sub_title = null;
    target.tv_concern = null;
    target.layout = null;
    target.imgContent = null;
    target.tv_title = null;
    target.img_share = null;
    target.img_left = null;
    target.ll_title_bar = null;

    this.target = null;
  }
}

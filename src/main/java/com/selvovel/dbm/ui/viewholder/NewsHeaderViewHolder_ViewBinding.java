/*
 * Connects NewsHeaderViewHolder to its item view: the constructor finds each of the six annotated
 * views in source by id and stores it in the matching field, and unbind clears them again.
 * ButterKnife.bind in the holder's constructor locates this class by its name.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class NewsHeaderViewHolder_ViewBinding<T extends NewsHeaderViewHolder> implements Unbinder {
  protected T target;

  public NewsHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class; the quoted text names
    // the field in that error.
    target.rl_recommend = Utils.findRequiredViewAsType(source, R.id.ahd, "field 'rl_recommend'", RelativeLayout.class);
    target.rl_msg = Utils.findRequiredViewAsType(source, R.id.ahf, "field 'rl_msg'", RelativeLayout.class);
    target.rl_notion = Utils.findRequiredViewAsType(source, R.id.ahh, "field 'rl_notion'", RelativeLayout.class);
    target.icon_recommend = Utils.findRequiredViewAsType(source, R.id.ahe, "field 'icon_recommend'", ImageView.class);
    target.icon_msg = Utils.findRequiredViewAsType(source, R.id.ahg, "field 'icon_msg'", ImageView.class);
    target.icon_notion = Utils.findRequiredViewAsType(source, R.id.ahi, "field 'icon_notion'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_recommend = null;
    target.rl_msg = null;
    target.rl_notion = null;
    target.icon_recommend = null;
    target.icon_msg = null;
    target.icon_notion = null;

    this.target = null;
  }
}

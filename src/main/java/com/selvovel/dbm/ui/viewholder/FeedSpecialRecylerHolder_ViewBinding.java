/*
 * Assigns the feed holder's picture, parameter list, title, root and description views from the
 * row by id, and nulls them on unbind.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.RoundAngleImageView;

public class FeedSpecialRecylerHolder_ViewBinding<T extends FeedSpecialRecylerHolder> implements Unbinder {
  protected T target;

  public FeedSpecialRecylerHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message.
    target.ivParamPic = Utils.findRequiredViewAsType(source, R.id.ad6, "field 'ivParamPic'", RoundAngleImageView.class);
    target.llParamsRoot = Utils.findRequiredViewAsType(source, R.id.ad8, "field 'llParamsRoot'", LinearLayout.class);
    target.tvParamTitle = Utils.findRequiredViewAsType(source, R.id.ad7, "field 'tvParamTitle'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.gr, "field 'll_root'", ViewGroup.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.rw, "field 'tvEvaluate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivParamPic = null;
    target.llParamsRoot = null;
    target.tvParamTitle = null;
    target.ll_root = null;
    target.tvEvaluate = null;

    this.target = null;
  }
}

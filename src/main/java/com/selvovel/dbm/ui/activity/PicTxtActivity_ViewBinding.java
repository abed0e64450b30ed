/*
 * Binds PicTxtActivity's views from the inflated layout by id and routes clicks on four views to
 * the activity's onClick through debouncing listeners. The four clickable views are kept in fields
 * so unbind can detach their listeners. unbind nulls every bound field, detaches those listeners
 * and clears the target, so a second call throws IllegalStateException.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.CommentLayout;
import com.selvovel.dbm.ui.view.PullZoomRecyclerView;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;

public class PicTxtActivity_ViewBinding<T extends PicTxtActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View shareView;

  private View backView;

  private View firstClickable;

  private View secondClickable;

  public PicTxtActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pullZoomRecyclerView = Utils.findRequiredViewAsType(source, R.id.r, "field 'pullZoomRecyclerView'", PullZoomRecyclerView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.gr, "field 'll_root'", SoftKeyboardSizeWatchLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
    // Found once and used both as the img_share field and as a click source; castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.e5, "field 'img_share' and method 'onClick'");
    target.img_share = Utils.castView(view, R.id.e5, "field 'img_share'", ImageView.class);
    shareView = view;
    // The debouncing listener drops clicks that arrive right after one already handled, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.e3, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.e3, "field 'img_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llinputmethod = Utils.findRequiredViewAsType(source, R.id.gt, "field 'llinputmethod'", CommentLayout.class);
    target.rl_top_bar = Utils.findRequiredViewAsType(source, R.id.e2, "field 'rl_top_bar'", RelativeLayout.class);
    target.img_temp = Utils.findRequiredViewAsType(source, R.id.mi, "field 'img_temp'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.r_, "field 'loading'", FrameLayout.class);
    // Bound as a plain View, with no type check.
    target.layer = Utils.findRequiredView(source, R.id.a1u, "field 'layer'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.a1j, "field 'layout'", LinearLayout.class);
    // This view and the next are only click sources: no field of the target holds them.
    view = Utils.findRequiredView(source, R.id.a1f, "method 'onClick'");
    firstClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a1i, "method 'onClick'");
    secondClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullZoomRecyclerView = null;
    target.ll_root = null;
    target.tv_title = null;
    target.img_share = null;
    target.img_back = null;
    target.llinputmethod = null;
    target.rl_top_bar = null;
    target.img_temp = null;
    target.loading = null;
    target.layer = null;
    target.layout = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    firstClickable.setOnClickListener(null);
    firstClickable = null;
    secondClickable.setOnClickListener(null);
    secondClickable = null;

    this.target = null;
  }
}

package com.selvovel.dbm.ui.view.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

/**
 * Binds the popup's fields by id and routes clicks on the close view and the two share views to
 * target.onClick. findRequired* fails on a missing view rather than leaving a field null.
 */
public class SharePicPopupwindow_ViewBinding<T extends SharePicPopupwindow> implements Unbinder {
  protected T target;

  private View viewIvClose;

  private View viewTvShareWx;

  private View viewTvSharePyq;

  public SharePicPopupwindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ow, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ow, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // This debouncing listener runs before the popup's own clickThrottle check, so a click must
    // pass both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ou, "field 'llTitle'", LinearLayout.class);
    target.tvShareTtile = Utils.findRequiredViewAsType(source, R.id.ov, "field 'tvShareTtile'", TextView.class);
    target.ivSharePic = Utils.findRequiredViewAsType(source, R.id.ox, "field 'ivSharePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.oz, "field 'tvShareWx' and method 'onClick'");
    target.tvShareWx = Utils.castView(view, R.id.oz, "field 'tvShareWx'", TextView.class);
    viewTvShareWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.p0, "field 'tvSharePyq' and method 'onClick'");
    target.tvSharePyq = Utils.castView(view, R.id.p0, "field 'tvSharePyq'", TextView.class);
    viewTvSharePyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.oy, "field 'llShare'", LinearLayout.class);
  }

  /**
   * Single use: a second call throws. Afterwards the views no longer call back into target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.llTitle = null;
    target.tvShareTtile = null;
    target.ivSharePic = null;
    target.tvShareWx = null;
    target.tvSharePyq = null;
    target.llShare = null;

    // The saved view references are used here because the target's fields were already nulled
    // above.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvShareWx.setOnClickListener(null);
    viewTvShareWx = null;
    viewTvSharePyq.setOnClickListener(null);
    viewTvSharePyq = null;

    this.target = null;
  }
}

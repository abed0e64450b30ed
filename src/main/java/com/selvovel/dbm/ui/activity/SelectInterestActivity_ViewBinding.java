/*
 * Binds the views of a SelectInterestActivity layout to its fields and routes clicks on the next,
 * back and close views to the activity's single onClick(View). The constructor needs an inflated
 * source view that holds every id, since each lookup is required and throws otherwise. unbind then
 * reverses this work exactly once, clearing the fields and the listeners so the view tree no
 * longer references the activity.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class SelectInterestActivity_ViewBinding<T extends SelectInterestActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept apart from the target's fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View viewBtnNext;

  private View viewBtnBack;

  private View viewImgClose;

  public SelectInterestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tagrecyclerview = Utils.findRequiredViewAsType(source, R.id.kq, "field 'tagrecyclerview'", RecyclerView.class);
    // The view is looked up once as a plain View and then cast, so the same object serves both the
    // typed field and the listener below.
    view = Utils.findRequiredView(source, R.id.is, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.is, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the main thread
    // re-enables clicks, so rapid taps on next reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.j6, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.j6, "field 'btn_back'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_line = Utils.findRequiredView(source, R.id.fp, "field 'view_line'");
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.kp, "field 'tvHint'", TextView.class);
    target.topbarRelative = Utils.findRequiredViewAsType(source, R.id.jo, "field 'topbarRelative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ko, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.ko, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagrecyclerview = null;
    target.btnNext = null;
    target.tv_title = null;
    target.btn_back = null;
    target.view_line = null;
    target.tvHint = null;
    target.topbarRelative = null;
    target.imgClose = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;

    this.target = null;
  }
}

/*
 * Connects a UserSettingActivity instance to the views of its inflated layout through ButterKnife.
 * The constructor looks up each view by id inside source, casts it to the field's type and stores
 * it on target. For each clickable view it also installs a debouncing listener that forwards the
 * click to target.onClick. This object keeps its own references to the clickable views so that
 * unbind can later detach their listeners. unbind may run only once; afterwards the target's view
 * fields are null again.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class UserSettingActivity_ViewBinding<T extends UserSettingActivity> implements Unbinder {
  /**
   * The bound object. It stays set from construction until unbind, and unbind uses its null value
   * to detect a second call.
   */
  protected T target;

  /**
   * Looked up without any target field and kept only so that unbind can clear its click listener.
   */
  private View clickOnlyView;

  /**
   * Each view-prefixed field holds the same view that was stored on the target, so unbind can
   * still clear the listener after it has nulled the target's field.
   */
  private View viewRlClear;

  private View viewRlSendRole;

  private View viewRlFeedBack;

  private View viewTvLoginOut;

  private View viewRlVideo;

  private View viewRlInterest;

  private View viewRlDanmu;

  private View viewRlMyCar;

  private View viewRlUserEdit;

  /**
   * Like clickOnlyView, this view has a click handler but no target field.
   */
  private View secondClickOnlyView;

  private View viewRlCode;

  private View viewRlPrize;

  /**
   * All lookups are required: findRequiredView throws IllegalStateException when source has no
   * view with the id, and castView throws when the view is not of the requested class. A layout
   * missing any of these ids therefore fails here, not later with a null field. The quoted
   * descriptions only feed those error messages.
   */
  public UserSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.pu, "field 'llNews'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.q1, "field 'rlClear' and method 'onClick'");
    target.rlClear = Utils.castView(view, R.id.q1, "field 'rlClear'", RelativeLayout.class);
    viewRlClear = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, so a double tap runs onClick once. Every listener here calls the same
    // onClick, which tells the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.q4, "field 'rlSendRole' and method 'onClick'");
    target.rlSendRole = Utils.castView(view, R.id.q4, "field 'rlSendRole'", RelativeLayout.class);
    viewRlSendRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.q3, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.q5, "field 'rlFeedBack' and method 'onClick'");
    target.rlFeedBack = Utils.castView(view, R.id.q5, "field 'rlFeedBack'", RelativeLayout.class);
    viewRlFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa, "field 'tvLoginOut' and method 'onClick'");
    target.tvLoginOut = Utils.castView(view, R.id.qa, "field 'tvLoginOut'", TextView.class);
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv, "field 'rlVideo' and method 'onClick'");
    target.rlVideo = Utils.castView(view, R.id.pv, "field 'rlVideo'", RelativeLayout.class);
    viewRlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVideoDesc = Utils.findRequiredViewAsType(source, R.id.px, "field 'tvVideoDesc'", TextView.class);
    target.tvmycar = Utils.findRequiredViewAsType(source, R.id.gg, "field 'tvmycar'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.gh, "field 'tvModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pr, "field 'rlInterest' and method 'onClick'");
    target.rlInterest = Utils.castView(view, R.id.pr, "field 'rlInterest'", RelativeLayout.class);
    viewRlInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.py, "field 'rlDanmu' and method 'onClick'");
    target.rlDanmu = Utils.castView(view, R.id.py, "field 'rlDanmu'", RelativeLayout.class);
    viewRlDanmu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDanmuDesc = Utils.findRequiredViewAsType(source, R.id.q0, "field 'tvDanmuDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pq, "field 'rlUserEdit' and method 'onClick'");
    // Cast only to ViewGroup, so any layout class at this id is accepted.
    target.rlUserEdit = Utils.castView(view, R.id.pq, "field 'rlUserEdit'", ViewGroup.class);
    viewRlUserEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewLine2 and viewLine1 are bound as plain View, with no cast and no listener.
    target.viewLine2 = Utils.findRequiredView(source, R.id.pt, "field 'viewLine2'");
    target.viewLine1 = Utils.findRequiredView(source, R.id.gi, "field 'viewLine1'");
    view = Utils.findRequiredView(source, R.id.ge, "field 'rlMyCar' and method 'onClick'");
    target.rlMyCar = Utils.castView(view, R.id.ge, "field 'rlMyCar'", RelativeLayout.class);
    viewRlMyCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSettingTop = Utils.findRequiredViewAsType(source, R.id.gd, "field 'llSettingTop'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.qb, "field 'tvVersion'", TextView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.q8, "field 'tvPrize'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.q_, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.q7, "field 'rlPrize' and method 'onClick'");
    // rlPrize and rlCode skip castView, so the target fields take the view as a plain View of any
    // type.
    target.rlPrize = view;
    viewRlPrize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.q9, "field 'rlCode' and method 'onClick'");
    target.rlCode = view;
    viewRlCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Neither this view nor the next one is stored on the target; each only forwards its clicks.
    view = Utils.findRequiredView(source, R.id.j6, "method 'onClick'");
    clickOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.q6, "method 'onClick'");
    secondClickOnlyView = view;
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
    // A second call throws here, before it can reach the view references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.llNews = null;
    target.rlClear = null;
    target.rlSendRole = null;
    target.tvCacheSize = null;
    target.rlFeedBack = null;
    target.tvLoginOut = null;
    target.rlVideo = null;
    target.tvVideoDesc = null;
    target.tvmycar = null;
    target.tvModel = null;
    target.rlInterest = null;
    target.rlDanmu = null;
    target.tvDanmuDesc = null;
    target.rlUserEdit = null;
    target.viewLine2 = null;
    target.viewLine1 = null;
    target.rlMyCar = null;
    target.llSettingTop = null;
    target.tvVersion = null;
    target.tvPrize = null;
    target.tvCode = null;
    target.rlPrize = null;
    target.rlCode = null;

    viewRlClear.setOnClickListener(null);
    viewRlClear = null;
    viewRlSendRole.setOnClickListener(null);
    viewRlSendRole = null;
    viewRlFeedBack.setOnClickListener(null);
    viewRlFeedBack = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
    viewRlInterest.setOnClickListener(null);
    viewRlInterest = null;
    viewRlDanmu.setOnClickListener(null);
    viewRlDanmu = null;
    viewRlUserEdit.setOnClickListener(null);
    viewRlUserEdit = null;
    viewRlMyCar.setOnClickListener(null);
    viewRlMyCar = null;
    viewRlPrize.setOnClickListener(null);
    viewRlPrize = null;
    viewRlCode.setOnClickListener(null);
    viewRlCode = null;
    clickOnlyView.setOnClickListener(null);
    clickOnlyView = null;
    secondClickOnlyView.setOnClickListener(null);
    secondClickOnlyView = null;

    // Clearing target last arms the double-call check at the top.
    this.target = null;
  }
}

/*
 * Binds MineFragment's twelve view fields from the inflated layout and routes clicks on eight of
 * them to target.onViewClicked. For each clickable view, the constructor finds it once, casts it
 * into the fragment field, keeps the same View in a private field, and attaches a debouncing
 * listener. The private fields let unbind detach exactly those listeners. unbind nulls every
 * fragment field and listener and leaves the binding spent.
 */
package com.selvovel.ownerrent.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SettingView;
import com.selvovel.dbm.ui.view.XinImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set to null by unbind, and a null target marks the binding as already cleared.
   */
  protected T target;

  private View viewIvUserPic;

  private View viewRlAttention;

  private View viewSvMyOrder;

  private View viewSvReseve;

  private View viewSvFeedBack;

  private View viewSvQuestion;

  private View viewSvSetting;

  private View viewSvMyHalfCar;

  /**
   * source is the view tree searched, and target receives the results. The layout must contain
   * every id below, or binding throws partway through.
   */
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so the same instance can be cast into the field
    // and kept for the listener. castView throws if the view is not an XinImageView.
    view = Utils.findRequiredView(source, R.id.ivUserPic, "field 'ivUserPic' and method 'onViewClicked'");
    target.ivUserPic = Utils.castView(view, R.id.ivUserPic, "field 'ivUserPic'", XinImageView.class);
    viewIvUserPic = view;
    // Each listener calls back into target, which is final so the anonymous class can capture it.
    // The debounce drops clicks that arrive before the listener re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType and get no private reference, because they
    // have no listener to remove.
    target.tvUserNmae = Utils.findRequiredViewAsType(source, R.id.tvUserNmae, "field 'tvUserNmae'", TextView.class);
    target.rlAvatrAndName = Utils.findRequiredViewAsType(source, R.id.rlAvatrAndName, "field 'rlAvatrAndName'", RelativeLayout.class);
    target.tvFllowNum = Utils.findRequiredViewAsType(source, R.id.tvFllowNum, "field 'tvFllowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAttention, "field 'rlAttention' and method 'onViewClicked'");
    target.rlAttention = Utils.castView(view, R.id.rlAttention, "field 'rlAttention'", LinearLayout.class);
    viewRlAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.svMyOrder, "field 'svMyOrder' and method 'onViewClicked'");
    target.svMyOrder = Utils.castView(view, R.id.svMyOrder, "field 'svMyOrder'", SettingView.class);
    viewSvMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.svReseve, "field 'svReseve' and method 'onViewClicked'");
    target.svReseve = Utils.castView(view, R.id.svReseve, "field 'svReseve'", SettingView.class);
    viewSvReseve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.svFeedBack, "field 'svFeedBack' and method 'onViewClicked'");
    target.svFeedBack = Utils.castView(view, R.id.svFeedBack, "field 'svFeedBack'", SettingView.class);
    viewSvFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.svQuestion, "field 'svQuestion' and method 'onViewClicked'");
    target.svQuestion = Utils.castView(view, R.id.svQuestion, "field 'svQuestion'", SettingView.class);
    viewSvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.svSetting, "field 'svSetting' and method 'onViewClicked'");
    target.svSetting = Utils.castView(view, R.id.svSetting, "field 'svSetting'", SettingView.class);
    viewSvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from the id scroll_view, and the error text names the field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.svMyHalfCar, "field 'svMyHalfCar' and method 'onViewClicked'");
    target.svMyHalfCar = Utils.castView(view, R.id.svMyHalfCar, "field 'svMyHalfCar'", SettingView.class);
    viewSvMyHalfCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, rather than reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields releases the views, and any fragment code reading them after
    // this point sees null.
    target.ivUserPic = null;
    target.tvUserNmae = null;
    target.rlAvatrAndName = null;
    target.tvFllowNum = null;
    target.rlAttention = null;
    target.svMyOrder = null;
    target.svReseve = null;
    target.svFeedBack = null;
    target.svQuestion = null;
    target.svSetting = null;
    target.scrollView = null;
    target.svMyHalfCar = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // fragment through the anonymous listeners.
    viewIvUserPic.setOnClickListener(null);
    viewIvUserPic = null;
    viewRlAttention.setOnClickListener(null);
    viewRlAttention = null;
    viewSvMyOrder.setOnClickListener(null);
    viewSvMyOrder = null;
    viewSvReseve.setOnClickListener(null);
    viewSvReseve = null;
    viewSvFeedBack.setOnClickListener(null);
    viewSvFeedBack = null;
    viewSvQuestion.setOnClickListener(null);
    viewSvQuestion = null;
    viewSvSetting.setOnClickListener(null);
    viewSvSetting = null;
    viewSvMyHalfCar.setOnClickListener(null);
    viewSvMyHalfCar = null;

    this.target = null;
  }
}

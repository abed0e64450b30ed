/*
 * Binds the views of a CertifyCarOwnerActivity layout into the activity's fields and wires four of
 * them (back button, my-car row, driving-licence row, submit button) to the activity's single
 * onClick through debounced listeners. The constructor does all lookups and wiring at once, and
 * unbind undoes it by nulling the target's view fields, detaching the four listeners and dropping
 * the target. unbind must follow construction and can succeed only once.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.XinButton;

public class CertifyCarOwnerActivity_ViewBinding<T extends CertifyCarOwnerActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each clickable view is kept in its own field so that unbind can still reach it to remove its
   * listener after the target's fields have been nulled.
   */
  private View viewBtnBack;

  private View viewRlMyCar;

  private View viewRlDrivingLicence;

  private View viewBtnSubmit;

  public CertifyCarOwnerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from source, and the quoted text names the
    // field in the message, so a layout missing any of these views fails at bind time rather than
    // later with a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.jp, "field 'btnRight'", XinButton.class);
    target.viewLine = Utils.findRequiredView(source, R.id.fp, "field 'viewLine'");
    // Clickable views are fetched once as a plain View and then cast for the typed field, so the
    // same reference serves the field, the listener and the unbind bookkeeping.
    view = Utils.findRequiredView(source, R.id.j6, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.j6, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // The debouncing listener drops clicks arriving in quick succession; all four clickable views
    // route to the same target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topbarRelative = Utils.findRequiredViewAsType(source, R.id.jo, "field 'topbarRelative'", RelativeLayout.class);
    target.ivCarNext = Utils.findRequiredViewAsType(source, R.id.gf, "field 'ivCarNext'", ImageView.class);
    target.tvmycar = Utils.findRequiredViewAsType(source, R.id.gg, "field 'tvmycar'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.gh, "field 'tvModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ge, "field 'rlMyCar' and method 'onClick'");
    target.rlMyCar = Utils.castView(view, R.id.ge, "field 'rlMyCar'", RelativeLayout.class);
    viewRlMyCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewLine1 = Utils.findRequiredView(source, R.id.gi, "field 'viewLine1'");
    target.ivUserEditJiantou = Utils.findRequiredViewAsType(source, R.id.gk, "field 'ivUserEditJiantou'", ImageView.class);
    target.tvUpLoadLicence = Utils.findRequiredViewAsType(source, R.id.gl, "field 'tvUpLoadLicence'", TextView.class);
    target.ivSmallLicence = Utils.findRequiredViewAsType(source, R.id.gm, "field 'ivSmallLicence'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gj, "field 'rlDrivingLicence' and method 'onClick'");
    target.rlDrivingLicence = Utils.castView(view, R.id.gj, "field 'rlDrivingLicence'", RelativeLayout.class);
    viewRlDrivingLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSettingTop = Utils.findRequiredViewAsType(source, R.id.gd, "field 'llSettingTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gn, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.gn, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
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
    // A second unbind throws here because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.btnRight = null;
    target.viewLine = null;
    target.btnBack = null;
    target.topbarRelative = null;
    target.ivCarNext = null;
    target.tvmycar = null;
    target.tvModel = null;
    target.rlMyCar = null;
    target.viewLine1 = null;
    target.ivUserEditJiantou = null;
    target.tvUpLoadLicence = null;
    target.ivSmallLicence = null;
    target.rlDrivingLicence = null;
    target.llSettingTop = null;
    target.btnSubmit = null;

    // Each anonymous listener captures target, so leaving them attached would keep the activity
    // reachable from its views after unbinding.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRlMyCar.setOnClickListener(null);
    viewRlMyCar = null;
    viewRlDrivingLicence.setOnClickListener(null);
    viewRlDrivingLicence = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}

/*
 * Binds the inspection hint screen's views to the activity's fields. The finish image is the only
 * view that gets a click listener here, which forwards to the activity's onClick. The root layout
 * ll is bound but gets no listener here, because the activity sets that listener itself. unbind
 * therefore nulls ll but leaves its listener alone. Like the other bindings, unbind throws if the
 * bindings have already been cleared.
 */
package com.selvovel.dbm.usedcar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class VehicleTestReportHintActivity_ViewBinding<T extends VehicleTestReportHintActivity> implements Unbinder {
  protected T target;

  /**
   * Only the finish image's view is kept, since it is the only view whose listener this class must
   * remove.
   */
  private View ivReportFinishView;

  public VehicleTestReportHintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_report_title = Utils.findRequiredViewAsType(source, R.id.p_, "field 'tv_report_title'", TextView.class);
    target.report_note_container = Utils.findRequiredViewAsType(source, R.id.pc, "field 'report_note_container'", LinearLayout.class);
    target.ll_image_layout = Utils.findRequiredViewAsType(source, R.id.pa, "field 'll_image_layout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pd, "field 'iv_report_finish' and method 'onClick'");
    target.iv_report_finish = Utils.castView(view, R.id.pd, "field 'iv_report_finish'", ImageView.class);
    ivReportFinishView = view;
    // Rapid repeated taps are debounced before reaching target.onClick, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup throws if the layout lacks the id, just like the lookups above.
    target.ll = Utils.findRequiredViewAsType(source, R.id.nf, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_report_title = null;
    target.report_note_container = null;
    target.ll_image_layout = null;
    target.iv_report_finish = null;
    target.ll = null;

    // The listener captures the activity. Removing it means the finish image no longer holds a
    // reference to the activity.
    ivReportFinishView.setOnClickListener(null);
    ivReportFinishView = null;

    this.target = null;
  }
}

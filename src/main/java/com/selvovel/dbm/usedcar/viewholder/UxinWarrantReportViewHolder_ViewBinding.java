/*
 * Connects the warranty report holder to its ten annotated views, including the icon grid as a
 * MyGridView, and clears them again in unbind. The holder's bound fields must be reachable from
 * this package.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.MyGridView;

/**
 * 质保车报告
 */
public class UxinWarrantReportViewHolder_ViewBinding<T extends UxinWarrantReportViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup throws, naming the field from the quoted text, if its id is missing from source
   * or the view is not of the requested class. So binding fails here at construction rather than
   * later in bindCarDetail.
   */
  public UxinWarrantReportViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llUxinWarrantReport = Utils.findRequiredViewAsType(source, R.id.a0n, "field 'llUxinWarrantReport'", ViewGroup.class);
    target.ivUxinWarrantLogo = Utils.findRequiredViewAsType(source, R.id.a0q, "field 'ivUxinWarrantLogo'", ImageView.class);
    target.tvUxinMoreDetail = Utils.findRequiredViewAsType(source, R.id.a0p, "field 'tvUxinMoreDetail'", TextView.class);
    target.tvReportTopTitle = Utils.findRequiredViewAsType(source, R.id.a0o, "field 'tvReportTopTitle'", TextView.class);
    target.tvUxinWarrantSubTitle = Utils.findRequiredViewAsType(source, R.id.a0r, "field 'tvUxinWarrantSubTitle'", TextView.class);
    target.tvUxinWarrantDesc = Utils.findRequiredViewAsType(source, R.id.a0s, "field 'tvUxinWarrantDesc'", TextView.class);
    target.tvUxinWarrantProcess = Utils.findRequiredViewAsType(source, R.id.a0v, "field 'tvUxinWarrantProcess'", TextView.class);
    target.tvUxinLastString = Utils.findRequiredViewAsType(source, R.id.a0w, "field 'tvUxinLastString'", TextView.class);
    target.llUxinWarrantProcess = Utils.findRequiredViewAsType(source, R.id.a0u, "field 'llUxinWarrantProcess'", ViewGroup.class);
    target.ivUxinWarrantStandardGvId = Utils.findRequiredViewAsType(source, R.id.a0t, "field 'ivUxinWarrantStandardGvId'", MyGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing these references lets the holder stay around without keeping its views reachable.
    target.llUxinWarrantReport = null;
    target.ivUxinWarrantLogo = null;
    target.tvUxinMoreDetail = null;
    target.tvReportTopTitle = null;
    target.tvUxinWarrantSubTitle = null;
    target.tvUxinWarrantDesc = null;
    target.tvUxinWarrantProcess = null;
    target.tvUxinLastString = null;
    target.llUxinWarrantProcess = null;
    target.ivUxinWarrantStandardGvId = null;

    // Set last so the guard above catches any repeated call.
    this.target = null;
  }
}

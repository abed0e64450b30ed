/*
 * Connects UserEditActivity's fields to views looked up by resource id and sends clicks from six
 * views to the activity's onClick. The constructor finds each required view and casts it to the
 * field's type. For each clickable view it also keeps the view in a private field and attaches a
 * debouncing listener. unbind works once: it clears the target's fields and those listeners, and a
 * second call throws IllegalStateException.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class UserEditActivity_ViewBinding<T extends UserEditActivity> implements Unbinder{
  /**
   * Set to null by unbind; that null is how a repeated unbind is caught.
   */
  protected T target;

  /**
   * Each of these view fields is kept only so unbind can detach the listener set on that view.
   */
  private View view2131690061;

  private View view2131689828;

  private View view2131690067;

  private View view2131690068;

  private View view2131690065;

  private View view2131690064;

  public UserEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail when the id is not in source; the quoted
    // text names the field or method in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pi, "field 'rlAvtarEdit' and method 'onClick'");
    target.rlAvtarEdit = Utils.castView(view, R.id.pi, "field 'rlAvtarEdit'", RelativeLayout.class);
    view2131690067 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a double tap opens a
    // single dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pm, "field 'rlNickName' and method 'onClick'");
    target.rlNickName = Utils.castView(view, R.id.pm, "field 'rlNickName'", RelativeLayout.class);
    view2131690068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAvtar = Utils.findRequiredViewAsType(source, R.id.pk, "field 'ivAvtar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.pn, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.po, "field 'rlGender' and method 'onClick'");
    target.rlGender = Utils.castView(view, R.id.po, "field 'rlGender'", RelativeLayout.class);
    view2131690065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvgender = Utils.findRequiredViewAsType(source, R.id.pp, "field 'tvgender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ge, "field 'rlMyCar' and method 'onClick'");
    target.rlMyCar = Utils.castView(view, R.id.ge, "field 'rlMyCar'", RelativeLayout.class);
    view2131690061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvmycar = Utils.findRequiredViewAsType(source, R.id.gg, "field 'tvmycar'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.gh, "field 'tvModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pl, "field 'rlCoverEdit' and method 'onClick'");
    target.rlCoverEdit = Utils.castView(view, R.id.pl, "field 'rlCoverEdit'", RelativeLayout.class);
    view2131690064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no target field; only its click is bound, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.j6, "method 'onClick'");
    view2131689828 = view;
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
    this.target = null;

    target.tv_title = null;
    target.rlAvtarEdit = null;
    target.rlNickName = null;
    target.ivAvtar = null;
    target.tvNickName = null;
    target.rlGender = null;
    target.tvgender = null;
    target.rlMyCar = null;
    target.tvmycar = null;
    target.tvModel = null;
    target.rlCoverEdit = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    view2131690067.setOnClickListener(null);
    view2131690067 = null;
    view2131690068.setOnClickListener(null);
    view2131690068 = null;
    view2131690065.setOnClickListener(null);
    view2131690065 = null;
    view2131690061.setOnClickListener(null);
    view2131690061 = null;
    view2131690064.setOnClickListener(null);
    view2131690064 = null;
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
  }
}

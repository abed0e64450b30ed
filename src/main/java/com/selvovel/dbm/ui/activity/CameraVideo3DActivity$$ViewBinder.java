/*
 * Connects CameraVideo3DActivity's views to its fields. bind finds each required view by id in the
 * source, casts it where the field has a specific type, and assigns it. btnCancle, btnTurnlight
 * and btnChange also get a debouncing listener that forwards clicks to the activity's single
 * onClick. unbind clears the same nine fields, so the fields are only valid between bind and
 * unbind.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.TimerTouchView;

public class CameraVideo3DActivity$$ViewBinder<T extends CameraVideo3DActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing and puts the quoted description in its
    // message, so every id here must exist in the source layout.
    view = finder.findRequiredView(source, R.id.ge, "field 'ttv'");
    target.ttv = finder.castView(view, R.id.ge, "field 'ttv'");
    view = finder.findRequiredView(source, R.id.fw, "field 'btnCancle' and method 'onClick'");
    target.btnCancle = finder.castView(view, R.id.fw, "field 'btnCancle'");
    // The debouncing listener drops a click that comes too soon after another one, and onClick
    // tells the three buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fx, "field 'btnTurnlight' and method 'onClick'");
    target.btnTurnlight = finder.castView(view, R.id.fx, "field 'btnTurnlight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fy, "field 'btnChange' and method 'onClick'");
    target.btnChange = finder.castView(view, R.id.fy, "field 'btnChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gf, "field 'vHint'");
    // vHint, vFoucs and flTitle are declared as plain View, so they are assigned without a cast.
    target.vHint = view;
    view = finder.findRequiredView(source, R.id.gd, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.gd, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.gg, "field 'vFoucs'");
    target.vFoucs = view;
    view = finder.findRequiredView(source, R.id.fv, "field 'flTitle'");
    target.flTitle = view;
    view = finder.findRequiredView(source, R.id.gb, "field 'rlCamera'");
    target.rlCamera = finder.castView(view, R.id.gb, "field 'rlCamera'");
  }

  @Override public void unbind(T target) {
    target.ttv = null;
    target.btnCancle = null;
    target.btnTurnlight = null;
    target.btnChange = null;
    target.vHint = null;
    target.tvHint = null;
    target.vFoucs = null;
    target.flTitle = null;
    target.rlCamera = null;
  }
}

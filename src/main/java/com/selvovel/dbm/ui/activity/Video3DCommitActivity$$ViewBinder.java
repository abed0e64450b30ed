/*
 * Wires the activity's layout views into its fields and click handling. bind looks up each
 * required view by resource id, casts it to the field's declared type and stores it on the target.
 * For the back button, the right-hand button and the car row it also installs a click listener
 * that forwards to the target's single onClick. unbind clears the same thirteen fields, so the
 * target stops holding the views.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvovel.dbm.R;

public class Video3DCommitActivity$$ViewBinder<T extends com.selvovel.dbm.ui.activity.Video3DCommitActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The view is kept in a local so the same instance gets both the field assignment and the
		// listener. The description string is what the finder reports if the id is missing from
		// the layout.
		view = finder.findRequiredView(source, R.id.iu, "field 'btnBack' and method 'onClick'");
		target.btnBack = finder.castView(view, R.id.iu, "field 'btnBack'");
		// DebouncingOnClickListener drops clicks that arrive too close to the previous one, so a
		// quick double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.dx, "field 'tvTitle'"), R.id.dx, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.ix, "field 'btnRight' and method 'onClick'");
		target.btnRight = finder.castView(view, R.id.ix, "field 'btnRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvTCar = finder.castView((View) finder.findRequiredView(source, R.id.xp, "field 'tvTCar'"), R.id.xp, "field 'tvTCar'");
		target.tvCar = finder.castView((View) finder.findRequiredView(source, R.id.xr, "field 'tvCar'"), R.id.xr, "field 'tvCar'");
		target.tvTuijian = finder.castView((View) finder.findRequiredView(source, R.id.xq, "field 'tvTuijian'"), R.id.xq, "field 'tvTuijian'");
		target.tvRate = finder.castView((View) finder.findRequiredView(source, R.id.xs, "field 'tvRate'"), R.id.xs, "field 'tvRate'");
		target.rbRate = finder.castView((View) finder.findRequiredView(source, R.id.xt, "field 'rbRate'"), R.id.xt, "field 'rbRate'");
		target.iv = finder.castView((View) finder.findRequiredView(source, R.id.k3, "field 'iv'"), R.id.k3, "field 'iv'");
		target.tvDesc = finder.castView((View) finder.findRequiredView(source, R.id.jd, "field 'tvDesc'"), R.id.jd, "field 'tvDesc'");
		target.tvFrist = finder.castView((View) finder.findRequiredView(source, R.id.aal, "field 'tvFrist'"), R.id.aal, "field 'tvFrist'");
		view = finder.findRequiredView(source, R.id.xo, "field 'llCar' and method 'onClick'");
		// The field is declared as a plain View, so the found view is stored without a cast.
		target.llCar = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.rlContentbtn = (View) finder.findRequiredView(source, R.id.aam, "field 'rlContentbtn'");
	}

	@Override
	public void unbind(T target) {
		// Nulling every bound field drops the target's references to the view hierarchy. The
		// listeners set during bind stay on the views.
		target.btnBack = null;
		target.tvTitle = null;
		target.btnRight = null;
		target.tvTCar = null;
		target.tvCar = null;
		target.tvTuijian = null;
		target.tvRate = null;
		target.rbRate = null;
		target.iv = null;
		target.tvDesc = null;
		target.tvFrist = null;
		target.llCar = null;
		target.rlContentbtn = null;
	}

}

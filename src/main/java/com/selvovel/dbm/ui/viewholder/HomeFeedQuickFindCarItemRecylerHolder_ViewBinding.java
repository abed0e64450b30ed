/*
 * Wires rlFindCar and recylerViewCar of HomeFeedQuickFindCarItemRecylerHolder by resource id in
 * the constructor. unbind nulls both fields and the holder reference, and a second unbind throws
 * IllegalStateException.
 */
package com.selvovel.dbm.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class HomeFeedQuickFindCarItemRecylerHolder_ViewBinding<T extends HomeFeedQuickFindCarItemRecylerHolder> implements
		Unbinder {
	protected T target;

	public HomeFeedQuickFindCarItemRecylerHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.rlFindCar = Utils.findRequiredViewAsType(source, R.id.a_l, "field 'rlFindCar'",
				RelativeLayout.class);
		target.recylerViewCar = Utils.findRequiredViewAsType(source, R.id.a_k, "field 'recylerViewCar'",
				RecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// target is null only after an earlier unbind.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.rlFindCar = null;
		target.recylerViewCar = null;
		this.target = null;
	}
}

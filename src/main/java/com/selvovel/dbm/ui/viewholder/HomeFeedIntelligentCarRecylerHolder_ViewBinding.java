/*
 * Wires the five text views of HomeFeedIntelligentCarRecylerHolder. The constructor finds each one
 * by resource id inside the item view and stores it in the holder's field. unbind sets those
 * fields back to null and drops the holder reference.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class HomeFeedIntelligentCarRecylerHolder_ViewBinding<T extends HomeFeedIntelligentCarRecylerHolder> implements
		Unbinder {
	protected T target;

	public HomeFeedIntelligentCarRecylerHolder_ViewBinding(T target, View source) {
		this.target = target;

		// If a view is missing or has the wrong type, ButterKnife throws, and the message names
		// the field given in the quoted text.
		target.tvIntelligent1 = Utils.findRequiredViewAsType(source, R.id.a_f, "field 'tvIntelligent1'",
				TextView.class);
		target.tvIntelligent2 = Utils.findRequiredViewAsType(source, R.id.a_g, "field 'tvIntelligent2'",
				TextView.class);
		target.tvIntelligent3 = Utils.findRequiredViewAsType(source, R.id.a_h, "field 'tvIntelligent3'",
				TextView.class);
		target.tvIntelligent4 = Utils.findRequiredViewAsType(source, R.id.a_i, "field 'tvIntelligent4'",
				TextView.class);
		target.tvIntelligent5 = Utils.findRequiredViewAsType(source, R.id.a_j, "field 'tvIntelligent5'",
				TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.tvIntelligent1 = null;
		target.tvIntelligent2 = null;
		target.tvIntelligent3 = null;
		target.tvIntelligent4 = null;
		target.tvIntelligent5 = null;
		this.target = null;
	}
}

/*
 * Generated binding for the history row holder. The constructor finds both required views by id
 * and stores them in the holder. unbind sets both back to null and throws if the bindings were
 * already cleared.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class HomeFeedHistoryItemRecylerHolder_ViewBinding<T extends HomeFeedHistoryItemRecylerHolder>
		implements Unbinder {
	protected T target;

	public HomeFeedHistoryItemRecylerHolder_ViewBinding(T target, View source) {
		this.target = target;

		// The lookup throws with the quoted field name if the id is absent from the layout or of
		// the wrong type.
		target.rlHisttoryItem = Utils.findRequiredViewAsType(source, R.id.a_r, "field 'rlHisttoryItem'",
				RelativeLayout.class);
		target.tvHistroryItem = Utils.findRequiredViewAsType(source, R.id.a_s,
				"field 'tvHistroryItem'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// target is cleared at the end of unbind, so calling it again throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.rlHisttoryItem = null;
		target.tvHistroryItem = null;

		this.target = null;
	}
}

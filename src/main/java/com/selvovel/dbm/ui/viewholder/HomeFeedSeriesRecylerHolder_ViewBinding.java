/*
 * Wires the eight views of HomeFeedSeriesRecylerHolder. The constructor finds each one by resource
 * id in the item view and assigns it to the holder's field; unbind nulls those fields and the
 * holder reference. The holder's fields have no access modifier, so this class, in the same
 * package, can assign them directly.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class HomeFeedSeriesRecylerHolder_ViewBinding<T extends HomeFeedSeriesRecylerHolder> implements Unbinder {
	protected T target;

	public HomeFeedSeriesRecylerHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.ivCarPicture = Utils.findRequiredViewAsType(source, R.id.kr, "field 'ivCarPicture'",
				ImageView.class);
		target.ivMengceng = Utils.findRequiredViewAsType(source, R.id.ks, "field 'ivMengceng'",
				ImageView.class);
		target.tvSpecialTopicTitle = Utils.findRequiredViewAsType(source, R.id.aa0,
				"field 'tvSpecialTopicTitle'", TextView.class);
		target.tvArticleCount = Utils.findRequiredViewAsType(source, R.id.aa1, "field 'tvArticleCount'",
				TextView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.ha, "field 'tvPrice'", TextView.class);
		target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.a_y, "field 'tvPicCount'",
				TextView.class);
		target.tvRecommendDesc = Utils.findRequiredViewAsType(source, R.id.a_z, "field 'tvRecommendDesc'",
				TextView.class);
		// viewLine is a plain View, so it is looked up without a type check.
		target.viewLine = Utils.findRequiredView(source, R.id.lx, "field 'viewLine'");
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Calling unbind twice throws, since the first call set target to null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.ivCarPicture = null;
		target.ivMengceng = null;
		target.tvSpecialTopicTitle = null;
		target.tvArticleCount = null;
		target.tvPrice = null;
		target.tvPicCount = null;
		target.tvRecommendDesc = null;
		target.viewLine = null;

		this.target = null;
	}
}

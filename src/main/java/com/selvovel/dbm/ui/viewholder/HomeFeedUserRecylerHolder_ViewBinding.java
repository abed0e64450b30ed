/*
 * Wires the eight views of HomeFeedUserRecylerHolder. The constructor finds each one by resource
 * id in the item view, checks its type and assigns it to the holder's package-visible field.
 * unbind nulls all eight fields and drops the holder reference.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class HomeFeedUserRecylerHolder_ViewBinding<T extends HomeFeedUserRecylerHolder> implements Unbinder {
	protected T target;

	public HomeFeedUserRecylerHolder_ViewBinding(T target, View source) {
		this.target = target;

		// The ids kr, ks, aa1 and a_z are also used by the series binding. Any layout inflated for
		// this holder must contain all eight ids, or the constructor throws.
		target.ivCarPicture = Utils.findRequiredViewAsType(source, R.id.kr, "field 'ivCarPicture'",
				ImageView.class);
		target.ivMengceng = Utils.findRequiredViewAsType(source, R.id.ks, "field 'ivMengceng'",
				ImageView.class);
		target.tvArticleCount = Utils.findRequiredViewAsType(source, R.id.aa1, "field 'tvArticleCount'",
				TextView.class);
		target.tvRecommendDesc = Utils.findRequiredViewAsType(source, R.id.a_z, "field 'tvRecommendDesc'",
				TextView.class);
		target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.n_, "field 'ivUserPic'",
				ImageView.class);
		target.ivAvtarV = Utils.findRequiredViewAsType(source, R.id.na, "field 'ivAvtarV'",
				ImageView.class);
		target.tvRecommendUserName = Utils.findRequiredViewAsType(source, R.id.aa3, "field 'tvRecommendUserName'",
				TextView.class);
		target.tvRecommendUserDesc = Utils.findRequiredViewAsType(source, R.id.aa4, "field 'tvRecommendUserDesc'",
				TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// unbind works only once; after that target is null and any further call throws
		// IllegalStateException.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.ivCarPicture = null;
		target.ivMengceng = null;
		target.tvArticleCount = null;
		target.tvRecommendDesc = null;
		target.ivUserPic = null;
		target.ivAvtarV = null;
		target.tvRecommendUserName = null;
		target.tvRecommendUserDesc = null;

		this.target = null;
	}
}

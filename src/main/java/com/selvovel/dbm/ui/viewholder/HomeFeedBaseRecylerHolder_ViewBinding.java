/*
 * Generated view binding for HomeFeedBaseRecylerHolder. The constructor looks up each annotated
 * view by its id in the row's root view and writes it into the holder's matching field. unbind
 * clears those fields and the stored target. Looking up a view that is missing or of the wrong
 * type throws, and so does calling unbind a second time. Every field the holder declares with a
 * binding annotation is assigned here, and the view type passed in for each lookup matches the
 * field's declared type.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.ui.view.htmltextview.HtmlTextView;

/**
 * Holds the holder it wrote into so unbind can clear the same fields later; T lets subclass
 * holders reuse this binding.
 */
public class HomeFeedBaseRecylerHolder_ViewBinding<T extends HomeFeedBaseRecylerHolder> implements Unbinder {
	protected T target;

	/**
	 * Must run once the row view is inflated, since every holder field used in bindShow is null
	 * until it has run.
	 */
	public HomeFeedBaseRecylerHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Each required lookup fails with the quoted field name in its message when the id is
		// missing from the row layout or the view cannot be cast to the given type.
		target.tvRateNum = Utils.findRequiredViewAsType(source, R.id.ac_, "field 'tvRateNum'",
				TextView.class);
		target.rlAvtarLayout = Utils.findRequiredViewAsType(source, R.id.adj, "field 'rlAvtarLayout'",
				RelativeLayout.class);
		target.rlTopRootView = Utils.findRequiredViewAsType(source, R.id.ado, "field 'rlTopRootView'",
				FrameLayout.class);
		target.tvCarName = Utils.findRequiredViewAsType(source, R.id.a_n, "field 'tvCarName'",
				TextView.class);
		target.ivUserAvtar = Utils.findRequiredViewAsType(source, R.id.adf, "field 'ivUserAvtar'",
				ImageView.class);
		target.tvUserName = Utils.findRequiredViewAsType(source, R.id.n9, "field 'tvUserName'",
				TextView.class);
		target.ivHeart = Utils.findRequiredViewAsType(source, R.id.adi, "field 'ivHeart'",
				ImageView.class);
		target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.adh, "field 'tvZanNum'",
				TextView.class);
		target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.add, "field 'tvUserDesc'",
				HtmlTextView.class);
		target.rl_zan = Utils.findRequiredViewAsType(source, R.id.agy, "field 'rl_zan'",
				RelativeLayout.class);
		target.llRating = Utils.findRequiredViewAsType(source, R.id.a1x, "field 'llRating'",
				LinearLayout.class);
		target.ratingBar = Utils.findRequiredViewAsType(source, R.id.a1y, "field 'ratingBar'",
				RatingBar.class);
		target.ivVip = Utils.findRequiredViewAsType(source, R.id.adg, "field 'ivVip'",
				ImageView.class);
		target.llRootComments = Utils.findRequiredViewAsType(source, R.id.adq, "field 'llRootComments'",
				LinearLayout.class);
		target.tvShowCommentsNum = Utils.findRequiredViewAsType(source, R.id.adr,
				"field 'tvShowCommentsNum'", TextView.class);
		target.tvCommentContent1 = Utils.findRequiredViewAsType(source, R.id.ads,
				"field 'tvCommentContent1'", TextView.class);
		target.tvCommentContent2 = Utils.findRequiredViewAsType(source, R.id.adt,
				"field 'tvCommentContent2'", TextView.class);
		target.llTags = Utils.findRequiredViewAsType(source, R.id.adp, "field 'llTags'",
				ViewGroup.class);
		target.rlPublishLayout = Utils.findRequiredViewAsType(source, R.id.adk,
				"field 'rlPublishLayout'", RelativeLayout.class);
		target.tvShowPublishing = Utils.findRequiredViewAsType(source, R.id.adl,
				"field 'tvShowPublishing'", TextView.class);
		target.tvDeleteShow = Utils.findRequiredViewAsType(source, R.id.adm, "field 'tvDeleteShow'",
				TextView.class);
		target.tvRepeatPublish = Utils.findRequiredViewAsType(source, R.id.adn, "field 'tvRepeatPublish'",
				TextView.class);
		target.llBottom = Utils.findRequiredViewAsType(source, R.id.a9g, "field 'llBottom'",
				ViewGroup.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulls each view field so the holder stops referring to the row's views after unbinding.
		target.tvRateNum = null;
		target.rlAvtarLayout = null;
		target.rlTopRootView = null;
		target.tvCarName = null;
		target.ivUserAvtar = null;
		target.tvUserName = null;
		target.ivHeart = null;
		target.tvZanNum = null;
		target.tvUserDesc = null;
		target.rl_zan = null;
		target.llRating = null;
		target.ratingBar = null;
		target.ivVip = null;
		target.llRootComments = null;
		target.tvShowCommentsNum = null;
		target.tvCommentContent1 = null;
		target.tvCommentContent2 = null;
		target.llTags = null;
		target.rlPublishLayout = null;
		target.tvShowPublishing = null;
		target.tvDeleteShow = null;
		target.tvRepeatPublish = null;
		target.llBottom = null;

		this.target = null;
	}
}

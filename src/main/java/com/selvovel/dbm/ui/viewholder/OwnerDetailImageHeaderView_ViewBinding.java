/*
 * Connects OwnerDetailImageHeaderView to its item view: the constructor finds each of the ten
 * annotated views in source by id, checks its class and stores it in the matching field, and
 * unbind sets those fields and its own target to null. ButterKnife.bind in the holder's
 * constructor locates this class by its name, so every one of these views must exist in the
 * inflated layout or that constructor fails.
 */
package com.selvovel.dbm.ui.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.ui.view.TagFlowLayout;
import com.selvovel.dbm.ui.view.htmltextview.HtmlTextView;

public class OwnerDetailImageHeaderView_ViewBinding<T extends OwnerDetailImageHeaderView> implements Unbinder {
  protected T target;

  public OwnerDetailImageHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class; the quoted text names
    // the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.abr, "field 'viewPager'", ViewPager.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.a21, "field 'flowLayout'", TagFlowLayout.class);
    target.tv_page_number = Utils.findRequiredViewAsType(source, R.id.abs, "field 'tv_page_number'", TextView.class);
    target.tv_user_content = Utils.findRequiredViewAsType(source, R.id.a1z, "field 'tv_user_content'", HtmlTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
    target.llRating = Utils.findRequiredViewAsType(source, R.id.a1x, "field 'llRating'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.a1y, "field 'ratingBar'", RatingBar.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.a20, "field 'tv_video_num'", TextView.class);
    target.tv_disclaimer = Utils.findRequiredViewAsType(source, R.id.a22, "field 'tv_disclaimer'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target once lets the method test for a repeat call and still clear the fields before
    // dropping its own reference.
    T target = this.target;
    // A second call throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any holder code that touches these views, such as bindInfo with a non-null info,
    // would meet null fields.
    target.viewPager = null;
    target.flowLayout = null;
    target.tv_page_number = null;
    target.tv_user_content = null;
    target.tv_title = null;
    target.llRating = null;
    target.ratingBar = null;
    target.tv_video_num = null;
    target.tv_disclaimer = null;
    target.mLayout = null;

    this.target = null;
  }
}

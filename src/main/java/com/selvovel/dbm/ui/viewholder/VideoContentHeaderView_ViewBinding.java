/*
 * Fills the seven view fields of a VideoContentHeaderView from source by resource id and clears
 * them again in unbind(); it attaches no click listeners. Each lookup throws IllegalStateException
 * naming the field when its id is missing from source or the view has another type.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.ui.view.TagFlowLayout;
import com.selvovel.dbm.ui.view.htmltextview.HtmlTextView;

public class VideoContentHeaderView_ViewBinding<T extends VideoContentHeaderView> implements Unbinder {
    protected T target;

    /**
     * Fields are assigned in order, so a failed lookup leaves the ones before it already set on
     * target.
     */
    public VideoContentHeaderView_ViewBinding(T target, View source) {
        this.target = target;

        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.a21, "field 'flowLayout'", TagFlowLayout.class);
        target.tv_user_content = Utils.findRequiredViewAsType(source, R.id.a1z, "field 'tv_user_content'", HtmlTextView.class);
        target.llRating = Utils.findRequiredViewAsType(source, R.id.a1x, "field 'llRating'", LinearLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.a1y, "field 'ratingBar'", RatingBar.class);
        target.tvRateNum = Utils.findRequiredViewAsType(source, R.id.ac_, "field 'tvRateNum'", TextView.class);
        target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.a20, "field 'tv_video_num'", TextView.class);
        target.tv_disclaimer = Utils.findRequiredViewAsType(source, R.id.a22, "field 'tv_disclaimer'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind() may run only once: the second call finds target null and throws
        // IllegalStateException, and after the first call every bound field on the holder is null.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flowLayout = null;
        target.tv_user_content = null;
        target.llRating = null;
        target.ratingBar = null;
        target.tvRateNum = null;
        target.tv_video_num = null;
        target.tv_disclaimer = null;

        this.target = null;
    }
}

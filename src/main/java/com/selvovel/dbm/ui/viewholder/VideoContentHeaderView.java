/*
 * Holds the views of a RecyclerView header row: a tag flow, HTML user content, a rating block and
 * its count, a video count and a disclaimer. The fields are package-visible so
 * VideoContentHeaderView_ViewBinding, in the same package, can assign and null them.
 */
package com.selvovel.dbm.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.ui.view.TagFlowLayout;
import com.selvovel.dbm.ui.view.htmltextview.HtmlTextView;

public class VideoContentHeaderView extends RecyclerView.ViewHolder {
    @BindView(R.id.a21)
    TagFlowLayout flowLayout;
    @BindView(R.id.a1z)
    HtmlTextView tv_user_content;
    @BindView(R.id.a1x)
    LinearLayout llRating;
    @BindView(R.id.a1y)
    RatingBar ratingBar;

    @BindView(R.id.ac_)
    TextView tvRateNum;
    @BindView(R.id.a20)
    TextView tv_video_num;
    @BindView(R.id.a22)
    TextView tv_disclaimer;

    protected VideoContentHeaderView(View itemView) {
        super(itemView);
    }
}

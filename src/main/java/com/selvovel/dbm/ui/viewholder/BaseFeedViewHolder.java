/*
 * Binds the parts shared by the feed rows: a like control and a bottom line of tags, nickname and
 * view count. Subclasses pass in their own views and data. The listener set by
 * setShowActionListener reaches the like control whether it is set before or after the first
 * bindZan. The holder is reused by RecyclerView, so each bind rebuilds what the last row left.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.event.ShowActionListener;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;
import com.selvovel.dbm.ui.viewholder.helper.LikeController;

import java.util.List;

/**
 * Base of the "B" feed rows: the bottom line (coloured tags, author nickname, view count) and
 * the like control shared by the article, video and left-right rows.
 */
public class BaseFeedViewHolder extends BaseRecyclerHolder<VehicleUserShowEntity> {
    /**
     * Created on the first bindZan and kept for the holder's lifetime. Later binds reuse it with
     * new data.
     */
    private LikeController likeController;
    protected ShowActionListener showActionListener;

    public BaseFeedViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public void setShowActionListener(ShowActionListener listener) {
        this.showActionListener = listener;
        // If the controller already exists it gets the new listener at once. Otherwise bindZan
        // passes the listener on when it creates the controller.
        if (likeController != null) {
            likeController.setCallback(listener);
        }
    }

    /** Like count and heart of the row; a tap toggles and reports to the show action listener. */
    protected void bindZan(View zanLayout, TextView countView, ImageView heartView, VehicleUserShowEntity data) {
        zanLayout.setVisibility(View.VISIBLE);
        if (likeController == null) {
            likeController = new LikeController(zanLayout, countView, heartView);
            likeController.setCallback(showActionListener);
        }
        // getAdapterPosition is the holder's current adapter position, or RecyclerView.NO_POSITION
        // (-1) when it has none.
        likeController.bind(data, getAdapterPosition());
    }

    /**
     * Same as bindZan, under another name.
     */
    protected void bindZanInfo(View zanLayout, TextView countView, ImageView heartView, VehicleUserShowEntity data) {
        bindZan(zanLayout, countView, heartView, data);
    }

    /** Bottom line: the show's tags as small coloured labels, then nickname and view count. */
    protected void bindBottomInfo(View bottom, LinearLayout tagContainer, TextView nickName, TextView viewCount,
                                  VehicleUserShowEntity data) {
        if (data == null) {
            bottom.setVisibility(View.GONE);
            return;
        }
        bottom.setVisibility(View.VISIBLE);
        // The labels from the previous row bound to this recycled holder are cleared first.
        tagContainer.removeAllViews();
        List<VehicleUserShowEntity.Show_Tags> tags = data.getTags();
        if (tags != null) {
            float density = context.getResources().getDisplayMetrics().density;
            for (VehicleUserShowEntity.Show_Tags tag : tags) {
                // Null tags and tags with empty text are skipped, so they add no empty labels.
                if (tag == null || TextUtils.isEmpty(tag.text)) {
                    continue;
                }
                TextView label = new TextView(context);
                label.setText(tag.text);
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.a0s));
                label.setTextColor(Color.WHITE);
                label.setGravity(Gravity.CENTER);
                label.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(2 * density);
                try {
                    // tag.color is expected as hex digits without '#'; for example "ff6600"
                    // becomes "#ff6600". A null or unparsable value makes parseColor throw, and
                    // the label falls back to the fixed blue.
                    background.setColor(Color.parseColor("#" + tag.color));
                } catch (Exception e) {
                    background.setColor(Color.parseColor("#2184dc"));
                }
                label.setBackgroundDrawable(background);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = (int) (5 * density);
                lp.gravity = Gravity.CENTER_VERTICAL;
                tagContainer.addView(label, lp);
            }
        }
        // The container is hidden when every tag was skipped or the list was null.
        tagContainer.setVisibility(tagContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        nickName.setText(data.getNickname() == null ? "" : data.getNickname());
        // A null count gives empty text. Otherwise the number is followed by a fixed suffix; for
        // example 120 becomes "120" plus the suffix.
        String views = data.getView_times() == null ? "" : String.valueOf(data.getView_times());
        viewCount.setText(TextUtils.isEmpty(views) ? "" : views + "\u6d4f\u89c8");
    }

    /** Same bottom line, for the video rows. */
    protected void bindUserInfo(View bottom, LinearLayout tagContainer, TextView nickName, TextView viewCount,
                                VehicleUserShowEntity data) {
        // The video rows share the exact same logic through this alias.
        bindBottomInfo(bottom, tagContainer, nickName, viewCount, data);
    }
}

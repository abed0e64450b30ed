package com.selvovel.dbm.ui.viewholder.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.event.ShowActionListener;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.utils.NumberUtils;

/**
 * Like ("赞") control of a feed row: heart icon and count. A tap flips the liked state at once
 * (count +1 / -1, never below 0) and reports it to the callback as action 1 (like) or 2 (unlike)
 * with the row position; the host sends it to the server and updates the show.
 */
public class LikeController {
    public static final int ACTION_LIKE = 1;
    public static final int ACTION_UNLIKE = 2;

    private final View zanLayout;
    private final TextView countView;
    private final ImageView heartView;
    private int likeCount;
    private boolean liked;
    private int position = -1;
    private ShowActionListener callback;

    public LikeController(View zanLayout, TextView countView, ImageView heartView) {
        this.zanLayout = zanLayout;
        this.countView = countView;
        this.heartView = heartView;
        if (zanLayout != null) {
            zanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle();
                }
            });
        }
    }

    public void setCallback(ShowActionListener callback) {
        this.callback = callback;
    }

    /** Shows the show's like count and state; position is reported with later taps. */
    public void bind(VehicleUserShowEntity show, int position) {
        this.position = position;
        if (show != null) {
            setLikeCount(String.valueOf(show.getLike_count()));
            setHasLiked(show.isHas_liked());
        }
    }

    /** Shows (View.VISIBLE) or hides (View.GONE) the count, as a row being published asks. */
    public void setLikeCount(int visibility) {
        if (countView != null) {
            countView.setVisibility(visibility);
        }
    }

    public void setLikeCount(String count) {
        likeCount = Math.max(0, NumberUtils.parseInt(count));
        refresh();
    }

    public void setHasLiked(boolean liked) {
        this.liked = liked;
        refresh();
    }

    private void toggle() {
        liked = !liked;
        likeCount = Math.max(0, likeCount + (liked ? 1 : -1));
        refresh();
        if (callback != null) {
            callback.onAction(liked ? ACTION_LIKE : ACTION_UNLIKE, position);
        }
    }

    private void refresh() {
        if (countView != null) {
            countView.setText(likeCount > 0 ? String.valueOf(likeCount) : "\u8d5e");
        }
        if (heartView != null) {
            heartView.setImageResource(liked ? R.drawable.icon_heart : R.drawable.icon_heart_normal_gray);
        }
    }
}

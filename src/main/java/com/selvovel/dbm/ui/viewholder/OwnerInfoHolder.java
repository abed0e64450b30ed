/*
 * Fills and wires an author block in which any view may be missing: each findViewById result is
 * null-checked before use. showUser stores the user id, and openUserHome, reached from taps on the
 * avatar or name, does nothing until showUser has set a non-empty id. The follow button only
 * forwards taps to whichever listeners are set. Its look changes only through setFollowed or
 * setFollowState, which the caller invokes once it has handled the tap.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.activity.OtherPersonHomeActivity;
import com.selvovel.dbm.utils.ImageLoader;

/**
 * Author block of a detail page: avatar (R.id.adf), V badge (R.id.adg), nickname (R.id.n9),
 * description line (R.id.add) and follow button (R.id.nd). Views the layout lacks are skipped.
 * A tap on the avatar or name opens the author's home page; a tap on the follow button goes to
 * the follow listener, which decides and then calls setFollowed.
 */
public class OwnerInfoHolder extends RecyclerView.ViewHolder {

    /**
     * This and OnFollowClickListener have the same single method. Each is stored in its own field,
     * so both can be set at once.
     */
    public interface FollowListener {
        void onFollowClick();
    }

    public interface OnFollowClickListener {
        void onFollowClick();
    }

    protected Context context;
    protected ImageView ivAvatar;
    protected ImageView ivVip;
    protected TextView tvName;
    protected TextView tvDes;
    protected TextView tvFollow;
    private FollowListener followListener;
    private OnFollowClickListener onFollowClickListener;
    /**
     * Written only by showUser and read only by openUserHome; it is null until the first showUser.
     */
    private String userId;

    public OwnerInfoHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ivAvatar = (ImageView) itemView.findViewById(R.id.adf);
        ivVip = (ImageView) itemView.findViewById(R.id.adg);
        tvName = (TextView) itemView.findViewById(R.id.n9);
        tvDes = (TextView) itemView.findViewById(R.id.add);
        tvFollow = (TextView) itemView.findViewById(R.id.nd);
        View.OnClickListener openHome = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserHome();
            }
        };
        if (ivAvatar != null) {
            ivAvatar.setOnClickListener(openHome);
        }
        if (tvName != null) {
            tvName.setOnClickListener(openHome);
        }
        if (tvFollow != null) {
            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When both listeners are set, both run, FollowListener first. Either one may
                    // be null.
                    if (followListener != null) {
                        followListener.onFollowClick();
                    }
                    if (onFollowClickListener != null) {
                        onFollowClickListener.onFollowClick();
                    }
                }
            });
        }
    }

    public View getContentView() {
        return itemView;
    }

    public void setFollowListener(FollowListener listener) {
        this.followListener = listener;
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.onFollowClickListener = listener;
    }

    /** Shows the follow button as followed ("已关注") or not ("+ 关注"). */
    public void setFollowed(boolean followed) {
        if (tvFollow == null) {
            return;
        }
        // Selected state, text and colour are always set together. A later call with the other
        // value therefore fully reverses the previous look.
        tvFollow.setSelected(followed);
        tvFollow.setText(followed ? "\u5df2\u5173\u6ce8" : "+ \u5173\u6ce8");
        tvFollow.setTextColor(followed ? Color.parseColor("#999999") : Color.parseColor("#2987fb"));
    }

    /**
     * Same as setFollowed, under a second name.
     */
    public void setFollowState(boolean followed) {
        setFollowed(followed);
    }

    /**
     * Fills the block. The follow button is hidden on one's own posts (isSelf).
     */
    protected void showUser(String userId, String avatar, String nickname, String des, boolean vip,
                            boolean followed, boolean isSelf) {
        this.userId = userId;
        // An empty avatar URL skips loading and leaves the image view showing whatever it already
        // had.
        if (ivAvatar != null && !TextUtils.isEmpty(avatar)) {
            ImageLoader.getInstance().loadImage(context, ivAvatar, avatar);
        }
        if (ivVip != null) {
            ivVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        }
        if (tvName != null) {
            tvName.setText(nickname == null ? "" : nickname);
        }
        if (tvDes != null) {
            tvDes.setText(des == null ? "" : des);
            // A null des and an empty des both end up as empty text with the line hidden.
            tvDes.setVisibility(TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE);
        }
        if (tvFollow != null) {
            // Only the button's visibility depends on isSelf. The setFollowed call below still
            // runs, so the followed look is already right if the button is shown later.
            tvFollow.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        }
        // Delegates to setFollowed, which sets the selected state, text and colour together.
        setFollowed(followed);
    }

    protected void openUserHome() {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Intent intent = new Intent(context, OtherPersonHomeActivity.class);
        // The id is passed under the extra key "show_user_id"; context.startActivity needs the
        // Context given to the constructor.
        intent.putExtra("show_user_id", userId);
        context.startActivity(intent);
    }
}

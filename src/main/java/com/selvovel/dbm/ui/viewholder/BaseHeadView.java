package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.model.entity.response.user.UserInfoWrap;

/**
 * Header of a picture-and-text detail: the author block plus the subclass's own @BindView views.
 * The listener hears taps on the follow button.
 */
public class BaseHeadView extends OwnerInfoHolder {

    public interface Listener {
        void onFollowClick();
    }

    protected Listener listener;

    public BaseHeadView(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, view);
        setOnFollowClickListener(new OnFollowClickListener() {
            @Override
            public void onFollowClick() {
                if (listener != null) {
                    listener.onFollowClick();
                }
            }
        });
    }

    public void setOnHeadClickListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows the author from user (nickname, avatar, V badge, des line, follow state). */
    public void showUserInfo(UserInfoWrap user) {
        if (user == null) {
            return;
        }
        showUser(user.getUser_id(), user.getAvatar(), user.getNickname(), user.des,
                "1".equals(user.getVip()), user.is_follow, LoginManager.isCurrentUser(user.getUser_id()));
    }
}

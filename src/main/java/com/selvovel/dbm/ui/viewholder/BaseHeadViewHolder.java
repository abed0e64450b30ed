/*
 * Binds the author block from a UserInfoWrap by passing its fields to showUser.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.model.entity.response.user.UserInfoWrap;

/**
 * Header holder of the community and word-of-mouth details: the author block, bound from a
 * UserInfoWrap.
 */
public class BaseHeadViewHolder extends OwnerInfoHolder {

    public BaseHeadViewHolder(Context context, View itemView) {
        super(context, itemView);
        // Fills this holder's annotated view fields from itemView after the base constructor has
        // run.
        ButterKnife.bind(this, itemView);
    }

    public void bind(UserInfoWrap user) {
        if (user == null) {
            return;
        }
        // The VIP flag is true only for the string "1". The last argument says whether the author
        // is the logged-in user.
        showUser(user.getUser_id(), user.getAvatar(), user.getNickname(), user.des,
                "1".equals(user.getVip()), user.is_follow, LoginManager.isCurrentUser(user.getUser_id()));
    }
}

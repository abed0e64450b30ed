/*
 * Fills the author header of a community post. It wraps the post's user and overrides its follow
 * state and description with the post's own values, then hands it to the inherited bind.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.view.View;

import com.selvovel.dbm.model.entity.response.community.CommunityDetailEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoWrap;

/**
 * Author header of a community post: the poster, the post time and the follow state.
 */
public class CommunityHeadViewHolder extends BaseHeadViewHolder {

    public CommunityHeadViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public void bind(CommunityDetailEntity entity) {
        if (entity == null || entity.getUserInfo() == null) {
            return;
        }
        // A new wrapper is built, so setting is_follow and des below changes only this wrapper's
        // fields.
        UserInfoWrap user = new UserInfoWrap(entity.getUserInfo());
        user.is_follow = entity.is_follow();
        user.des = entity.getTime_text();
        // This call takes a UserInfoWrap, so Java picks the inherited bind and not this method.
        bind(user);
    }
}

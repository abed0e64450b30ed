/*
 * Inflates an author header and fills it from an owner show. It builds a UserInfoWrap from the
 * show's user and joins the show's time and location into the description line. It takes the
 * follow state from the show itself.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoWrap;

/**
 * Author header of an owner show or video show: the author block filled from the show
 * (author, "time·place", follow state). Without a layout it uses R.layout.owner_info_header.
 */
public class BaseOwnerInfoView extends OwnerInfoHolder {

    public BaseOwnerInfoView(Context context) {
        // With no layout given, the default header layout is used.
        this(context, R.layout.owner_info_header);
    }

    public BaseOwnerInfoView(Context context, @LayoutRes int layoutRes) {
        // The layout is inflated without a parent, so it gets no layout params from XML. The next
        // line sets full width and wrap-content height.
        super(context, LayoutInflater.from(context).inflate(layoutRes, null));
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, itemView);
    }

    public void bindInfo(OwnerShowInfoEntity entity) {
        bindOwnerInfo(entity);
    }

    public void bindOwnerInfo(OwnerShowInfoEntity entity) {
        // Nothing is shown when the show or its user is missing, so views keep their last values.
        if (entity == null || entity.getUserInfo() == null) {
            return;
        }
        UserInfoWrap user = new UserInfoWrap(entity.getUserInfo());
        // With both time "T" and location "L", des is "T", the separator, then "L". With neither,
        // des is empty.
        StringBuilder des = new StringBuilder();
        if (!TextUtils.isEmpty(entity.getTime_text())) {
            des.append(entity.getTime_text());
        }
        if (!TextUtils.isEmpty(entity.getLocation())) {
            des.append("\u00b7").append(entity.getLocation());
        }
        // The follow flag comes from the show, not from the user object.
        showUser(user.getUser_id(), user.getAvatar(), user.getNickname(), des.toString(),
                "1".equals(user.getVip()), entity.is_follow(), LoginManager.isCurrentUser(user.getUser_id()));
    }
}

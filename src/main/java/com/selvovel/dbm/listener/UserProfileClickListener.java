/*
 * Opens OtherPersonHomeActivity for the user id fixed at construction whenever the bound view is
 * tapped.
 */
package com.selvovel.dbm.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selvovel.dbm.ui.activity.OtherPersonHomeActivity;

/** A tap on an author's avatar or name opens that user's home page. */
public class UserProfileClickListener implements View.OnClickListener {

    private final Context context;
    private final String userId;

    public UserProfileClickListener(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        // A missing context or a null or empty id makes the tap do nothing, rather than opening a
        // home page with no user.
        if (context == null || TextUtils.isEmpty(userId)) return;
        Intent intent = new Intent(context, OtherPersonHomeActivity.class);
        // The id is passed on under the "show_user_id" extra key.
        intent.putExtra("show_user_id", userId);
        context.startActivity(intent);
    }
}

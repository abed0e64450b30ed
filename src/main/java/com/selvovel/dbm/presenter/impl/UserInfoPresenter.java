/*
 * Fetches a user's profile over GET and sends follow changes through postFollow. Each outcome is
 * passed on to several screen callbacks. A loaded profile goes to onUserInfoLoaded, showUserInfo
 * and showCarInfo, in that order. Failures in either request first run the SimpleHttpCallback
 * handling through super, then notify the screen. requestUserInfo and changeFollow only pass their
 * arguments on to loadUserInfo and follow.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.dbm.contract.GarageContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.HttpError;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import java.util.TreeMap;

/**
 * A user's profile. USER_INFO: "source" (fromUserHome / fromOtherHome) and "user_id" (empty for
 * the logged-in user); data = UserInfoEntity. USER_FOLLOW: "user_id" and "type" 1 follow / 0 unfollow.
 */
public class UserInfoPresenter extends BasePresenter<GarageContract.Callback2> {

    public UserInfoPresenter(GarageContract.Callback2 view) {
        super(view);
    }

    public void loadUserInfo(String fromType, String userId) {
        TreeMap<String, Object> params = new TreeMap<>();
        // "source" is left out entirely when fromType is null. user_id is always sent, as "" when
        // null.
        if (fromType != null) params.put("source", fromType);
        params.put("user_id", userId == null ? "" : userId);
        HttpRequest.get(host(), ApiUrls.USER_INFO, params, new SimpleHttpCallback<UserInfoEntity>() {
            @Override
            protected void onData(int code, UserInfoEntity result, String msg) throws Exception {
                if (view != null) {
                    view.onUserInfoLoaded(result);
                    // The same UserInfoEntity object goes to all three view methods.
                    view.showUserInfo(result);
                    view.showCarInfo(result);
                }
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // super runs first so the default rejection handling still happens before the
                // screen hears of it.
                super.onCodeFalse(error, code, msg, data);
                if (view != null) view.onRequestFailed(code, msg);
            }

            @Override
            public void onError(HttpError error, int type) {
                super.onError(error, type);
                // A transport failure puts the error type where the code goes, with text from
                // errorMessage(type).
                if (view != null) view.onRequestFailed(type, errorMessage(type));
            }
        });
    }

    public void requestUserInfo(String fromType, String userId) {
        loadUserInfo(fromType, userId);
    }

    /** follow 1 follows the user, -1 unfollows; the answer carries the same value. */
    public void follow(final int follow, String userId) {
        postFollow(host(), follow, userId, new SimpleHttpCallback<String>() {
            @Override
            protected void onData(int code, String result, String msg) throws Exception {
                if (view != null) {
                    // The follow argument is passed back as it is. For example, a successful
                    // follow(-1, id) calls onFollowSuccess(-1, msg) and onActionSuccess(-1, msg).
                    view.onFollowSuccess(follow, msg);
                    view.onActionSuccess(follow, msg);
                }
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                super.onCodeFalse(error, code, msg, data);
                if (view != null) {
                    view.onFollowError(follow, msg);
                    // onLoadError gets the follow value where the code goes, not the server's
                    // code, so the screen can tell which change failed.
                    view.onLoadError(follow, msg);
                }
            }

            @Override
            public void onError(HttpError error, int type) {
                super.onError(error, type);
                if (view != null) {
                    view.onFollowError(follow, errorMessage(type));
                    // Transport errors report the follow value too, with text from
                    // errorMessage(type).
                    view.onLoadError(follow, errorMessage(type));
                }
            }
        });
    }

    public void changeFollow(int follow, String userId) {
        // The userId goes to follow unchanged.
        follow(follow, userId);
    }
}

/*
 * Saves profile edits and uploads a local avatar first when needed. An avatar that is empty, or
 * that begins with "http", lets the fields be sent right away. Any other avatar value is uploaded
 * first. The avatar entry is then replaced with the returned picture address, and the fields go to
 * USER_UPDATE_INFO. Failures that reach onFailed go to onUploadFailed.
 */
package com.selvovel.dbm.presenter.impl;

import android.text.TextUtils;

import com.selvovel.dbm.contract.UserInfoContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * saveUserInfo: a local avatar goes up first (HttpRequest.uploadFile, off the main thread), its
 * address replaces the path; then USER_UPDATE_INFO with the fields; data = the stored profile.
 */
public class UserInfoPresenter2 extends BasePresenter<UserInfoContract.View2> implements UserInfoContract.Presenter {

    public UserInfoPresenter2(UserInfoContract.View2 view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onUploadFailed(code, msg);
    }

    @Override
    public void saveUserInfo(Map<String, String> params) {
        final Map<String, String> fields = params == null ? new HashMap<String, String>() : params;
        final String avatar = fields.get("avatar");
        // For example, a value that already begins with "http" skips the upload, while a device
        // file path goes to upload first.
        if (TextUtils.isEmpty(avatar) || avatar.startsWith("http")) {
            update(fields);
            return;
        }
        // The text is the failure message handed to upload.
        upload(avatar, "头像上传失败", new Uploaded() {
            @Override
            public void onUploaded(ImageUpEntity picture, String message) {
                // If the screen is gone, nothing more happens and no profile update is sent.
                if (view == null) return;
                if (picture == null || TextUtils.isEmpty(picture.getPic())) {
                    // A missing picture or an empty pic address stops the save. The screen gets
                    // code -1 and the message.
                    view.onUploadFailed(-1, message);
                    return;
                }
                // When params was not null, fields is the caller's own map, so this write changes
                // the caller's map too.
                fields.put("avatar", picture.getPic());
                update(fields);
            }
        });
    }

    private void update(final Map<String, String> fields) {
        TreeMap<String, Object> map = given(fields);
        // onUserInfoSaved gets both the fields that were sent and the profile the server stored.
        HttpRequest.post(host(), ApiUrls.USER_UPDATE_INFO, map, call(UserInfoEntity.class, (result, msg) -> view.onUserInfoSaved(fields, result)));
    }
}

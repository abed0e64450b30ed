/*
 * Uploads an avatar image and saves profile fields for one screen. uploadImage hands the file to
 * the base upload, which runs it off the main thread and answers on it. A picture goes to two
 * success callbacks. A failure goes to four error callbacks with code -1 and the exception's
 * words, or the fixed fallback text. updateUserInfo drops null values, posts the rest with the
 * screen as host, and gives the caller's fields and the returned profile to four success
 * callbacks. Server refusals and request errors reach the same four error callbacks.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.AvatarUploadContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * uploadImage: HttpRequest.uploadFile (UPLOAD_FILE) off the main thread, the answer back on it.
 * updateUserInfo: USER_UPDATE_INFO with the fields; data = the stored profile.
 */
public class AvatarUploadPresenterImpl extends BasePresenter<AvatarUploadContract.AvatarUploadView>
        implements AvatarUploadContract.AvatarUploadPresenter {

    public AvatarUploadPresenterImpl(AvatarUploadContract.AvatarUploadView view) {
        super(view);
    }

    @Override
    public void uploadImage(final String path) {
        // The fallback text shows when uploadFile returned null or threw an exception with no
        // message.
        upload(path, "图片上传失败", new Uploaded() {
            @Override
            public void onUploaded(ImageUpEntity picture, String message) {
                // The upload answers later on the main thread, and the screen may have detached by
                // then.
                if (view == null) return;
                if (picture != null) {
                    view.onImageUploaded(picture);
                    view.onUploadSuccess(picture);
                } else {
                    view.onUploadError(-1, message);
                    view.onError(-1, message);
                    view.onRequestError(-1, message);
                    view.onRequestFailed(-1, message);
                }
            }
        });
    }

    @Override
    public void updateUserInfo(Map<String, String> params) {
        // A null map counts as no fields, so the callbacks get an empty map rather than null.
        final Map<String, String> fields = params == null ? new HashMap<String, String>() : params;
        // Null values are left out of the request, but fields still holds them for the callbacks.
        TreeMap<String, Object> map = given(fields);
        HttpRequest.post(host(), ApiUrls.USER_UPDATE_INFO, map, new SimpleHttpCallback<UserInfoEntity>() {
            @Override
            protected void onData(int code, UserInfoEntity result, String msg) throws Exception {
                if (view != null) {
                    // The callbacks get the caller's map, null-valued entries included, not only
                    // the values that were sent.
                    view.onUserInfoUpdated(fields, result);
                    view.onUpdateSuccess(fields, result);
                    view.onUserInfoSaved(fields, result);
                    view.onNicknameSaved(fields, result);
                }
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) {
                    view.onUploadError(code, msg);
                    view.onError(code, msg);
                    view.onRequestError(code, msg);
                    view.onRequestFailed(code, msg);
                }
            }

            @Override
            public void onError(HttpError error, int type) {
                if (view != null) {
                    // Request errors carry no server words, so the text comes from the error kind
                    // through errorMessage.
                    view.onUploadError(type, errorMessage(type));
                    view.onError(type, errorMessage(type));
                    view.onRequestError(type, errorMessage(type));
                    view.onRequestFailed(type, errorMessage(type));
                }
            }
        });
    }
}

package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import java.util.Map;

/**
 * Changing the user's profile: uploading a picture (avatar, background) and then saving profile
 * fields (avatar, bg_pic, gender, nickname, the car's ids). The screens name the answers
 * differently, so each has a no-op default and the presenter gives every answer under each of
 * its names.
 */
public interface AvatarUploadContract {

    interface AvatarUploadView {
        /** The uploaded picture (its url in getPic()). */
        default void onImageUploaded(ImageUpEntity picture) {
        }

        default void onUploadSuccess(ImageUpEntity picture) {
        }

        /** The saved fields and the profile the server answers with. */
        default void onUserInfoUpdated(Map<String, String> params, UserInfoEntity userInfo) {
        }

        default void onUpdateSuccess(Map<String, String> params, UserInfoEntity userInfo) {
        }

        default void onUserInfoSaved(Map<String, String> params, UserInfoEntity userInfo) {
        }

        default void onNicknameSaved(Map<String, String> params, UserInfoEntity userInfo) {
        }

        default void onUploadError(int code, String message) {
        }

        default void onError(int code, String message) {
        }

        default void onRequestError(int code, String message) {
        }

        default void onRequestFailed(int code, String message) {
        }
    }

    interface AvatarUploadPresenter {
        /** Uploads the picture file at path. */
        void uploadImage(String path);

        /** Saves the given profile fields. */
        void updateUserInfo(Map<String, String> params);

        /** Saving the car's ids is a profile update too. */
        default void saveCarInfo(Map<String, String> params) {
            updateUserInfo(params);
        }

        /** Saving the nickname is a profile update too. */
        default void modifyUserInfo(Map<String, String> params) {
            updateUserInfo(params);
        }

        void detach();

        void detachView();

        default void destroy() {
            detach();
        }
    }
}

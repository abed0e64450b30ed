package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import java.util.Map;

/** A new user's first profile: nickname, gender and avatar (a local picture, uploaded first). */
public interface UserInfoContract {

    interface View2 {
        /** The fields sent (avatar = the uploaded picture's address) and the stored profile. */
        void onUserInfoSaved(Map<String, String> params, UserInfoEntity userInfo);

        /** The picture upload or the save failed. */
        void onUploadFailed(int code, String message);
    }

    interface Presenter {
        /** nickname, gender, avatar (a local file path, or null to keep the current one). */
        void saveUserInfo(Map<String, String> params);

        void detach();
    }
}

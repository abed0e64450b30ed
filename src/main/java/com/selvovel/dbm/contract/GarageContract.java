package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.user.GarageEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import java.util.Map;

/** The user's garage: adding a car (brand_id, series_id, mode_id, type, rel_id). */
public interface GarageContract {

    interface GarageView {
        /** The car the server stored. */
        void onGarageLoaded(GarageEntity garageEntity);
    }

    /**
     * A user's profile (UserInfoPresenter): the loaded user info, follow results and failures.
     * The screens name the answers differently, so each has a no-op default and the presenter
     * gives every answer under each of its names.
     */
    interface Callback2 {
        default void onUserInfoLoaded(UserInfoEntity userInfo) {
        }

        default void showUserInfo(UserInfoEntity userInfo) {
        }

        default void showCarInfo(UserInfoEntity userInfo) {
        }

        /** follow: 1 followed, -1 unfollowed. */
        default void onFollowSuccess(int follow, String message) {
        }

        default void onFollowError(int follow, String message) {
        }

        default void onRequestFailed(int errorCode, String message) {
        }

        /** The follow answer under its other names: what = the follow value, then the failure. */
        default void onActionSuccess(int what, String userId) {
        }

        default void onLoadError(int what, String message) {
        }
    }

    interface GaragePresenterContract {
        void addCar(Map<String, String> params);

        void detachView();
    }
}

package com.selvovel.dbm.contract;

import com.selvovel.dbm.data.ResponseHelper;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

import java.util.List;

/**
 * One user's show list (list_type 1 posted, 2 liked, 3 viewed), a page at a time. The screens
 * name the answers differently, so each has a no-op default and the presenter gives every answer
 * under each of its names.
 */
public interface ShowListContract {

    interface ShowListView extends ResponseHelper.ResponseCallback {
        /** A page of shows (page 1 replaces the list). */
        default void onDataLoaded(List<VehicleUserShowEntity> list, int page) {
        }

        default void onListLoaded(List<VehicleUserShowEntity> list, int page) {
        }

        default void onLoadError(int code, String message) {
        }

        default void onLoadFailed(int code, String message) {
        }

        /** The server's message of a page. */
        default void onMessage(String message) {
        }

        @Override
        default void onRequestError(int code, String msg) {
        }
    }
}

package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.user.GarageEntity;

import java.util.List;
import java.util.Map;

/**
 * The user's garage and certified cars: a page of cars of one type, and changing a car's relation
 * (add, replace, certify; type "4" deletes). The screens name the answers differently, so each
 * has a no-op default and the presenter gives every answer under each of its names.
 */
public interface CarAuthContract {

    interface View2 {
        /** A page of cars (page 1 replaces the list). */
        default void onGarageListLoaded(int page, List<GarageEntity> garages) {
        }

        default void onListLoaded(int page, List<GarageEntity> garages) {
        }

        /** The relation change went through (the stored car, if the server sends one). */
        default void onGarageDeleted(GarageEntity garage) {
        }

        default void onGarageResult(GarageEntity garage) {
        }

        default void showGarageList(int totalCount, List<GarageEntity> garages) {
        }

        default void showGarage(GarageEntity garage) {
        }

        default void onError(int code, String msg) {
        }
    }

    /** The certified-car picker: a loaded page and a failure under its own names. */
    interface GarageView extends View2 {
        void showGarages(int command, List<GarageEntity> data);

        void showError(int command, String error);

        default void onGarageSelected(GarageEntity garage) {
        }

        @Override
        default void onGarageListLoaded(int page, List<GarageEntity> garages) {
            showGarages(page, garages);
        }

        @Override
        default void onError(int code, String msg) {
            showError(code, msg);
        }
    }

    interface Presenter {
        /** page, type (3 = certified cars), auth ("1" only certified ones, "" all). */
        void loadGarageList(int page, int type, String auth);

        /** rel_id, brand_id, series_id, mode_id, type (1 add, 3 replace, 4 delete ...). */
        void updateCarRelation(Map<String, String> params);

        /** The names other screens call the same request by. */
        default void updateCar(Map<String, String> params) {
            updateCarRelation(params);
        }

        default void submitCarAuth(Map<String, String> params) {
            updateCarRelation(params);
        }

        default void loadGarages(int page, int type, String auth) {
            loadGarageList(page, type, auth);
        }

        void detachView();

        void detach();
    }
}

package com.selvovel.dbm.contract;

import com.selvovel.dbm.data.ResponseHelper;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

import java.util.List;
import java.util.Map;

/**
 * Shows found for one tag (TagListFragment) or for a typed keyword (KeyWordSearchFragment),
 * one page at a time; a failed action on a show comes back as onRequestError.
 */
public interface TagListContract {

    interface TagListView extends ResponseHelper.ResponseCallback {
        /** A page of the tag's shows (page 1 replaces the list). */
        default void onDataLoaded(List<VehicleUserShowEntity> list, int page) {
        }

        /** A page of the keyword's shows (page 1 replaces the list). */
        default void onListLoaded(List<VehicleUserShowEntity> list, int page) {
        }

        void onLoadError(int code, String message);

        @Override
        default void onRequestError(int code, String msg) {
        }
    }

    interface TagListPresenterContract {
        /** params: page, page_size, type, tag_id, tag_content (optional). */
        void loadTagList(Map<String, String> params);

        void search(String keyword, int page);

        void detachView();
    }
}

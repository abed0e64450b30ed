package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.EventListEntity;

import java.util.Map;

/** The event list (EventListActivity) and its presenter. */
public interface EventListContract {

    interface EventListView {
        /** newPage: the page that was asked for. */
        void onEventListLoaded(int newPage, EventListEntity data);

        /** code 404: nothing found. */
        void onEventListFailed(int code, String msg);
    }

    interface EventListPresenter {
        /** params: page, series_id, brand_id, mode_id, news_type (non-empty ones only). */
        void loadEventList(Map<String, String> params);
    }
}

package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.news.ActionEntity;

/** The community tab's activity entries (web pages, some need login) and the report of a tap on one. */
public interface ActionContract {

    interface ActionView {
        void onActionsLoaded(BaseEntity<ActionEntity> actionEntityBaseEntity);

        void onActionsError(int code, String message);
    }

    interface ActionPresenterContract {
        void loadData();

        /** Tells the server the entry (its id) was opened, with the user action kind. */
        void reportAction(int actionId, int actionType);

        void detachView();
    }
}

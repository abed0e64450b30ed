package com.selvovel.dbm.data;

import java.util.Map;

/** Sending an action on a show (like, unlike, delete, report) from a list or a detail screen. */
public interface ResponseHelper {

    /** The screen hears when a request of its lists or actions failed. */
    interface ResponseCallback {
        void onRequestError(int code, String msg);
    }

    /**
     * params: type (the show's type), master_id (the show id), comment_id ("0" for the show
     * itself), action_type (1 like, 2 unlike ...).
     */
    interface ShowActionPresenterContract {
        void postAction(Map<String, String> params);

        void detachView();
    }
}

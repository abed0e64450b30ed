package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.search.UgcUserShowEntity;

import java.util.Map;

/** An author's card: the author and the shows page by page, following, show actions. */
public interface UgcContract {

    interface UgcView {
        /** page: the page asked for (1 replaces the list). */
        void showUgcData(UgcUserShowEntity data, int page);

        void onLoadError(int status, String msg);

        /** status 1 followed, -1 unfollowed. */
        void onFollowResult(int status, String msg);
    }

    interface Presenter {
        /** page, user_id, abtest. */
        void loadUgcList(Map<String, String> params, int page);

        /** follow 1 follows, -1 unfollows. */
        void followUser(int follow, String userId);

        /** type, master_id, comment_id, action_type (see ResponseHelper). */
        void sendAction(Map<String, String> params);

        void detachView();
    }
}

package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.user.AttentionListEntity;

import java.util.List;

/** A user's attention lists: followed people, followers, followed cars or topics. */
public interface AttentionContract {

    interface AttentionView {
        /** page: the page the list answers (1 = first page). */
        void onListLoaded(List<AttentionListEntity> list, int page);

        void onLoadError(int code, String message);

        /** code: 1 followed now, -1 unfollowed now. */
        void onFollowResult(int code, String msg);
    }
}

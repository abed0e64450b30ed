package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.ownerdetail.FeedTableEntity;

import java.util.List;

/** The home tab's channel list. */
public interface FeedContract {

    interface FeedView {
        void onFeedsLoaded(List<FeedTableEntity> feeds);

        /** msg is "网络异常" when the server could not be reached. */
        void onFeedsFailed(int code, String msg);
    }

    interface FeedPresenterContract {
        void loadFeeds();

        void destroy();
    }
}

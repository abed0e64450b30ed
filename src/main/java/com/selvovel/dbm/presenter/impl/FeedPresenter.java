/*
 * Loads the home tab's channel list with an empty POST and passes it to the view. Refusals are
 * handled by the superclass and then reported to onFeedsFailed. Network errors go straight to
 * onFeedsFailed with a reworded message, and destroy detaches the view.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.FeedContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.ownerdetail.FeedTableEntity;

import java.util.List;
import java.util.TreeMap;

/** Loads the home tab's channels (FEED_TABS); data = list of {text, pindao_id, rank, channel_position, advert_position}. */
public class FeedPresenter extends BasePresenter<FeedContract.FeedView> implements FeedContract.FeedPresenterContract {

    public FeedPresenter(FeedContract.FeedView view) {
        super(view);
    }

    @Override
    public void loadFeeds() {
        TreeMap<String, Object> params = new TreeMap<>();
        HttpRequest.post(host(), ApiUrls.FEED_TABS, params, new SimpleHttpCallback<List<FeedTableEntity>>() {
            @Override
            protected void onData(int code, List<FeedTableEntity> result, String msg) throws Exception {
                // The list is passed as received, so it may be null.
                if (view != null) view.onFeedsLoaded(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                super.onCodeFalse(error, code, msg, data);
                // The superclass handles the refusal first; the view then gets the server's code
                // and message.
                if (view != null) view.onFeedsFailed(code, msg);
            }

            @Override
            public void onError(HttpError error, int type) {
                if (view != null) {
                    String msg = errorMessage(type);
                    // The errorMessage text "network request failed" is swapped for "network
                    // error", and any other text passes through. For example, "network request
                    // failed" arrives at the view as "network error".
                    view.onFeedsFailed(type, "网络请求失败".equals(msg) ? "网络异常" : msg);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Detaches the view, so later callbacks see a null view and do nothing.
        detachView();
    }
}

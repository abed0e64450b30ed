/*
 * Loads pages of a user's UGC shows, follows or unfollows users, and sends show actions. A page
 * goes to showUgcData with the caller's page number, while a null payload is reported as a load
 * error. A follow that succeeds updates the screen and also posts an Event on the shared RxBus.
 * Failures that reach onFailed go to onLoadError.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.dbm.contract.UgcContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.response.search.UgcUserShowEntity;

import java.util.Map;
import java.util.TreeMap;

/**
 * UGC_USER_SHOWS: page, user_id, abtest; data = UgcUserShowEntity. USER_FOLLOW: user_id, type 1
 * follow / 0 unfollow; a done follow is also posted on RxBus (Event isFollow 1 / -1) so other
 * lists showing the user follow along. SHOW_ACTION: the action's fields.
 */
public class UgcPresenter extends BasePresenter<UgcContract.UgcView> implements UgcContract.Presenter {

    public UgcPresenter(UgcContract.UgcView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onLoadError(code, msg);
    }

    @Override
    public void loadUgcList(Map<String, String> params, final int page) {
        HttpRequest.post(host(), ApiUrls.UGC_USER_SHOWS, given(params), call(UgcUserShowEntity.class, (result, msg) -> {
            if (result == null) {
                // A null payload counts as a failure and calls onLoadError with code 0 and the
                // server's message.
                view.onLoadError(0, msg);
            } else {
                view.showUgcData(result, page);
            }
        }));
    }

    @Override
    public void followUser(final int follow, final String userId) {
        postFollow(host(), follow, userId, new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                // Only the screen call checks view for null. The RxBus post below runs even when
                // the screen is gone, so other subscribers still hear of the change.
                if (view != null) view.onFollowResult(follow, msg);
                // Any follow value other than 1 is posted as -1. For example, follow 0 gives
                // Event(-1, 0, userId).
                RxBus.getInstance().post(new Event(follow == 1 ? 1 : -1, 0, userId));
            }
        });
    }

    @Override
    public void sendAction(Map<String, String> params) {
        TreeMap<String, Object> map = new TreeMap<>();
        // The caller's entries are copied into a TreeMap, so a null map sends an action with no
        // fields. The empty onData means success gives no feedback.
        if (params != null) map.putAll(params);
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, map, new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
            }
        });
    }
}

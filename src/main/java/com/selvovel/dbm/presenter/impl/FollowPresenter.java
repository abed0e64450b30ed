/*
 * Sends a topic follow or unfollow request and reports the resulting state or the failure message
 * to the view. Every callback checks for a detached view first, and refusals also go through the
 * superclass.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.FollowContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;

import java.util.TreeMap;

/**
 * Follows (type 1) or unfollows (type 2) a topic at TAG_FOLLOW (tag_id, type); on success the
 * screen hears the new state (1 followed, 0 not), on failure the message.
 */
public class FollowPresenter extends BasePresenter<FollowContract.View> implements FollowContract.Presenter {

    public FollowPresenter(FollowContract.View view) {
        super(view);
    }

    @Override
    public void follow(final int type, final String tagId) {
        TreeMap<String, Object> params = new TreeMap<>();
        // A null tag id is sent as "".
        params.put("tag_id", tagId == null ? "" : tagId);
        params.put("type", String.valueOf(type));
        HttpRequest.post(null, ApiUrls.TAG_FOLLOW, params, new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                // The new state comes from the requested type, not from the reply: type 1 gives 1
                // and any other type, such as 2, gives 0. tagId is echoed back so the view knows
                // which topic changed.
                if (view != null) view.onFollowStatusChanged(type == 1 ? 1 : 0, tagId);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                super.onCodeFalse(error, code, msg, data);
                // After superclass handling, only the server's message reaches the view.
                if (view != null) view.onFollowError(msg);
            }

            @Override
            public void onError(HttpError error, int type) {
                // Network failures report the errorMessage text for the error type.
                if (view != null) view.onFollowError(errorMessage(type));
            }
        });
    }
}

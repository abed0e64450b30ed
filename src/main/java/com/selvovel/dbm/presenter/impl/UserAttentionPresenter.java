package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.AttentionContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.user.AttentionListEntity;

import java.util.List;
import java.util.TreeMap;

/**
 * A user's attention list at USER_ATTENTION_LIST (page, size, user_id, type: 0 followed people,
 * 1 followers, 2 followed cars, 3 followed topics); data = list of AttentionListEntity.
 * Follow changes: people at USER_FOLLOW (user_id), cars at SERIES_FOLLOW (series_id, brand_id),
 * topics at TAG_FOLLOW (tag_id); "type" 1 follow / 0 unfollow.
 */
public class UserAttentionPresenter extends BasePresenter<AttentionContract.AttentionView> {

    public UserAttentionPresenter(AttentionContract.AttentionView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onLoadError(code, msg);
    }

    public void loadAttentionList(String page, String size, String userId, int entryType) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("size", size);
        params.put("user_id", userId == null ? "" : userId);
        params.put("type", String.valueOf(entryType));
        final int pageNo = pageOf(page);
        HttpRequest.get(host(), ApiUrls.USER_ATTENTION_LIST, params, new Call<List<AttentionListEntity>>() {
            @Override
            protected void onData(int code, List<AttentionListEntity> result, String msg) throws Exception {
                if (view != null) view.onListLoaded(result, pageNo);
            }
        });
    }

    /**
     * follow 1 follows, anything else unfollows; followType 2 a car (id = series_id, brandId),
     * 3 a topic (id = tag id), else a user. The screen hears 1 (followed) or -1 (unfollowed).
     */
    public void changeFollow(final int follow, int followType, String id, String brandId) {
        SimpleHttpCallback<Object> callback = new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onFollowResult(follow == 1 ? 1 : -1, msg);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                super.onCodeFalse(error, code, msg, data);
                if (view != null) view.onFollowResult(0, msg);
            }
        };
        TreeMap<String, Object> params = new TreeMap<>();
        if (followType == 2) {
            params.put("series_id", nullToEmpty(id));
            params.put("brand_id", nullToEmpty(brandId));
        } else if (followType == 3) {
            params.put("tag_id", nullToEmpty(id));
        } else {
            postFollow(host(), follow, id, callback);
            return;
        }
        params.put("type", follow == 1 ? "1" : "0");
        HttpRequest.post(host(), followType == 2 ? ApiUrls.SERIES_FOLLOW : ApiUrls.TAG_FOLLOW, params, callback);
    }
}

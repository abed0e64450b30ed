/*
 * Fetches one page of a feed channel and forwards like and unlike actions, and both report to the
 * same screen callback. requestFeed copies the caller's values into a sorted map, adds the tab
 * index, and posts them with the screen as request host. The answer goes to onFeedLoaded along
 * with the caller's isRefresh and loadStatus; an empty entity stands in when the answer has none.
 * Actions go through a ShowActionPresenter built on the same view, so detach clears both.
 */
package com.selvovel.dbm.mvp.presenter;

import com.selvovel.HttpError;
import com.selvovel.dbm.data.DataHelper;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleFeedEntity;
import com.selvovel.dbm.presenter.impl.BasePresenter;
import com.selvovel.dbm.presenter.impl.ShowActionPresenter;

import java.util.Map;
import java.util.TreeMap;

/**
 * Pages of one home feed channel (FEED_LIST: page, first_load, pindao_id, text, channel_position,
 * index = the channel's tab index) and the like/unlike actions on its rows.
 */
public class FeedPresenter extends BasePresenter<DataHelper.DataCallback> {

    private final ShowActionPresenter actionPresenter;

    public FeedPresenter(DataHelper.DataCallback view) {
        super(view);
        this.actionPresenter = new ShowActionPresenter(view);
    }

    public void requestFeed(Map<String, String> params, final boolean isRefresh, final int loadStatus, int index) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (params != null) map.putAll(params);
        // The index is put after the caller's values, so it replaces any "index" key they carry.
        map.put("index", String.valueOf(index));
        HttpRequest.post(host(), ApiUrls.FEED_LIST, map, new SimpleHttpCallback<VehicleFeedEntity>() {
            @Override
            protected void onData(int code, VehicleFeedEntity result, String msg) throws Exception {
                // The answer can arrive after detach has set view to null.
                if (view == null) return;
                view.onFeedLoaded(result == null ? new VehicleFeedEntity() : result, isRefresh, loadStatus);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                super.onCodeFalse(error, code, msg, data);
                if (view != null) view.onRequestError(code, msg);
            }

            @Override
            public void onError(HttpError error, int type) {
                // errorMessage turns the error kind into the network-failure text or the
                // data-error text.
                if (view != null) view.onRequestError(type, errorMessage(type));
            }
        });
    }

    public void postAction(Map<String, String> params) {
        actionPresenter.postAction(params);
    }

    @Override
    public void detach() {
        view = null;
        actionPresenter.detachView();
    }
}

/*
 * Loads one page of the new-car market list for the chosen type and city and hands it to the view,
 * flagging page 1 so the list is replaced rather than extended. The stored page advances only when
 * an answer contains rows. So after an empty page 3, page stays at 2 and the next loadMore asks
 * for 3 again. Data, false codes and network errors all end in onRefreshComplete while a view is
 * attached.
 */
package com.selvovel.dbm.presenter.impl;

import android.text.TextUtils;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.MarketContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.newcar.NewcarMarketEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages of one new-launch tab (type 1 on sale, 2 coming soon) in a city. attachView loads the
 * first page (showing the view's loading state), refresh loads it again, loadMore the next.
 */
public class MarketPresenter extends PagedCityPresenter<MarketContract.MarketView> {

    /**
     * Stays 0 until setType is called, and is sent as its decimal string.
     */
    private int type;

    public MarketPresenter(MarketContract.MarketView view) {
        super(view);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void attachView(MarketContract.MarketView view) {
        this.view = view;
        // The view serves as the request host only when it also implements HttpError; otherwise
        // null is passed.
        load(view instanceof HttpError ? (HttpError) view : null, 1);
    }

    @Override
    protected void load(HttpError host, final int requestPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(requestPage));
        if (!TextUtils.isEmpty(cityId)) params.put("city_id", cityId);
        HttpRequest.post(host, ApiUrls.NEWCAR_TO_MARKET, params, new SimpleHttpCallback<NewcarMarketEntity>() {
            @Override
            protected void onData(int code, NewcarMarketEntity result, String msg) {
                if (view == null) {
                    return;
                }
                if (result == null) {
                    // A missing body becomes an empty entity, so the view is never handed null.
                    result = new NewcarMarketEntity();
                }
                if (result.data != null && !result.data.isEmpty()) {
                    // Example: asking for page 4 and getting rows sets page to 4. Getting none
                    // leaves it at 3.
                    page = requestPage;
                }
                view.onMarketDataLoaded(result, requestPage == 1);
                view.onRefreshComplete();
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // The superclass handling runs first; the view then only needs to stop refreshing.
                super.onCodeFalse(error, code, msg, data);
                if (view != null) view.onRefreshComplete();
            }

            @Override
            public void onError(HttpError error, int type) {
                super.onError(error, type);
                if (view != null) view.onRefreshComplete();
            }
        });
    }
}

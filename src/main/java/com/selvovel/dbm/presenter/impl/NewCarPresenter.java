package com.selvovel.dbm.presenter.impl;

import android.text.TextUtils;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.SearchContract2;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.NewcarFilterEntity;
import com.selvovel.dbm.model.entity.response.newcar.NewcarSearchEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages of the new-car list: refresh asks for page 1, loadMore for the page after the last one
 * received, each with the filter, the city and the sort. A host given with a call shows the
 * loading state; null asks silently.
 */
public class NewCarPresenter {

    private final SearchContract2.SearchView2 view;
    private String cityId;
    /** 0 default order, 1 highest price first, 2 lowest price first. */
    private int sortType;
    /** The last page received; 0 before the first. */
    private int page;
    private boolean loading;

    public NewCarPresenter(SearchContract2.SearchView2 view) {
        this.view = view;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /** Back to the start: no page received, default order. */
    public void reset() {
        page = 0;
        sortType = 0;
    }

    public void refresh(HttpError host, NewcarFilterEntity filter) {
        request(host, filter, 1);
    }

    public void loadMore(HttpError host, NewcarFilterEntity filter) {
        if (loading) {
            return;
        }
        request(host, filter, page + 1);
    }

    private void request(HttpError host, NewcarFilterEntity filter, final int requestPage) {
        Map<String, Object> params = new HashMap<>();
        if (filter != null) {
            filter.addParam(params);
        }
        if (!TextUtils.isEmpty(cityId)) {
            params.put("city_id", cityId);
        }
        params.put("sort", String.valueOf(sortType));
        params.put("page", String.valueOf(requestPage));
        loading = true;
        HttpRequest.post(host, ApiUrls.NEWCAR_SEARCH, params, new SimpleHttpCallback<NewcarSearchEntity>() {
            @Override
            protected void onData(int code, NewcarSearchEntity result, String msg) {
                loading = false;
                page = requestPage;
                view.onSearchResult(result, requestPage == 1);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                loading = false;
                super.onCodeFalse(error, code, msg, data);
                view.onSearchResult(null, requestPage == 1);
            }

            @Override
            public void onError(HttpError error, int type) {
                loading = false;
                super.onError(error, type);
                view.onSearchResult(null, requestPage == 1);
            }
        });
    }
}

/*
 * Both requests copy the caller's string map into a fresh TreeMap, with null treated as an empty
 * map, before posting it. Search results go straight to onSearchResult through the shared call
 * helper, and the onFailed override routes failures to onError. The action request's success reply
 * is not passed on.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.dbm.contract.BrandResultContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.search.SearchResult2Entity;

import java.util.Map;
import java.util.TreeMap;

/**
 * Loads a page of a brand / series search from SEARCH_SHOWS and sends row actions to
 * SHOW_ACTION; failures of either go back to the screen as onError.
 */
public class BrandResultPresenterImpl extends BasePresenter<BrandResultContract.BrandResultView>
        implements BrandResultContract.BrandResultPresenter {

    public BrandResultPresenterImpl(BrandResultContract.BrandResultView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onError(code, msg);
    }

    @Override
    public void loadSearchResult(Map<String, String> params) {
        // Copying widens the values to Object, keeps the keys sorted and keeps the caller's map
        // out of the request.
        TreeMap<String, Object> map = new TreeMap<>();
        if (params != null) map.putAll(params);
        HttpRequest.post(null, ApiUrls.SEARCH_SHOWS, map, call(SearchResult2Entity.class, (result, msg) -> view.onSearchResult(result)));
    }

    @Override
    public void sendShowAction(Map<String, String> params) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (params != null) map.putAll(params);
        // The empty onData means a successful row action changes nothing on screen.
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, map, new Call<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
            }
        });
    }
}

/*
 * Requests the brand recommendation list with an empty parameter map and hands the parsed
 * SearchEntity to the search view. The onFailed override passes failure codes and messages to
 * onLoadError, and load simply repeats loadBrands.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.dbm.contract.BaseView;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.search.SearchEntity;

import java.util.TreeMap;

/** SEARCH_RECOMMEND for the brand lists (NewcarBrandActivity, SearchFragment). */
public class BrandPresenter extends BasePresenter<BaseView.SearchView> {

    public BrandPresenter(BaseView.SearchView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onLoadError(code, msg);
    }

    public void loadBrands() {
        HttpRequest.post(null, ApiUrls.SEARCH_RECOMMEND, new TreeMap<String, Object>(), new Call<SearchEntity>() {
            @Override
            protected void onData(int code, SearchEntity result, String msg) throws Exception {
                // The view may be detached before the reply arrives, in which case the reply is
                // dropped.
                if (view == null) return;
                // A successful reply with no data still counts as an error: the view gets the
                // reply's code and the fixed message "recommendation failed".
                if (result == null) {
                    view.onLoadError(code, "推荐失败");
                } else {
                    view.showSearchResult(result);
                }
            }
        });
    }

    /** Same as loadBrands. */
    public void load() {
        loadBrands();
    }
}

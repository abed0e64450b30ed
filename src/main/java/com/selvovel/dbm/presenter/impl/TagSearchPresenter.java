/*
 * Tag browsing and keyword search both post to SEARCH_SHOWS through one private helper. A flag
 * decides where the page goes: onDataLoaded for a tag list, or onListLoaded for a search. A null
 * result, or a result with null data, becomes an empty list. The screen therefore always gets a
 * list with the page number the request was built for.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.dbm.contract.TagListContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.search.SearchResultEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Loads the shows of a tag or of a keyword from SEARCH_SHOWS ({data: [show], total}) and hands
 * each page, with its number, to the screen.
 */
public class TagSearchPresenter extends BasePresenter<TagListContract.TagListView>
        implements TagListContract.TagListPresenterContract {

    public TagSearchPresenter(TagListContract.TagListView view) {
        super(view);
    }

    @Override
    public void loadTagList(Map<String, String> params) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (params != null) map.putAll(params);
        // The map is sent as given. pageOf turns its "page" entry into the int that is handed back
        // with the results, and it gets null when there are no params.
        final int page = pageOf(params == null ? null : params.get("page"));
        request(map, page, true);
    }

    @Override
    public void search(String keyword, int page) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("keyword", keyword == null ? "" : keyword);
        map.put("page", String.valueOf(page));
        // A keyword search always asks for 20 shows per page, and a null keyword is sent as "".
        map.put("page_size", "20");
        request(map, page, false);
    }

    @Override
    protected void onFailed(int code, String msg) {
        // Failures that reach onFailed go to the screen's onLoadError.
        view.onLoadError(code, msg);
    }

    private void request(TreeMap<String, Object> map, final int page, final boolean tagList) {
        HttpRequest.post(null, ApiUrls.SEARCH_SHOWS, map, call(SearchResultEntity.class, (result, msg) -> {
            // For example, a reply whose data is null gives the view a new empty ArrayList for
            // that page rather than null.
            List<VehicleUserShowEntity> list = result == null || result.data == null
                    ? new ArrayList<VehicleUserShowEntity>() : result.data;
            if (tagList) {
                view.onDataLoaded(list, page);
            } else {
                view.onListLoaded(list, page);
            }
        }));
    }
}

package com.selvovel.dbm.ui.fragment;

import android.os.Bundle;

import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;

import java.io.Serializable;

/**
 * The shows of a brand / series search (page_type 1 and 2 of SearchResultActivity): the brand
 * result list, given the server's result table ("search_tab") and the opener ("from").
 */
public class SearchResultListFragment extends BrandResultList2Fragment {

    public static SearchResultListFragment newInstance(SearchRecommendEntity searchParams, PagerTableEntity pagerTable, Serializable from) {
        SearchResultListFragment fragment = new SearchResultListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("search_params", searchParams);
        bundle.putSerializable("search_tab", pagerTable);
        bundle.putSerializable("type", pagerTable == null ? 0 : pagerTable.getPage_type());
        bundle.putSerializable("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Declares two package-private interfaces that pair a view with its presenter. The view side
 * exposes list data accessors, loading, empty and error states, and entry points for loading,
 * requesting data, cached lists and city changes. The presenter side adds nothing beyond
 * ValueCallback2 typed with that view.
 */
package com.selvovel.u2market.filterdata;

import com.selvovel.modules.bean.SearchView;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.bean.SearchViewListPackingData;
import com.selvovel.modules.bean.Search_bsms;
import com.selvovel.u2market.base.Refreshable;
import com.selvovel.u2market.base.ValueCallback2;

import java.util.ArrayList;

public class SearchResultContract {
    interface SearchResultView extends Refreshable {
        /**
         * The varargs parameter more may be given no values, which yields an empty array.
         */
        void showData(boolean firstPage,boolean... more);

        ArrayList<SearchViewListPackingData> getPackingData();

        ArrayList<SearchViewListData> getDataList();

        ArrayList<Search_bsms> getBsmsList();

        ArrayList<SearchViewListData> getSecondaryList();

        void showEmpty();

        void showError();

        void hideLoading();

        boolean isLoading();

        /**
         * reset asks for the first page again; otherwise the next page is added.
         */
        void loadList(boolean reset, boolean... refreshBrandFilter);

        void requestData();

        void onCityChanged(boolean reload);

        boolean hasCachedList();

        void showCachedList();

        SearchView getSearchResult();

        ArrayList<SearchViewListPackingData> getPackedList();

        ArrayList<SearchViewListData> getCarList();

        ArrayList<Search_bsms> getSearchBsms();

    }

    interface SearchPresenterContract extends ValueCallback2<SearchResultView> {

    }
}

package com.selvovel.u2market.filterdata;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.SearchForHotKeywordBean;
import com.selvovel.modules.bean.SearchView;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.bean.SearchViewListPackingData;
import com.selvovel.modules.bean.Search_bsms;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.filter2.FilterHelper;
import com.selvovel.u2market.filter2.NetworkUtils;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.filter2.SettingsPrefs;
import com.selvovel.u2market.state.AppGlobals;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Loads the market car list for MarketFragment: the current filter (AppGlobals.filterBean), the
 * sort order, the search keyword or hot keyword and the full/half car switch go to the car list
 * address, one page at a time. The cars are packed into list rows (one car a row, or two side by
 * side in the grid style) and shown through the fragment's adapter.
 * <p>
 * Paging: the first page is asked with offset, n_p, c_p and st all "0"; each answer gives the
 * values to send for the next page. The first page's answer is kept in
 * AppGlobals.searchResultCache so that a new list screen can show it at once.
 */
public class SearchResultPresenter implements SearchResultContract.SearchResultView {

    /**
     * List style as ChangeStyleToggle stores it: 5 one car a row, 6 two cars a row.
     */
    private static final int STYLE_GRID = 6;

    /**
     * Row types of CarListAdapter: 17 the filter tags (subscription) row, 8 the empty result row.
     */
    private static final int TYPE_FILTER_TAGS = 17;
    private static final int TYPE_EMPTY = 8;

    private final MarketFragment view;

    private ArrayList<SearchViewListData> carList = new ArrayList<>();
    private ArrayList<SearchViewListPackingData> packedList = new ArrayList<>();
    private ArrayList<Search_bsms> searchBsms;
    private ArrayList<SearchViewListData> secondaryList = new ArrayList<>();
    private SearchView searchResult;

    private String offset = "0";
    private String nPage = "0";
    private String cPage = "0";
    private String sortState = "0";
    private boolean hasMore = true;
    private boolean loading;
    /**
     * Bumped by every first-page request, so the answer of an older request is dropped.
     */
    private int requestSerial;

    public SearchResultPresenter(MarketFragment view) {
        this.view = view;
        view.onValue(this);
    }

    // ---- Loading ----

    @Override
    public void refresh() {
        loadList(true);
    }

    /**
     * reset asks for the first page and replaces the list; otherwise the next page is added,
     * unless the last answer had no more cars. refreshBrandFilter is kept for the caller's
     * sake: the brand labels are refreshed by the fragment itself.
     */
    public void loadList(boolean reset, boolean... refreshBrandFilter) {
        if (reset) {
            offset = nPage = cPage = sortState = "0";
            hasMore = true;
        } else if (!hasMore || loading) {
            view.onPageLoaded();
            return;
        }
        request(reset);
    }

    /**
     * Brings the list up to date with the current filter: the first page is asked again.
     */
    public void requestData() {
        if (!loading) {
            loadList(true);
        }
    }

    /**
     * After a city change the filter follows the new city and the first page is asked again.
     */
    public void onCityChanged(boolean reload) {
        if (AppGlobals.currentCity != null && AppGlobals.filterBean != null && AppGlobals.filterBean.getCity() != null) {
            AppGlobals.filterBean.getCity().setId(AppGlobals.currentCity.getSearch_cityid());
            AppGlobals.filterBean.getCity().setText(AppGlobals.currentCity.getCityname());
        }
        if (reload) {
            loadList(true);
        }
    }

    public boolean hasCachedList() {
        return !TextUtils.isEmpty(AppGlobals.searchResultCache);
    }

    /**
     * Shows the first page kept from the last visit.
     */
    public void showCachedList() {
        SearchView cached = parse(AppGlobals.searchResultCache);
        if (cached != null) {
            applyPage(cached, true);
        }
    }

    TreeMap<String, String> buildParams() {
        TreeMap<String, String> params = RequestParams2.commonParams();
        if (AppGlobals.filterBean != null) {
            FilterHelper.buildFullParams(params, AppGlobals.filterBean);
        }
        // The list follows the current city, as the advanced filter's count does.
        if (AppGlobals.currentCity != null) {
            params.put("search_cityid", AppGlobals.currentCity.getSearch_cityid());
            putIfSet(params, "areaid", AppGlobals.currentCity.getAreaid());
            putIfSet(params, "provinceid", AppGlobals.currentCity.getProvinceid());
        }
        params.put("orderby", String.valueOf(view.getSortType()));
        params.put("source_type", AppGlobals.sourceType);
        SearchForHotKeywordBean hotKeyword = view.getHotKeyword();
        if (hotKeyword != null) {
            params.put("keyword", hotKeyword.getTitle());
            SearchForHotKeywordBean.ParamBean param = hotKeyword.getParam();
            if (param != null) {
                putIfSet(params, "brandid", param.getBrandid());
                putIfSet(params, "serieid", param.getSerieid());
                putIfSet(params, "agemin", param.getAgemin());
                putIfSet(params, "agemax", param.getAgemax());
                putIfSet(params, "mortgage", param.getMortgage());
                putIfSet(params, "source_tag", param.getSource_tag());
            }
        } else {
            putIfSet(params, "keyword", view.getSearchWord());
            putIfSet(params, "query", view.getSearchQuery());
        }
        params.put("offset", offset);
        params.put("n_p", nPage);
        params.put("c_p", cPage);
        params.put("st", sortState);
        return params;
    }

    private static void putIfSet(TreeMap<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value) && !"0".equals(value)) {
            params.put(key, value);
        }
    }

    private void request(final boolean firstPage) {
        final Context context = AppGlobals.context;
        if (!NetworkUtils.isNetworkConnected(context)) {
            showError();
            return;
        }
        if (U2MarketModuleImpl.getU2HttpModule() == null) {
            showError();
            return;
        }
        loading = true;
        final int serial = firstPage ? ++requestSerial : requestSerial;
        if (firstPage && carList.isEmpty() && view.getLoadingHelper() != null) {
            view.getLoadingHelper().showLoading();
        }
        U2MarketModuleImpl.getU2HttpModule().request(context, AppGlobals.urlConfig.getCarListUrl(), buildParams(),
                new HttpCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int dataFrom, String response, String tag) {
                        if (serial != requestSerial) {
                            return;
                        }
                        loading = false;
                        SearchView page = parse(response);
                        if (page == null) {
                            showError();
                            return;
                        }
                        if (firstPage) {
                            AppGlobals.searchResultCache = response;
                        }
                        applyPage(page, firstPage);
                    }

                    @Override
                    public void onFailure(int code, Exception exception, String message, String url) {
                        if (serial != requestSerial) {
                            return;
                        }
                        loading = false;
                        showError();
                    }
                });
    }

    private SearchView parse(String response) {
        try {
            JsonBean<SearchView> bean = AppGlobals.gson.fromJson(response, new TypeToken<JsonBean<SearchView>>() {
            }.getType());
            return bean == null ? null : bean.getData();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void applyPage(SearchView page, boolean firstPage) {
        searchResult = page;
        offset = valueOr(page.getOffset(), offset);
        nPage = valueOr(page.getN_p(), "0");
        cPage = valueOr(page.getC_p(), "0");
        sortState = valueOr(page.getSt(), "0");
        ArrayList<SearchViewListData> cars = page.getList() == null ? new ArrayList<SearchViewListData>() : page.getList();
        hasMore = !cars.isEmpty();
        if (firstPage) {
            carList = new ArrayList<>(cars);
            searchBsms = page.getSearch_bsms();
        } else {
            carList.addAll(cars);
        }
        secondaryList = new ArrayList<>();
        for (SearchViewListData car : carList) {
            if ("-1".equals(car.getStatus())) {
                secondaryList.add(car);
            }
        }
        showData(firstPage);
    }

    private static String valueOr(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * Packs the cars into rows by the list style the user chose: 0 one car a row, 1 two cars a
     * row.
     */
    private ArrayList<SearchViewListPackingData> pack(ArrayList<SearchViewListData> cars) {
        ArrayList<SearchViewListPackingData> rows = new ArrayList<>();
        // The first row shows the chosen filters as removable tags (the adapter drops it when no
        // filter is chosen); an empty result shows the empty row under it.
        rows.add(new SearchViewListPackingData(TYPE_FILTER_TAGS, null));
        if (cars.isEmpty()) {
            rows.add(new SearchViewListPackingData(TYPE_EMPTY, null));
            return rows;
        }
        boolean grid = SettingsPrefs.getListShowType(AppGlobals.context) == STYLE_GRID;
        if (grid) {
            for (int i = 0; i < cars.size(); i += 2) {
                SearchViewListData right = i + 1 < cars.size() ? cars.get(i + 1) : null;
                rows.add(new SearchViewListPackingData(1, cars.get(i), right));
            }
        } else {
            for (SearchViewListData car : cars) {
                rows.add(new SearchViewListPackingData(0, car));
            }
        }
        return rows;
    }

    // ---- SearchResultView ----

    @Override
    public void showData(boolean firstPage, boolean... more) {
        packedList = pack(carList);
        view.onPageLoaded();
        if (carList.isEmpty()) {
            showEmpty();
            return;
        }
        hideLoading();
        view.showPage(packedList, firstPage, searchResult == null ? null : searchResult.getCartext());
    }

    @Override
    public ArrayList<SearchViewListPackingData> getPackingData() {
        return packedList;
    }

    @Override
    public ArrayList<SearchViewListData> getDataList() {
        return carList;
    }

    @Override
    public ArrayList<Search_bsms> getBsmsList() {
        return searchBsms;
    }

    /**
     * Cars of the list that are already sold (status -1).
     */
    @Override
    public ArrayList<SearchViewListData> getSecondaryList() {
        return secondaryList;
    }

    @Override
    public void showEmpty() {
        hideLoading();
        view.onPageLoaded();
        packedList = pack(carList);
        view.showPage(packedList, true, "没有找到符合条件的车辆");
    }

    @Override
    public void showError() {
        loading = false;
        view.onPageLoaded();
        if (view.getLoadingHelper() != null) {
            view.getLoadingHelper().setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.getLoadingHelper().hideAll();
                    loadList(true);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        if (view.getLoadingHelper() != null) {
            view.getLoadingHelper().hideAll();
        }
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    public SearchView getSearchResult() {
        return searchResult;
    }

    public ArrayList<SearchViewListPackingData> getPackedList() {
        packedList = pack(carList);
        return packedList;
    }

    public ArrayList<SearchViewListData> getCarList() {
        return carList;
    }

    public ArrayList<Search_bsms> getSearchBsms() {
        return searchBsms;
    }
}

/*
 * Fetches details for a comma-joined car id list and returns them to the compare view. fetchCars
 * shows loading, builds the common params plus city and ids, and chooses the url and list_type
 * from the source string. On success it parses the JSON and passes the car list and the original
 * ids to showCompareList. On failure it shows the message and calls onLoadFinished.
 */
package com.selvovel.u2market.compare;

import com.google.gson.reflect.TypeToken;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.SearchView;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.bean.UrlBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.state.AppGlobals;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 对比清单 Presenter
 */
public class CompareListPresenter implements CompareContract.Presenter {

    private CompareContract.View view;

    /**
     * Registers itself with the view through onValue, so the view's presenter field points at this
     * instance.
     */
    public CompareListPresenter(CompareContract.View view) {
        this.view = view;
        this.view.onValue(this);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void fetchCars(String requestFrom , final String carids) {
        view.showLoading();

        // The common params are extended with the current city's search id and the id list the
        // view took from its cache.
        TreeMap<String, String> params = RequestParams2.commonParams();

        params.put("search_cityid", AppGlobals.currentCity.getSearch_cityid());
        params.put("caridlist",carids);
        UrlBean urlBean = null;

        // The history and favorites sources both use the ids-detail url and differ only by
        // list_type, "4" versus "5". The compare source uses the compare-list url with "8".
        if ("add_compare_from_seen_history".equals(requestFrom)) {
            urlBean = AppGlobals.urlConfig.getIdsDetailUrl();
            //浏览过的
            params.put("list_type", "4");
        } else if ("add_compare_from_collect".equals(requestFrom)) {
            urlBean = AppGlobals.urlConfig.getIdsDetailUrl();
            //收藏
            params.put("list_type", "5");
        } else if ("add_compare_from_compare".equals(requestFrom)) {
            urlBean = AppGlobals.urlConfig.getCompareListUrl();
            //对比车源
            params.put("list_type", "8");
        }

        U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, urlBean, params, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String response, String message) {
                // Loading is hidden before parsing. A parse exception is only logged, and a null
                // bean or null data leaves carList null, which showCompareList treats as having no
                // cars.
                view.hideLoading();
                JsonBean<SearchView> jsonBean = new JsonBean<>();

                try {
                    jsonBean = (JsonBean) AppGlobals.gson.fromJson(response, new TypeToken<JsonBean<SearchView>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ArrayList<SearchViewListData> carList = null;             //获得车源数据
                if (jsonBean != null && jsonBean.getData() != null) {
                    carList = jsonBean.getData().getList();
                }

                // The original id string goes back with the list so the view can order the rows
                // against it.
                view.showCompareList(carList, carids);
            }

            @Override
            public void onFailure(int statusCode, Exception exception, String message, String response) {
                // Shows the server message, then ends the loading and refresh states through
                // onLoadFinished.
                view.showResultDialog(message);
                view.onLoadFinished();
            }
        });
    }
}

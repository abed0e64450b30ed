/*
 * Fetches the price analysis for one car id and forwards the result to the view. loadPriceAnalysis
 * adds carid to the shared request parameters and sends them to the configured URL through the
 * module HTTP client. In the callback, onStart shows loading. onSuccess hides it, parses the body
 * into JsonBean<PriceAnalysisBean> and passes the data, possibly null, to showPriceAnalysis.
 * onFailure calls showError. The constructor registers the presenter with its view through
 * onValue.
 */
package com.selvovel.u2market.price_analysis;

import com.google.gson.reflect.TypeToken;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.UrlBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.bean.PriceAnalysisBean;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.state.AppGlobals;

import java.util.TreeMap;

public class PriceAnalysisPresenter implements PriceAnalysisContract.Presenter {
    private PriceAnalysisContract.View2 view;

    public PriceAnalysisPresenter(PriceAnalysisContract.View2 view) {
        this.view = view;
        this.view.onValue(this);
    }

    @Override
    public void refresh() {

    }

    public void loadPriceAnalysis(String carId) {
        TreeMap<String, String> params = RequestParams2.commonParams();
        params.put("carid", carId);
        UrlBean urlBean = AppGlobals.urlConfig.getPriceAnalysisUrl();
        // The request is made with the application-wide context from AppGlobals, not the activity.
        U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, urlBean, params, new HttpCallback() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(int code, String content, String message) {
                if (view != null) {
                    view.hideLoading();
                }
                // Starts as an empty JsonBean, so a parse exception leaves data null. Gson can
                // also return null for an empty body, which the check below handles.
                JsonBean<PriceAnalysisBean> bean = new JsonBean<>();
                try {
                    bean = AppGlobals.gson.fromJson(content, new TypeToken<JsonBean<PriceAnalysisBean>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                PriceAnalysisBean data = null;
                if (bean != null && bean.getData() != null) {
                    data = bean.getData();
                }

                // Null data still reaches the view, which then keeps its current rows.
                if (view != null) {
                    view.showPriceAnalysis(data);
                }
            }

            @Override
            public void onFailure(int errorCode, final Exception e, String message, final String content) {
                if (view != null) {
                    view.showError();
                }
            }
        });
    }

}

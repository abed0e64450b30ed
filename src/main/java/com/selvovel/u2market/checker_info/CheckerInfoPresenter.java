/*
 * Sends the two requests behind the inspector screen, the paged vehicle list and the inspector
 * profile, and passes the parsed results to the View2 given to the constructor. Each request
 * starts from the common parameters, adds the inspector id and its own keys, and goes through the
 * app's HTTP module to a URL from the global config. The list request shows loading on start and
 * hides it on success. It turns a parse failure or an HTTP failure into showError, while the
 * profile request reports only successes.
 */
package com.selvovel.u2market.checker_info;

import com.google.gson.reflect.TypeToken;
import com.selvovel.modules.bean.CheckVehicleListBean;
import com.selvovel.modules.bean.CheckerInfoBean;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.UrlBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.state.AppGlobals;

import java.util.TreeMap;

public class CheckerInfoPresenter implements CheckerInfoContract.Presenter {
    /**
     * The view the callbacks report to, set once in the constructor.
     */
    private CheckerInfoContract.View2 view;

    public CheckerInfoPresenter(CheckerInfoContract.View2 view) {
        this.view = view;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadVehicleList(int inspectorId, final int status, final int pageIndex) {
        // Being a TreeMap, the parameters stay sorted by key; every added value is sent as a
        // string.
        TreeMap<String, String> params = RequestParams2.commonParams();
        params.put("inspector_id",String.valueOf(inspectorId));
        params.put("status", String.valueOf(status));
        params.put("page",String.valueOf(pageIndex));
        // Only status 1, which the pass tab sends, also adds list_type; other statuses send just
        // inspector_id, status and page on top of the common keys.
        if (status == 1){
            params.put("list_type","16");
        }
        UrlBean url = AppGlobals.urlConfig.getInspectorCarListUrl();
        U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, url,
                params, new HttpCallback() {
                    @Override
                    public void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(int statusCode, String rawJson, String tag) {
                        if (view != null) {
                            view.hideLoading();
                        }

                        JsonBean<CheckVehicleListBean> jsonBean = new JsonBean<CheckVehicleListBean>();
                        // A parse failure is caught, logged and shown as an error.
                        try {
                            jsonBean = AppGlobals.JsonParser.fromJson(rawJson, new TypeToken<JsonBean<CheckVehicleListBean>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (view != null) {
                                view.showError();
                            }
                            return;
                        }
                        // A response without data still reaches showVehicleList as null with the
                        // requested status and page, so the activity still ends its pull and
                        // load-more state.
                        CheckVehicleListBean data = null;
                        if (jsonBean != null && jsonBean.getData() != null) {
                            data = jsonBean.getData();
                        }
                        if (view != null) {
                            // status and pageIndex are the final values captured from the request,
                            // echoed back so the view can route and merge the page.
                            view.showVehicleList(data, status, pageIndex);
                        }
                    }

                    // An HTTP failure goes to showError, which stops the pull and load-more states
                    // and sets a retry.
                    @Override
                    public void onFailure(int statusCode, Exception e, String message, String tag) {
                        if (view != null) {
                            view.showError();
                        }
                    }
                });
    }

    @Override
    public void loadCheckerInfo(int inspectorId) {
        TreeMap<String, String> params = RequestParams2.commonParams();
        params.put("inspector_id",String.valueOf(inspectorId));
        UrlBean url = AppGlobals.urlConfig.getInspectorInfoUrl();
        U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, url,
                params, new HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int statusCode, String rawJson, String tag) {
                        JsonBean<CheckerInfoBean> jsonBean = new JsonBean<CheckerInfoBean>();
                        // A parse failure here is only logged, and processing goes on with
                        // jsonBean as built above.
                        try {
                            jsonBean = AppGlobals.JsonParser.fromJson(rawJson, new TypeToken<JsonBean<CheckerInfoBean>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Null data is still passed on; showCheckerInfo ignores null and leaves
                        // the header unchanged.
                        CheckerInfoBean data = null;
                        if (jsonBean != null && jsonBean.getData() != null) {
                            data = jsonBean.getData();
                        }
                        if (view != null) {
                            view.showCheckerInfo(data);
                        }
                    }

                    // A failed profile request changes nothing on screen and sets no retry.
                    @Override
                    public void onFailure(int statusCode, Exception e, String message, String tag) {

                    }
                });
    }
}

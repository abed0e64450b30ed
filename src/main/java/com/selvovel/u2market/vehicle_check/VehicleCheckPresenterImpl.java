/*
 * Fetches one car's check records over HTTP and drives a View2 through the request. Loading is
 * shown at start and hidden on every outcome; the view then gets the parsed list, a null list or a
 * retry prompt. Each loadRecords call builds its parameters afresh and posts a new request.
 */
package com.selvovel.u2market.vehicle_check;

import com.google.gson.reflect.TypeToken;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.UrlBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.bean.VerifyRecordBean;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.state.AppGlobals;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 车源验证记录
 */
public class VehicleCheckPresenterImpl implements VehicleCheckContract.Presenter{
    /**
     * The single view this presenter reports to, held for the presenter's whole life; each HTTP
     * callback below calls into it.
     */
    private VehicleCheckContract.View2 view;

    public VehicleCheckPresenterImpl(VehicleCheckContract.View2 view) {
        this.view = view;
        view.onValue(this);
    }

    @Override
    public void loadRecords(String carid) {
        // The shared request fields come first and carid is added on top, so a carid key already
        // in the common set would be overwritten.
        TreeMap<String, String> params = RequestParams2.commonParams();
        params.put("carid", carid);
        UrlBean url = AppGlobals.urlConfig.getCarCheckListsUrl();
        U2MarketModuleImpl.getU2HttpModule()
                .post(com.selvovel.u2market.state.AppGlobals.context, url, params, new HttpCallback() {
                    @Override
                    public void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(int statusCode, String jsonString, String url) {
                        view.hideLoading();
                        JsonBean<ArrayList<VerifyRecordBean>> bean = new JsonBean<>();
                        // A parse exception is printed and the retry option is offered instead of
                        // passing records to the view.
                        try {
                            // The anonymous TypeToken subclass keeps the generic type
                            // JsonBean<ArrayList<VerifyRecordBean>> at runtime, which a plain
                            // class literal would lose to erasure.
                            bean = AppGlobals.JsonParser.fromJson(jsonString, new TypeToken<JsonBean<ArrayList<VerifyRecordBean>>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showRetry();
                            return;
                        }
                        // A null bean and a bean with null data both reach the view as null, which
                        // showRecords treats as nothing new to show.
                        ArrayList<VerifyRecordBean> recordBeen = null;
                        if (bean != null && bean.getData() != null) {
                            recordBeen = bean.getData();
                        }
                        view.showRecords(recordBeen);
                    }

                    @Override
                    public void onFailure(int errorNo, Exception strMsg, String jsonString, String url) {
                        // Failure clears the loading state and offers a retry.
                        view.hideLoading();
                        view.showRetry();
                    }
                });
    }

    @Override
    public void refresh() {

    }
}

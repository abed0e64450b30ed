/*
 * Sends the picked model ids as one model_ids value and reports either the server's comparison
 * answer or a failure. Every failure path (no data, a refusal or a network error) ends in
 * onCompareFailed. The network case uses the error type as the code, with the fixed message
 * "cannot connect to the network".
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.CompareContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.ComparedOfModel;

import java.util.HashMap;
import java.util.Map;

/** Asks the server how to compare the picked models (in the app or on a web page). */
public class ComparePresenterImpl extends BasePresenter<CompareContract.CompareView> implements CompareContract.ComparePresenter {

    public ComparePresenterImpl(CompareContract.CompareView view) {
        super(view);
    }

    @Override
    public void compareModels(String ids) {
        Map<String, Object> params = new HashMap<>();
        params.put("model_ids", ids);
        HttpRequest.post(host(), ApiUrls.MODEL_COMPARE_CHECK, params, new SimpleHttpCallback<ComparedOfModel>() {
            @Override
            protected void onData(int code, ComparedOfModel result, String msg) {
                // A reply without data counts as a failure and keeps the reply's code and message.
                if (result == null) {
                    view.onCompareFailed(code, msg);
                } else {
                    view.onCompareResult(result);
                }
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                view.onCompareFailed(code, msg);
            }

            @Override
            public void onError(HttpError error, int type) {
                // The error type stands in as the code.
                view.onCompareFailed(type, "网络无法连接！");
            }
        });
    }
}

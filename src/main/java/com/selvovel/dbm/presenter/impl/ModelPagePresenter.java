/*
 * Fetches the model page header and its dealer pages and forwards each to the view. Both requests
 * send false codes and network errors to onLoadError, using the error type as the code for network
 * failures. Each call copies the caller's String map into a new Object-valued HashMap, so the
 * caller's map is never the one posted.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.ModelContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.FranchiserInfo;
import com.selvovel.dbm.model.entity.response.FranchiserHeaderEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the model page's header and its dealers. The header request shows the page's loading
 * state (when the view is a screen); dealer pages load quietly.
 */
public class ModelPagePresenter extends BasePresenter<ModelContract.View> implements ModelContract.Presenter {

    public ModelPagePresenter(ModelContract.View view) {
        super(view);
    }

    @Override
    public void loadHeader(Map<String, String> params) {
        HttpRequest.post(host(), ApiUrls.MODEL_PAGE_HEADER, new HashMap<String, Object>(params),
                new SimpleHttpCallback<FranchiserHeaderEntity>() {
                    @Override
                    protected void onData(int code, FranchiserHeaderEntity result, String msg) {
                        if (result == null) {
                            // A success code with no header is reported to the view as error 404
                            // with the server's message.
                            view.onLoadError(404, msg);
                        } else {
                            view.onHeaderLoaded(result);
                        }
                    }

                    @Override
                    public void onCodeFalse(HttpError error, int code, String msg, String data) {
                        view.onLoadError(code, msg);
                    }

                    @Override
                    public void onError(HttpError error, int type) {
                        // On a network failure the error type takes the place of a server code,
                        // with a fixed Chinese "network cannot connect" message.
                        view.onLoadError(type, "网络无法连接！");
                    }
                });
    }

    @Override
    public void loadDealers(Map<String, String> params) {
        // The page defaults to 1 whenever "page" is missing or not a number, because
        // parseInt(null) or parseInt("abc") throws and the catch keeps the default. For example,
        // "3" gives 3 and "abc" gives 1.
        int page = 1;
        try {
            page = Integer.parseInt(params.get("page"));
        } catch (Exception ignored) {
        }
        final int pageNum = page;
        HttpRequest.post(null, ApiUrls.MODEL_DEALERS, new HashMap<String, Object>(params),
                new SimpleHttpCallback<FranchiserInfo>() {
                    @Override
                    protected void onData(int code, FranchiserInfo result, String msg) {
                        // The parsed page number is echoed back with the result, which may be
                        // null, so the view knows which page arrived.
                        view.onDealersLoaded(pageNum, result);
                    }

                    @Override
                    public void onCodeFalse(HttpError error, int code, String msg, String data) {
                        view.onLoadError(code, msg);
                    }

                    @Override
                    public void onError(HttpError error, int type) {
                        view.onLoadError(type, "网络无法连接！");
                    }
                });
    }
}

/*
 * Loads the community action list and reports actions back to the server. loadData posts no
 * parameters and no host. Its answer is rewrapped in a BaseEntity with the server's code and
 * words, and an empty ActionEntity stands in for a missing one. Failures go through Call to
 * onFailed and on to onActionsError. reportAction posts the id and action type and ignores every
 * outcome.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.ActionContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.news.ActionEntity;

import java.util.TreeMap;

/** COMMUNITY_ACTIONS: data = {data: [{id, title, url, pic, is_read, login, share_*}]}; COMMUNITY_ACTION_REPORT: id, action_type. */
public class ActionPresenter extends BasePresenter<ActionContract.ActionView> implements ActionContract.ActionPresenterContract {

    public ActionPresenter(ActionContract.ActionView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        // Call invokes this only while view is non-null, so no check is needed here.
        view.onActionsError(code, msg);
    }

    @Override
    public void loadData() {
        HttpRequest.post(null, ApiUrls.COMMUNITY_ACTIONS, new TreeMap<String, Object>(), new Call<ActionEntity>() {
            @Override
            protected void onData(int code, ActionEntity result, String msg) throws Exception {
                if (view == null) return;
                // The screen takes a BaseEntity, so the unwrapped answer is packed again with its
                // code and message.
                BaseEntity<ActionEntity> entity = new BaseEntity<>();
                entity.code = code;
                entity.msg = msg;
                entity.setData(result == null ? new ActionEntity() : result);
                view.onActionsLoaded(entity);
            }
        });
    }

    @Override
    public void reportAction(int actionId, int actionType) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Both ints are sent as decimal strings, like every request value here.
        params.put("id", String.valueOf(actionId));
        params.put("action_type", String.valueOf(actionType));
        HttpRequest.post(null, ApiUrls.COMMUNITY_ACTION_REPORT, params, new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
            }

            @Override
            public void onError(HttpError error, int type) {
            }
        });
    }
}

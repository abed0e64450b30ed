/*
 * Loads the push-notification switches and saves single changes, keeping a local copy in current
 * that represents the switches on screen. The loaded entity itself becomes current, so later
 * merges change the same object the view was first given. A save sends the raw JSON and, only
 * after the server accepts it, copies the change's non-null fields into current and shows the
 * whole set.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.contract.NoticeContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.user.PushParamEntity;

import java.util.TreeMap;

/**
 * PUSH_PARAMS: data = PushParamEntity. PUSH_PARAMS_SAVE: "params" = the changed switch as JSON;
 * on success the change is merged into the switches last shown and they are shown again, so the
 * screen's next tap starts from the new state.
 */
public class NoticePresenter extends BasePresenter<NoticeContract.NoticeView> implements NoticeContract.NoticePresenter {

    /**
     * Starts as an empty entity, so a save before any successful load merges into blank switches
     * and shows only the changed one.
     */
    private PushParamEntity current = new PushParamEntity();

    public NoticePresenter(NoticeContract.NoticeView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        // Failures passed to onFailed by the base class go to the view as showError.
        view.showError(code, msg);
    }

    @Override
    public void loadPushParams() {
        HttpRequest.post(host(), ApiUrls.PUSH_PARAMS, new TreeMap<String, Object>(), new Call<PushParamEntity>() {
            @Override
            protected void onData(int code, PushParamEntity result, String msg) throws Exception {
                // A null answer keeps the previous switches as current, but null is still passed
                // to the view.
                if (result != null) {
                    current = result;
                }
                if (view != null) view.showPushParams(result);
            }
        });
    }

    @Override
    public void updatePushParams(String json) {
        // The change is parsed before posting. If parsing yields null, the request is still sent
        // and current is shown unchanged on success.
        final PushParamEntity change = AppState.JsonUtils.fromJson(json, PushParamEntity.class);
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("params", json);
        HttpRequest.post(host(), ApiUrls.PUSH_PARAMS_SAVE, params, new Call<String>() {
            @Override
            protected void onData(int code, String result, String msg) throws Exception {
                if (change != null) {
                    // Only switches present in the change overwrite; null fields keep their
                    // current value.
                    if (change.getSystem_nodify() != null) current.setSystem_nodify(change.getSystem_nodify());
                    if (change.getCommnet_nodify() != null) current.setCommnet_nodify(change.getCommnet_nodify());
                    if (change.getFollow_nodify() != null) current.setFollow_nodify(change.getFollow_nodify());
                }
                if (view != null) view.showPushParams(current);
            }
        });
    }

    @Override
    public void destroy() {
        // Destroying only detaches the view; pending requests are not touched here.
        detachView();
    }
}

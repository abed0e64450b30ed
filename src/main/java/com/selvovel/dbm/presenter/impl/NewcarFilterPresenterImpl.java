/*
 * Backs the new-car filter screen with two requests. The option set is asked for only when the
 * city differs from the one whose options last arrived. The count of matching models is asked for
 * on every loadFilter. constructCityId is recorded only when the options answer arrives, so
 * repeated calls for the same city before then send the options request again.
 */
package com.selvovel.dbm.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.NewcarFilterContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.NewcarFilterEntity;
import com.selvovel.dbm.model.entity.response.newcar.NewcarFilterConstruct;
import com.selvovel.dbm.model.entity.response.newcar.NewcarFilterNum;

import java.util.HashMap;
import java.util.Map;

/**
 * Options of the new-car filter screen (asked once per city) and the count of models matching the
 * current choices (asked on every change).
 */
public class NewcarFilterPresenterImpl implements NewcarFilterContract.NewcarFilterPresenter {

    private final Context context;
    private NewcarFilterContract.NewcarFilterView view;
    /** The city whose options were received; null before the first answer. */
    private String constructCityId;

    public NewcarFilterPresenterImpl(Context context, NewcarFilterContract.NewcarFilterView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void attachView(NewcarFilterContract.NewcarFilterView view) {
        this.view = view;
    }

    @Override
    public void loadFilter(HttpError host, NewcarFilterEntity filter, String cityId) {
        // Null is turned into "" so null and empty compare equal and neither sends city_id. On the
        // first call with a null city, constructCityId (null) differs from "" under
        // TextUtils.equals, so the options are loaded once.
        final String city = cityId == null ? "" : cityId;
        if (!TextUtils.equals(constructCityId, city)) {
            loadConstruct(host, city);
        }
        loadNum(filter, city);
    }

    private void loadConstruct(HttpError host, final String cityId) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(cityId)) {
            params.put("city_id", cityId);
        }
        HttpRequest.post(host, ApiUrls.NEWCAR_FILTER_CONSTRUCT, params, new SimpleHttpCallback<NewcarFilterConstruct>() {
            @Override
            protected void onData(int code, NewcarFilterConstruct result, String msg) {
                // The requested city, not the current one, is stored: an answer for an older city
                // marks that city as loaded.
                constructCityId = cityId;
                if (view != null) {
                    view.showFilterConstruct(result);
                }
            }
        });
    }

    private void loadNum(NewcarFilterEntity filter, String cityId) {
        Map<String, Object> params = new HashMap<>();
        if (filter != null) {
            filter.addParam(params);
        }
        if (!TextUtils.isEmpty(cityId)) {
            params.put("city_id", cityId);
        }
        // Unlike the options request, the count request is posted with no host.
        HttpRequest.post(null, ApiUrls.NEWCAR_FILTER_NUM, params, new SimpleHttpCallback<NewcarFilterNum>() {
            @Override
            protected void onData(int code, NewcarFilterNum result, String msg) {
                if (view != null) {
                    // The result is passed on as received, including null.
                    view.showFilterNum(result);
                }
            }
        });
    }
}

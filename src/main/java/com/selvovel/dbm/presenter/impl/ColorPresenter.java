/*
 * Fetches the colours of a series, narrowed to one model when a model id is given, and hands the
 * list to the view. The onFailed override sends failures to showError.
 */
package com.selvovel.dbm.presenter.impl;

import android.text.TextUtils;

import com.selvovel.dbm.contract.VehicleColorContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PicColorEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** PIC_COLORS: the colours of a series (of one model when one is chosen) by picture kind. */
public class ColorPresenter extends BasePresenter<VehicleColorContract.ColorContractView> implements VehicleColorContract.ColorContractPresenter {

    public ColorPresenter(VehicleColorContract.ColorContractView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.showError(code, msg);
    }

    @Override
    public void loadColors(String seriesId, String modelId) {
        TreeMap<String, Object> params = new TreeMap<>();
        // series_id is always put into the map, even when it is null or empty.
        params.put("series_id", seriesId);
        // TextUtils.isEmpty treats null and "" alike, so either value loads the colours of the
        // whole series.
        if (!TextUtils.isEmpty(modelId)) params.put("model_id", modelId);
        HttpRequest.post(null, ApiUrls.PIC_COLORS, params, new Call<List<PicColorEntity>>() {
            @Override
            protected void onData(int code, List<PicColorEntity> result, String msg) throws Exception {
                // A null list becomes an empty one before it reaches showColors.
                if (view != null) view.showColors(result == null ? new ArrayList<PicColorEntity>() : result);
            }
        });
    }
}

/*
 * Lists the models of a series that have pictures, narrowed by brand and colour when they are
 * given. Every successful reply reaches showModels with a non-null entity and a non-null list.
 * Failures that reach onFailed go to onError.
 */
package com.selvovel.dbm.presenter.impl;

import android.text.TextUtils;

import com.selvovel.dbm.contract.VehicleModelContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PicVehicleEntity;

import java.util.ArrayList;
import java.util.TreeMap;

/** PIC_MODELS: the models of a series with pictures, for one colour when a colour is chosen. */
public class VehicleModelPresenter extends BasePresenter<VehicleModelContract.ViewCallback> implements VehicleModelContract.Presenter {

    public VehicleModelPresenter(VehicleModelContract.ViewCallback view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onError(code, msg);
    }

    @Override
    public void loadVehicleModels(String brandId, String seriesId, String colorId) {
        TreeMap<String, Object> params = new TreeMap<>();
        // series_id is always put in. brand_id and color_id are left out when null or "".
        params.put("series_id", seriesId);
        if (!TextUtils.isEmpty(brandId)) params.put("brand_id", brandId);
        if (!TextUtils.isEmpty(colorId)) params.put("color_id", colorId);
        HttpRequest.post(host(), ApiUrls.PIC_MODELS, params, call(PicVehicleEntity.class, (result, msg) -> {
            // A null reply becomes a new entity, and a null list becomes an empty ArrayList,
            // before the view sees it.
            if (result == null) result = new PicVehicleEntity();
            if (result.list == null) result.list = new ArrayList<>();
            view.showModels(result);
        }));
    }
}

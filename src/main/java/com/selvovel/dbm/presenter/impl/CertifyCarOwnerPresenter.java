/*
 * Posts a car-owner certification with the caller's map and returns the stored cars to the view.
 * The onFailed override sends failures to showError.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.dbm.contract.CertifyContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.user.GarageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** CAR_CERTIFY with the car's ids and pic_url; data = the stored cars (GarageEntity list). */
public class CertifyCarOwnerPresenter extends BasePresenter<CertifyContract.CertifyView>
        implements CertifyContract.CertifyPresenter {

    public CertifyCarOwnerPresenter(CertifyContract.CertifyView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.showError(code, msg);
    }

    @Override
    public void certifyCar(Map<String, String> params) {
        TreeMap<String, Object> map = given(params);
        HttpRequest.post(host(), ApiUrls.CAR_CERTIFY, map, new Call<List<GarageEntity>>() {
            @Override
            protected void onData(int code, List<GarageEntity> result, String msg) throws Exception {
                // A null list is replaced by an empty ArrayList, so showSuccess never receives
                // null.
                if (view != null) view.showSuccess(result == null ? new ArrayList<GarageEntity>() : result);
            }
        });
    }
}

/*
 * Adds a car to the user's garage with the caller's map and passes the stored car to the view.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.dbm.contract.GarageContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.user.GarageEntity;

import java.util.Map;
import java.util.TreeMap;

/** GARAGE_ADD_CAR: the car's ids; data = the stored GarageEntity. A refusal shows the server's message. */
public class GaragePresenter extends BasePresenter<GarageContract.GarageView> implements GarageContract.GaragePresenterContract {

    public GaragePresenter(GarageContract.GarageView view) {
        super(view);
    }

    @Override
    public void addCar(Map<String, String> params) {
        TreeMap<String, Object> map = given(params);
        HttpRequest.post(null, ApiUrls.GARAGE_ADD_CAR, map, new SimpleHttpCallback<GarageEntity>() {
            @Override
            protected void onData(int code, GarageEntity result, String msg) throws Exception {
                // The result is passed on unchecked, so onGarageLoaded may receive null.
                if (view != null) view.onGarageLoaded(result);
            }
        });
    }
}

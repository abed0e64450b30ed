/*
 * Lists the user's cars a page at a time and updates a car's relation. Both requests build a
 * parameter map, send it to the garage endpoints and, on success, pass the same parsed data to
 * several view callbacks in a fixed order. The list uses GET, while the update POSTs the caller's
 * map. The onFailed override sends failures to onError.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.dbm.contract.CarAuthContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.user.GarageEntity;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * GARAGE_LIST: page, type, auth; data = the page's cars. GARAGE_UPDATE: the car's ids and the
 * relation type; data = the stored car. Failures come back as onError with the server's message
 * or the words for the network error.
 */
public class CarAuthPresenterImpl extends BasePresenter<CarAuthContract.View2> implements CarAuthContract.Presenter {

    public CarAuthPresenterImpl(CarAuthContract.View2 view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onError(code, msg);
    }

    @Override
    public void loadGarageList(final int page, int type, String auth) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));
        // auth is sent only when non-empty, so null and "" both leave the key out.
        if (auth != null && auth.length() > 0) params.put("auth", auth);
        HttpRequest.get(host(), ApiUrls.GARAGE_LIST, params, new Call<List<GarageEntity>>() {
            @Override
            protected void onData(int code, List<GarageEntity> result, String msg) throws Exception {
                // All three list callbacks get the same reply. showGarageList also gets the count,
                // which is 0 for a null list; five cars give (5, list).
                if (view != null) {
                    view.onGarageListLoaded(page, result);
                    view.onListLoaded(page, result);
                    view.showGarageList(result == null ? 0 : result.size(), result);
                }
            }
        });
    }

    @Override
    public void updateCarRelation(Map<String, String> params) {
        TreeMap<String, Object> map = given(params);
        HttpRequest.post(host(), ApiUrls.GARAGE_UPDATE, map, new Call<GarageEntity>() {
            @Override
            protected void onData(int code, GarageEntity result, String msg) throws Exception {
                // The one stored car goes to all three single-car callbacks, in this order.
                if (view != null) {
                    view.onGarageDeleted(result);
                    view.onGarageResult(result);
                    view.showGarage(result);
                }
            }
        });
    }
}

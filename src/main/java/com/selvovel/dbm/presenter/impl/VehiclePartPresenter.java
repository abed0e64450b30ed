/*
 * Loads the picture-tab header for a car and the address of its ask-price page. Both build their
 * params through put, which drops null or empty values, so only the ids that are known get sent.
 * The header reply is made non-null and then paired with the index of the tab that matches the
 * requested position type. The ask-price request adds the current city when CityManager has one.
 * It answers the screen with the url, or with "" when the url is missing or the server rejects the
 * request.
 */
package com.selvovel.dbm.presenter.impl;

import android.text.TextUtils;

import com.selvovel.HttpError;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.contract.VehiclePartContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehiclePartHeadEntity;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/** PIC_PART_HEAD (the tabs of a car's pictures) and PIC_ASK_PRICE (its ask-price page in the city). */
public class VehiclePartPresenter extends BasePresenter<VehiclePartContract.PartContractView> implements VehiclePartContract.PartContractPresenter {

    public VehiclePartPresenter(VehiclePartContract.PartContractView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        // The code from onFailed is dropped, and the screen always gets 0 with the message.
        view.onLoadError(0, msg);
    }

    @Override
    public void requestPartHead(String brandId, String seriesId, String modelId, String colorId, final String positionType) {
        TreeMap<String, Object> params = new TreeMap<>();
        put(params, "brand_id", brandId);
        put(params, "series_id", seriesId);
        put(params, "model_id", modelId);
        put(params, "color_id", colorId);
        HttpRequest.post(host(), ApiUrls.PIC_PART_HEAD, params, call(VehiclePartHeadEntity.class, (result, msg) -> {
            if (result == null) result = new VehiclePartHeadEntity();
            if (result.pic_header == null) result.pic_header = new ArrayList<>();
            // indexOf runs only after pic_header is known to be non-null, so its loop cannot hit a
            // null list.
            view.onHeadLoaded(indexOf(result, positionType), result);
        }));
    }

    /** The tab whose picture kind is the asked one; 0 when none is asked or none matches. */
    static int indexOf(VehiclePartHeadEntity head, String positionType) {
        // For example, with tabs of position types "1", "3" and "5", asking for "3" returns 1.
        // Asking for "7", or asking with an empty value, returns 0, the first tab. If two tabs
        // match, the first one wins.
        if (!TextUtils.isEmpty(positionType)) {
            for (int i = 0; i < head.pic_header.size(); i++) {
                // positionType is known to be non-empty here, so calling equals on it copes with a
                // tab whose position_type is null.
                if (positionType.equals(head.pic_header.get(i).position_type)) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void requestAskPriceUrl(String seriesId, String modelId) {
        TreeMap<String, Object> params = new TreeMap<>();
        put(params, "series_id", seriesId);
        put(params, "model_id", modelId);
        AppConfig.CityInfo city = CityManager.getInstance().getCurrentCity();
        // With no current city, city_id is simply not sent.
        if (city != null) put(params, "city_id", city.cityid);
        HttpRequest.post(null, ApiUrls.PIC_ASK_PRICE, params, new SimpleHttpCallback<Map<String, String>>() {
            @Override
            protected void onData(int code, Map<String, String> result, String msg) throws Exception {
                // A null map, or a map with no "url" entry, gives the screen "".
                if (view != null) view.onUrlReceived(result == null || result.get("url") == null ? "" : result.get("url"));
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // A server-side rejection gives the screen ""; transport errors are left to
                // SimpleHttpCallback's default handling.
                if (view != null) view.onUrlReceived("");
            }
        });
    }

    private static void put(TreeMap<String, Object> params, String key, String value) {
        // TextUtils.isEmpty is true for both null and "", so neither value becomes a key.
        if (!TextUtils.isEmpty(value)) params.put(key, value);
    }
}

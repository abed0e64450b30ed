/*
 * Requests one page of a car's part pictures, filtered by position type, brand, series, model and
 * colour. The screen gets back the requested page number with the result. A null result, or a null
 * data list, is replaced with empty ones, so onPicListLoaded always gets non-null data. Failures
 * that reach onFailed go to showMessage.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.dbm.contract.VehicleImageContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.search.VehiclePartFeedEntity;

import java.util.TreeMap;

/** PART_PICS: position_type, page, page_size, brandid, seriesid, modelid, colorid -> {data:[{show_id, type, pic}]}. */
public class VehicleImagePresenterImpl extends BasePresenter<VehicleImageContract.VehicleImageView>
        implements VehicleImageContract.VehicleImagePresenter {

    public VehicleImagePresenterImpl(VehicleImageContract.VehicleImageView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.showMessage(code, msg);
    }

    @Override
    public void loadPicList(String positionType, final int page, int pageSize, String brandId, String seriesId,
                            String modelId, String colorId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("position_type", nullToEmpty(positionType));
        // Page and page size are sent as decimal strings. For example, page 2 with size 20 sends
        // "2" and "20".
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        params.put("brandid", nullToEmpty(brandId));
        params.put("seriesid", nullToEmpty(seriesId));
        params.put("modelid", nullToEmpty(modelId));
        params.put("colorid", nullToEmpty(colorId));
        HttpRequest.post(host(), ApiUrls.PART_PICS, params, call(VehiclePartFeedEntity.class, (result, msg) -> {
            // The replacement happens before the view call, so the view never has to check for
            // null.
            VehiclePartFeedEntity entity = result == null ? new VehiclePartFeedEntity() : result;
            if (entity.data == null) entity.data = new java.util.ArrayList<>();
            // The page passed back is the one requested, which lets the screen match the reply to
            // its request.
            view.onPicListLoaded(page, entity);
        }));
    }
}

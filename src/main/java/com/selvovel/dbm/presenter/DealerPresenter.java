/*
 * Loads a dealer promotion head and a paged dealer-car list for a city and an optional brand,
 * series and model filter. Each request rebuilds its values from fields, so setCityId and
 * setFilter must run before a load to take effect. loadData sends two posts at once: the head with
 * no host, and the first page with the screen as host when the screen is an HttpError. refresh and
 * load repeat the first page with the given host, and loadMore asks for page + 1 without one.
 * Every outcome of a list request ends with onRequestFinished.
 */
package com.selvovel.dbm.presenter;

import android.text.TextUtils;

import com.selvovel.HttpError;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.contract.PromotionDealerContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.DealerCarInfoEntity;
import com.selvovel.dbm.model.entity.PromotionDealerEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Promoted dealer cars of a brand / series / model in a city: loadData asks for the head and the
 * first page, refresh / load for the first page again, loadMore for the next page.
 */
public class DealerPresenter {

    private PromotionDealerContract.DealerInfoListener view;
    private String cityId, brandId, seriesId, modelId;
    /**
     * The last page that brought rows; it starts at 1, so the first loadMore asks for page 2.
     */
    private int page = 1;

    public DealerPresenter(PromotionDealerContract.DealerInfoListener view) {
        this.view = view;
    }

    public void attachView(PromotionDealerContract.DealerInfoListener view) {
        this.view = view;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setFilter(String brandId, String seriesId, String modelId) {
        this.brandId = brandId;
        this.seriesId = seriesId;
        this.modelId = modelId;
    }

    /** The head and the first page, showing the screen's loading state. */
    public void loadData() {
        HttpError host = view instanceof HttpError ? (HttpError) view : null;
        // The head post overrides no failure callbacks, so failures take SimpleHttpCallback's
        // defaults, and a null head is dropped.
        HttpRequest.post(null, ApiUrls.PROMOTION_DEALER_INFO, params(), new SimpleHttpCallback<DealerCarInfoEntity>() {
            @Override
            protected void onData(int code, DealerCarInfoEntity result, String msg) {
                if (view != null && result != null) {
                    view.onDealerInfoLoaded(result);
                }
            }
        });
        loadPage(host, 1);
    }

    public void refresh(ApiError error) {
        loadPage(error, 1);
    }

    public void load(ApiError error) {
        loadPage(error, 1);
    }

    /**
     * If the next page fails or comes back empty, page keeps its value, so the next call asks for
     * the same page again.
     */
    public void loadMore() {
        loadPage(null, page + 1);
    }

    private Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        // Empty or null filter values are left out rather than sent blank.
        if (!TextUtils.isEmpty(cityId)) params.put("city_id", cityId);
        if (!TextUtils.isEmpty(brandId)) params.put("brand_id", brandId);
        if (!TextUtils.isEmpty(seriesId)) params.put("series_id", seriesId);
        if (!TextUtils.isEmpty(modelId)) params.put("mode_id", modelId);
        return params;
    }

    private void loadPage(HttpError host, final int requestPage) {
        Map<String, Object> params = params();
        params.put("page", String.valueOf(requestPage));
        HttpRequest.post(host, ApiUrls.PROMOTION_DEALER_LIST, params, new SimpleHttpCallback<PromotionDealerEntity>() {
            @Override
            protected void onData(int code, PromotionDealerEntity result, String msg) {
                if (view == null) {
                    return;
                }
                // Only a page with rows moves the cursor: page 3 with rows sets page to 3, and an
                // empty page 4 then leaves it at 3.
                if (result != null && result.list != null && !result.list.isEmpty()) {
                    page = requestPage;
                }
                // The flag is false for a first page (loadData, refresh, load) and true for
                // loadMore pages; result may be null here.
                view.onDealerListLoaded(result, requestPage > 1);
                view.onRequestFinished();
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                super.onCodeFalse(error, code, msg, data);
                if (view != null) view.onRequestFinished();
            }

            @Override
            public void onError(HttpError error, int type) {
                super.onError(error, type);
                if (view != null) view.onRequestFinished();
            }
        });
    }
}

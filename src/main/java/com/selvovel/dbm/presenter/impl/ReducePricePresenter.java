/*
 * Builds the discounted-car list request from filters kept in fields and fetches one page at a
 * time on top of PagedCityPresenter. The setters only change stored state; nothing is fetched
 * until load runs, and each load reuses whatever filters were set last. The stored page moves only
 * when a page brings rows, and the view is told whether the answer is page 1.
 */
package com.selvovel.dbm.presenter.impl;

import android.text.TextUtils;

import com.selvovel.HttpError;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.contract.ReducePriceContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.BrandFiltedEntity;
import com.selvovel.dbm.model.entity.response.ReducePriceEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages of discounted cars in a city, filtered by model or brand/series, promotion type, price
 * range and car type, in the chosen order. refresh / loadInitial ask for page 1, loadMore for the
 * next.
 */
public class ReducePricePresenter extends PagedCityPresenter<ReducePriceContract.ReducePriceView> {

    /**
     * Picks the request's type: "list" while the sort bar is shown, "model" otherwise.
     */
    private boolean showSortBar = true;
    /**
     * Each of these filters is left out of the request while null or empty.
     */
    private String modelId, sortType, promotionType, carType, priceLow, priceHigh;
    private BrandFiltedEntity brandFilter;

    public ReducePricePresenter(ReducePriceContract.ReducePriceView view) {
        super(view);
    }

    public void setShowSortBar(boolean showSortBar) {
        this.showSortBar = showSortBar;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setBrandFilter(BrandFiltedEntity brandFilter) {
        this.brandFilter = brandFilter;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /** "0" any, "1" price cut, "2" hot models, "3" trade-in. */
    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setPriceRange(String low, String high) {
        this.priceLow = low;
        this.priceHigh = high;
    }

    /**
     * Always asks for page 1, which the view is told is a first page.
     */
    public void loadInitial(ApiError error) {
        load(error, 1);
    }

    @Override
    protected void load(HttpError host, final int requestPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        params.put("type", showSortBar ? "list" : "model");
        if (!TextUtils.isEmpty(cityId)) params.put("city_id", cityId);
        if (!TextUtils.isEmpty(modelId)) params.put("mode_id", modelId);
        if (brandFilter != null) {
            if (!TextUtils.isEmpty(brandFilter.pinPaiId)) params.put("brand_id", brandFilter.pinPaiId);
            if (!TextUtils.isEmpty(brandFilter.chexiId)) params.put("series_id", brandFilter.chexiId);
        }
        if (!TextUtils.isEmpty(sortType)) params.put("sort", sortType);
        // "0" stands for any promotion, so it is left out rather than sent.
        if (!TextUtils.isEmpty(promotionType) && !"0".equals(promotionType)) params.put("promotion_type", promotionType);
        if (!TextUtils.isEmpty(carType)) params.put("car_type", carType);
        // An empty or "0" bound counts as open. Example: low "10", high "0" gives price_range
        // "10-"; low "" and high "20" gives "-20"; with both open no price_range is sent.
        boolean noLow = TextUtils.isEmpty(priceLow) || "0".equals(priceLow);
        boolean noHigh = TextUtils.isEmpty(priceHigh) || "0".equals(priceHigh);
        if (!noLow || !noHigh) {
            params.put("price_range", (noLow ? "" : priceLow) + "-" + (noHigh ? "" : priceHigh));
        }
        HttpRequest.post(host, ApiUrls.REDUCE_PRICE_LIST, params, new SimpleHttpCallback<ReducePriceEntity>() {
            @Override
            protected void onData(int code, ReducePriceEntity result, String msg) {
                // A null answer is swapped for an empty entity so the view always gets an object.
                if (result == null) {
                    result = new ReducePriceEntity();
                }
                if (result.list != null && !result.list.isEmpty()) {
                    // The page counter only moves when rows came back, so an empty answer leaves
                    // it at the last page that had data.
                    page = requestPage;
                }
                // requestPage == 1 tells the view whether this answer starts the list.
                view.onDataLoaded(result, requestPage == 1);
                // onLoadFinished is called on success and on both failure paths, so the view's
                // loading state always ends.
                view.onLoadFinished();
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // super keeps the base callback's default failure handling before the loading
                // state is ended.
                super.onCodeFalse(error, code, msg, data);
                view.onLoadFinished();
            }

            @Override
            public void onError(HttpError error, int type) {
                super.onError(error, type);
                view.onLoadFinished();
            }
        });
    }
}

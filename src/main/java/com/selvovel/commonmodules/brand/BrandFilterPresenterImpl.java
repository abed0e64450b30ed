package com.selvovel.commonmodules.brand;

import android.text.TextUtils;

import com.selvovel.commonlibraries.router.impl.CommonLibModuleImpl;
import com.selvovel.commonlibraries.view.BaseStatusView;
import com.selvovel.commonmodules.router.impl.CommonModuleImpl;
import com.selvovel.commonmodules.util.AppContextHolder;
import com.selvovel.modules.bean.UrlBean;

import java.util.TreeMap;

public class BrandFilterPresenterImpl implements BrandFilterContract.BrandFilterPresenter {

    private BrandFilterContract.BrandFilterView view;

    public BrandFilterPresenterImpl(BrandFilterContract.BrandFilterView view) {
        this.view = view;
        // The presenter hands itself to the view during construction, so the view holds it as soon
        // as this constructor returns.
        view.onResult(this);
    }

    @Override
    public void execute() {

    }


    @Override
    public void requestAllBrands() {
        TreeMap<String, String> stringParams = CommonLibModuleImpl.getUtilsModule().getCommonParams();
        UrlBean urlBean = CommonModuleImpl.getInstance().getBrandListUrl();
        CommonLibModuleImpl.getHttpModule().request(AppContextHolder.context, urlBean, stringParams, new BaseStatusView() {
        });
    }

    @Override
    public void requestHotBrands() {
        TreeMap<String, String> stringParams = CommonLibModuleImpl.getUtilsModule().getHotBrandParams();
        UrlBean urlBean = CommonModuleImpl.getInstance().getHotBrandUrl();
        CommonLibModuleImpl.getHttpModule().request(AppContextHolder.context, urlBean, stringParams, new BaseStatusView() {
        });
    }

    /**
     * 获取筛选项品牌和车系条件下的车源数
     *
     * @param brandId 品牌id
     * @param serieid 车系id
     */
    @Override
    public void requestCarCount(String brandId, String serieid) {
        TreeMap<String, String> stringParams = CommonLibModuleImpl.getUtilsModule().getCommonParams();
        // "0" means no restriction. serieid is sent only together with a concrete brandid, so a
        // serie is never filtered without its brand.
        if (!"0".equals(brandId)) {
            stringParams.put("brandid", brandId);
            if (!"0".equals(serieid)) {
                stringParams.put("serieid", serieid);
            }
        }
        stringParams.put("onlycount", "1");
        // 添加地理位置信息
        if (!TextUtils.isEmpty(CommonModuleImpl.getInstance().getSearchCityId())) {
            stringParams.put("search_cityid", CommonModuleImpl.getInstance().getSearchCityId());
        }

        UrlBean pUrlBean = CommonModuleImpl.getInstance().getCarCountUrl();
        CommonLibModuleImpl.getHttpModule().request(AppContextHolder.context, pUrlBean, stringParams, new BaseStatusView() {
        });

    }

    /**
     * 获取筛选项品牌下的车系列表和车源数
     *
     * @param id 品牌id
     */
    @Override
    public void requestSeriesByBrand(String id) {
        TreeMap<String, String> mapParams = CommonLibModuleImpl.getUtilsModule().getCommonParams();
        mapParams.put("brandid", id);

        String filterType = view.getFilterType();

        // Only half_price_direct gets "half". Every other filter type, including null, gets
        // "fullprice".
        if ("half_price_direct".equals(filterType)) {
            mapParams.put("flag", "half");
        } else {
            mapParams.put("flag", "fullprice");
        }
        mapParams.put("showcounter", "1");
        // showmodel is requested only for these two seller filter types.
        if ("seller_car_collection".equals(filterType) || "c2b_seller_car".equals(filterType)) {
            mapParams.put("showmodel", "1");
        }

        UrlBean urlBean = CommonModuleImpl.getInstance().getSerieListUrl();
        CommonLibModuleImpl.getHttpModule().request(AppContextHolder.context, urlBean, mapParams, new BaseStatusView() {
        });
    }
}

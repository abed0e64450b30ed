/*
 * Fetches brand, hot-brand, series and car-count data through the shared HTTP module and hands the
 * parsed lists to the view it was built with. Each request starts from a parameter map supplied by
 * the utils module and adds its own keys. On a successful answer, parseList reads the "data"
 * array. Brand and series lists then get the extra "unlimited" and title rows that the list
 * adapters expect before they reach the view. Hot brands go through unchanged.
 */
package com.selvovel.commonmodules.brand;

import android.text.TextUtils;

import com.selvovel.commonlibraries.router.impl.CommonLibModuleImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovel.commonlibraries.view.BaseStatusView;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.Serie;
import com.selvovel.commonmodules.router.impl.CommonModuleImpl;
import com.selvovel.commonmodules.util.AppContextHolder;
import com.selvovel.modules.bean.UrlBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.TreeMap;

public class BrandFilterPresenterImpl implements BrandFilterContract.BrandFilterPresenter {

    private BrandFilterContract.BrandFilterView view;

    /**
     * Registers itself with the view at once through onResult, so the view holds its presenter
     * before the constructor returns and can call the request methods.
     */
    public BrandFilterPresenterImpl(BrandFilterContract.BrandFilterView view) {
        this.view = view;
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
            @Override
            public void onSuccess(String result, boolean success, String message, int errorcode) {
                // Only a successful answer reaches showBrands; on failure the view is not called
                // and keeps whatever list it already shows.
                if (success) {
                    view.showBrands(groupBrands(BrandFilterPresenterImpl.<Brand>parseList(result, new TypeToken<ArrayList<Brand>>() {
                    }.getType())));
                }
            }
        });
    }

    @Override
    public void requestHotBrands() {
        // Hot brands start from getHotBrandParams rather than the common parameters, and the
        // parsed list is shown as is, without grouping or extra rows.
        TreeMap<String, String> stringParams = CommonLibModuleImpl.getUtilsModule().getHotBrandParams();
        UrlBean urlBean = CommonModuleImpl.getInstance().getHotBrandUrl();
        CommonLibModuleImpl.getHttpModule().request(AppContextHolder.context, urlBean, stringParams, new BaseStatusView() {
            @Override
            public void onSuccess(String result, boolean success, String message, int errorcode) {
                if (success) {
                    view.showHotBrands(BrandFilterPresenterImpl.<Brand>parseList(result, new TypeToken<ArrayList<Brand>>() {
                    }.getType()));
                }
            }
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
        // A brandId of "0" means no brand, so neither id is sent, and a serie id is only sent
        // under a real brand. For example, ("0", "12") sends neither key and ("5", "0") sends only
        // brandid=5.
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
        // This anonymous BaseStatusView overrides no method, so nothing in this class reads the
        // returned count.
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

        // Only "half_price_direct" gives flag=half; any other filter type, null included, gives
        // fullprice. showmodel is added only for the two seller filter types.
        if ("half_price_direct".equals(filterType)) {
            mapParams.put("flag", "half");
        } else {
            mapParams.put("flag", "fullprice");
        }
        mapParams.put("showcounter", "1");
        if ("seller_car_collection".equals(filterType) || "c2b_seller_car".equals(filterType)) {
            mapParams.put("showmodel", "1");
        }

        UrlBean urlBean = CommonModuleImpl.getInstance().getSerieListUrl();
        CommonLibModuleImpl.getHttpModule().request(AppContextHolder.context, urlBean, mapParams, new BaseStatusView() {
            @Override
            public void onSuccess(String result, boolean success, String message, int errorcode) {
                if (success) {
                    ArrayList<Serie> series = BrandFilterPresenterImpl.<Serie>parseList(result, new TypeToken<ArrayList<Serie>>() {
                    }.getType());
                    // Both extra rows are inserted at index 0, title first. The final order is
                    // therefore the "不限车系" row (serieid "0"), the "全部车系" title row (itemType 1),
                    // then the parsed series. An empty answer still gives the view these two rows.
                    Serie all = new Serie();
                    all.setSerieid("0");
                    all.setSeriename("不限车系");
                    Serie title = new Serie();
                    title.setSeriename("全部车系");
                    title.setItemType(1);
                    series.add(0, title);
                    series.add(0, all);
                    view.showSeries(series);
                }
            }
        });
    }

    /**
     * The "data" array of an answer, or an empty list when there is none (the city list reads its answer so too).
     */
    public static <T> ArrayList<T> parseList(String result, Type type) {
        try {
            // optJSONArray returns null when "data" is missing or not an array, so such answers
            // end in a new empty list, as does a Gson result of null. Malformed JSON raises
            // JSONException, which is printed and also yields an empty list.
            JSONArray data = new JSONObject(result).optJSONArray("data");
            if (data != null) {
                ArrayList<T> list = new Gson().fromJson(data.toString(), type);
                if (list != null) {
                    return list;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Brands sorted by the first letter of their pinyin, a title row before each letter, and a
     * "不限品牌" row first.
     */
    private static ArrayList<Brand> groupBrands(ArrayList<Brand> brands) {
        // The TreeMap keeps keys in natural String order, so groups come out sorted, and "#"
        // (character code 35) sorts before any upper-case letter.
        TreeMap<String, ArrayList<Brand>> byLetter = new TreeMap<>();
        for (Brand brand : brands) {
            String name = brand.getBrandename();
            // Brands are bucketed by the first character of brandename, upper-cased. For example,
            // brandenames "audi", "BMW" and "" give the keys "A", "B" and "#".
            String letter = TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase();
            if (!byLetter.containsKey(letter)) {
                byLetter.put(letter, new ArrayList<Brand>());
            }
            byLetter.get(letter).add(brand);
        }
        // The "不限品牌" row with brandid "0" always comes first, so an empty input list yields just
        // this one row.
        ArrayList<Brand> rows = new ArrayList<>();
        Brand all = new Brand();
        all.setBrandid("0");
        all.setBrandname("不限品牌");
        all.setBrandename("--");
        all.setBrandimg("");
        rows.add(all);
        for (String letter : byLetter.keySet()) {
            Brand title = new Brand();
            title.setBrandename(letter);
            // itemType 0 marks a section title whose brandename is the letter; brand rows keep
            // whatever itemType Gson gave them.
            title.itemType = 0;
            rows.add(title);
            rows.addAll(byLetter.get(letter));
        }
        return rows;
    }
}

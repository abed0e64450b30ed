/*
 * Lets the user choose a brand and, when requested, a series. onPanelReady reads the launch
 * options and posts for the brand list. onBrandPicked either returns at once or posts for that
 * brand's series, and onSeriesBound returns the clicked series. Both responses arrive as maps from
 * a group key to entries and are flattened into lists where a header row comes before each group's
 * entries. The result goes back through setResult and the activity finishes.
 */
package com.selvovel.baserent.brand;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selvovel.HttpError;
import com.selvovel.activitys.brand.BrandBaseActivity;
import com.selvovel.activitys.brand.BrandEntity;
import com.selvovel.activitys.brand.BrandListView;
import com.selvovel.activitys.brand.SeriesEntity;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌（车系）选择。
 * 启动参数（见 ActivityLauncher.startBrandSelectFull）：brandid 当前品牌，all_brands 是否列出全部品牌，
 * has_series 是否继续选车系，series_open 是否直接展开当前品牌的车系，cartype 1 新车 2 二手车。
 * 返回：RESULT_OK，"brand" 为 CarBrand，"backtime" 为选择时间。
 */
public class BrandSelectActivity extends BrandBaseActivity {

    /**
     * These fields are filled from the launching intent in onPanelReady and reused for the series
     * request, so they keep the launch values for the activity's whole life.
     */
    private String currentBrandId;
    private boolean allBrands;
    private boolean hasSeries;
    private boolean seriesOpen;
    private int carType;

    @Override
    public void onPanelReady(final BrandListView brandListView) {
        Intent intent = getIntent();
        currentBrandId = intent.getStringExtra("brandid");
        allBrands = intent.getBooleanExtra("all_brands", false);
        hasSeries = intent.getBooleanExtra("has_series", false);
        seriesOpen = intent.getBooleanExtra("series_open", false);
        // Without a "cartype" extra, the lists default to new cars (1).
        carType = intent.getIntExtra("cartype", 1);

        Map<String, Object> params = new HashMap<>();
        // Values are sent as strings, with all_brands encoded as "1" or "0".
        params.put("cartype", String.valueOf(carType));
        params.put("all_brands", allBrands ? "1" : "0");
        HttpRequest.post(null, ApiUrls.BRAND_LIST_URL, params,
                new SimpleHttpCallback<LinkedHashMap<String, ArrayList<BrandEntity>>>() {
                    @Override
                    protected void onData(int code, LinkedHashMap<String, ArrayList<BrandEntity>> data, String msg) throws Exception {
                        List<BrandEntity> brands = new ArrayList<>();
                        BrandEntity current = null;
                        if (data != null) {
                            // 每个字母一个标题行，后面是该字母下的品牌
                            for (Map.Entry<String, ArrayList<BrandEntity>> entry : data.entrySet()) {
                                // The map key becomes a header row and is copied into each brand's
                                // litter field. LinkedHashMap keeps the server's group order: for
                                // example, key "B" with brands 12 and 15 flattens to [header B,
                                // 12, 15].
                                brands.add(new BrandEntity(entry.getKey()));
                                if (entry.getValue() != null) {
                                    for (BrandEntity brand : entry.getValue()) {
                                        brand.litter = entry.getKey();
                                        brands.add(brand);
                                        // A brand matches the current one by id; if the id repeats
                                        // across groups, the last match wins.
                                        if (!TextUtils.isEmpty(currentBrandId) && currentBrandId.equals(brand.getBrandid())) {
                                            current = brand;
                                        }
                                    }
                                }
                            }
                        }
                        // 只有要求直接展开车系时才带上当前品牌（会打开车系菜单）
                        brandListView.showBrands(brands, seriesOpen ? current : null);
                    }

                    @Override
                    public void onError(HttpError error, int type) {
                        // Keeps the base callback's error handling and adds a toast after it.
                        super.onError(error, type);
                        ToastUtils.showToast("品牌加载失败");
                    }
                });
    }

    @Override
    public void onBrandPicked(final BrandEntity brand, final BrandListView brandListView) {
        // When the caller did not ask for series, picking a brand ends the activity with no
        // series.
        if (!hasSeries) {
            returnResult(brand, null);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cartype", String.valueOf(carType));
        // The series request repeats cartype and all_brands from launch, alongside the picked
        // brand id.
        params.put("brand_id", brand.getBrandid());
        params.put("all_brands", allBrands ? "1" : "0");
        HttpRequest.post(null, ApiUrls.SERIES_LIST_URL, params,
                new SimpleHttpCallback<LinkedHashMap<String, ArrayList<SeriesEntity>>>() {
                    @Override
                    protected void onData(int code, LinkedHashMap<String, ArrayList<SeriesEntity>> data, String msg) throws Exception {
                        // 品牌已切换时丢弃旧的车系结果
                        if (brand != seriesAdapter.getBrand()) {
                            // The check compares by reference with the brand the series adapter
                            // now holds, so a response for an earlier pick is dropped once the
                            // user has moved on.
                            return;
                        }
                        List<SeriesEntity> series = new ArrayList<>();
                        if (data != null) {
                            // 每个厂商一个标题行，后面是它的车系
                            for (Map.Entry<String, ArrayList<SeriesEntity>> entry : data.entrySet()) {
                                // Headers here carry only the key; unlike brands, series entries
                                // get no group field set.
                                series.add(new SeriesEntity(entry.getKey()));
                                if (entry.getValue() != null) {
                                    series.addAll(entry.getValue());
                                }
                            }
                        }
                        brandListView.showBrandSeries(brand, series, null);
                    }
                });
    }

    @Override
    public void onSeriesBound(ViewHolder vh, BrandEntity brand, SeriesEntity series, int selectMode) {
        // selectMode 0 是点击，1 是列表预选中的绑定
        if (selectMode == 0 && brand != null) {
            // Only clicks (selectMode 0) finish the activity, so binding a preselected row returns
            // no result.
            returnResult(brand, series);
        }
    }

    @Override
    public void loadBrandImage(ImageView target, String url) {
        ImageLoader.getInstance().loadImage(this, target, url);
    }

    private void returnResult(BrandEntity brand, SeriesEntity series) {
        // With no series, the result's seriesId and seriesName are null, which marks a brand-only
        // choice.
        CarBrand carBrand = new CarBrand(brand.getBrandid(), brand.getBrandname(),
                series == null ? null : series.getSerieid(), series == null ? null : series.getSeriename());
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra("brand", carBrand)
                .putExtra("backtime", System.currentTimeMillis()));
        finish();
    }
}

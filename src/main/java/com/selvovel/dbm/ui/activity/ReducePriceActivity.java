/*
 * Shows a paged list of discounted cars for the current city, with a bar of tabs that sort and
 * filter that list. The presenter holds the query state: every filter or sort choice is pushed
 * into it with a setter and followed by a refresh, and results come back through onDataLoaded and
 * onLoadFinished. City changes reach the activity through a CityManager listener that is added in
 * afterInjectView and removed in onDestroy. A separate car-type config request fills carTypeInfo,
 * which supplies the sort options and the car-type popup. Taps on a car open web pages or look up
 * a dealer phone number, and each action is tracked in a way that depends on the "from" intent
 * extra.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.common.AppResources;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.JsonHelper;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.contract.ReducePriceContract;
import com.selvovel.dbm.presenter.impl.ReducePricePresenter;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleCacheCallback;
import com.selvovel.dbm.http.SimpleFastCallback;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.NameValueEntity;
import com.selvovel.dbm.model.entity.BrandFiltedEntity;
import com.selvovel.dbm.model.entity.response.ReducePriceEntity;
import com.selvovel.dbm.model.entity.response.newcar.NewcarMarketCartypeEntity;
import com.selvovel.dbm.ui.adapter.ReducePriceAdapter;
import com.selvovel.dbm.ui.view.CarTypePopup;
import com.selvovel.dbm.ui.view.PopupCallbacks;
import com.selvovel.dbm.ui.view.PriceFilterPopup;
import com.selvovel.dbm.ui.view.SortBarLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.usedcar.view.PriceFormatter;
import com.selvovel.dbm.utils.PermissionUtils;
import com.selvovel.dbm.utils.PopupUtils;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * The tracing interface and the lifecycle overrides at the end only add tracing hooks around the
 * normal Activity callbacks.
 */
@NBSInstrumented
public class ReducePriceActivity extends BaseActivity implements ReducePriceContract.ReducePriceView, CityManager.CityChangeListener, TraceFieldInterface {
    private static JsonHelper appContext = JsonHelper.getInstance();
    TextView titleView;
    View dividerView;
    Button cityButton;
    SortBarLayout sortBar;
    SwipeRefreshLayout refreshLayout;
    LoadMoreRecyclerView recyclerView;
    LinearLayout emptyLayout;
    TextView emptyText;
    private ReducePriceAdapter carAdapter;
    private ReducePricePresenter presenter;
    private final int initialPage = 1;

    // popups
    private PriceFilterPopup priceFilterPopup;
    private CarTypePopup carTypePopup;
    /**
     * Set asynchronously by loadCarTypes and null until that request succeeds. The sort callback
     * and createCarTypePopup both check it for null before use.
     */
    public NewcarMarketCartypeEntity carTypeInfo;

    /**
     * Chooses between the four-tab and two-tab sort bar, and between the two empty-list messages.
     */
    private boolean showSortBar;
    private String modelId,brandId,seriesId;
    /**
     * Value of the "from" extra ("home", "model" or "series"). It only selects which statistics
     * event is sent and has no effect on the data that is loaded.
     */
    private String fromSource;

    @Override
    public void injectView(View rootView) {
        // The title bar views come from a shared layout: btn_right is used as the city picker and
        // btn_back closes the screen. Both route to onClick.
        titleView = (TextView) rootView.findViewById(AppResources.Id.tv_title);
        dividerView = rootView.findViewById(AppResources.Id.view_line);
        cityButton = (Button) rootView.findViewById(AppResources.Id.btn_right);
        cityButton.setTextColor(ContextCompat.getColor(getContext(), AppResources.Colors.button_text));
        View btn_back = rootView.findViewById(AppResources.Id.btn_back);
        sortBar = (SortBarLayout) rootView.findViewById(AppResources.Id.sortlayout);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(AppResources.Id.reduceRefresh);
        recyclerView = (LoadMoreRecyclerView) rootView.findViewById(AppResources.Id.reduceRecycler);
        emptyLayout = (LinearLayout) rootView.findViewById(AppResources.Id.llNoData);
        emptyText = (TextView) rootView.findViewById(AppResources.Id.tv_empty);
        btn_back.setOnClickListener(this);
        cityButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return AppResources.Layout.activity_reduceprice;
    }

    @Override
    public void afterInjectView(View rootView) {
        // Read once here for the initial label and presenter city. Later changes arrive through
        // onCityChanged instead.
        AppConfig.CityInfo currentCity = CityManager.getInstance().getCurrentCity();

        Intent intent = getIntent();
        // When the extra is absent, showSortBar defaults to true, so the four-tab bar and its
        // empty message are used.
        showSortBar = intent.getBooleanExtra("showSortBar", true);
        modelId = intent.getStringExtra("modelid");
        brandId = intent.getStringExtra("brandid");
        seriesId = intent.getStringExtra("seriesid");
        fromSource = getIntent().getStringExtra("from");

        dividerView.setVisibility(View.GONE);
        if (showSortBar)
            emptyText.setText("没有你想要的优惠车型");
        else
            emptyText.setText("暂无优惠信息");
        // initViews must run before the presenter is created, because it builds the adapter that
        // onDataLoaded later fills.
        initViews(currentCity);

        CityManager.getInstance().addCityChangeListener(this);

        presenter = new ReducePricePresenter(this);
        presenter.setShowSortBar(showSortBar);
        presenter.setCityId(currentCity.cityid);
        // Empty or null ids are not passed on, so the presenter's defaults stay in force for them.
        if (!TextUtils.isEmpty(modelId))
            presenter.setModelId(modelId);
        // A brand filter is built whenever either id is present. The other id may be null in that
        // entity.
        if (!TextUtils.isEmpty(brandId) || !TextUtils.isEmpty(seriesId))
        {
            BrandFiltedEntity brandFiltedEntity = new BrandFiltedEntity();
            brandFiltedEntity.pinPaiId=brandId;
            brandFiltedEntity.chexiId=seriesId;
            presenter.setBrandFilter(brandFiltedEntity);
        }
        // The list request is sent before the car-type config request. Sort options stay empty
        // until the config response arrives, even if the list is already shown.
        presenter.loadInitial(this);
        loadCarTypes();
    }

    private void initViews(AppConfig.CityInfo currentCity) {
        titleView.setText("优惠促销");
        cityButton.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        refreshLayout.setColorSchemeResources(AppResources.Colors.refresh_scheme, android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        cityButton.setText(currentCity.cityname);

        // The adapter starts with no items. onDataLoaded replaces or appends them.
        carAdapter = new ReducePriceAdapter(getContext(), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                final ReducePriceEntity.ReducePriceCar car = (ReducePriceEntity.ReducePriceCar) carAdapter.getItem(position);
                String targetUrl = car.preferential_url;
                // A car with no preferential_url does nothing on tap. Neither tracking nor
                // navigation happens.
                if (!TextUtils.isEmpty(targetUrl)) {
                    // The rank is one-based: a tap on position 0 is reported as rank "1".
                    if (TextUtils.equals("home",fromSource))
                        StatisticsTracker.getInstance().track("statistic/cutlist_list","name","blank","rank",String.valueOf(position+1),"type",car.promotion_type);
                    else if (TextUtils.equals("model",fromSource))
                        StatisticsTracker.getInstance().track("statistic/newcar_cutlist_list","name","blank","brand_id",car.brand_id,"series_id",car.series_id,"mode_id",car.mode_id);
                    else if (TextUtils.equals("series",fromSource))
                        StatisticsTracker.getInstance().track("statistic/series_cutlist_list_click", "brand_id", car.brand_id, "series_id", car.series_id, "mode_id", car.mode_id, "type", car.promotion_type);
                    Intent intent = new Intent(ReducePriceActivity.this, WebViewActivity.class);
                    intent.putExtra("url", targetUrl);
                    startActivity(intent);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        carAdapter.setOnCarActionListener(new ReducePriceAdapter.OnCarActionListener() {
            @Override
            public void onAskPrice(int position) {
                final ReducePriceEntity.ReducePriceCar car = (ReducePriceEntity.ReducePriceCar) carAdapter.getItem(position);
                // 咨询
                String targetUrl = car.enquiry_url;
                // Unlike a plain item tap, the ask-price event below is tracked even when there is
                // no enquiry_url to open.
                if (!TextUtils.isEmpty(targetUrl)) {
                    Intent intent = new Intent(ReducePriceActivity.this, WebViewActivity.class);
                    intent.putExtra("url", targetUrl);
                    startActivity(intent);
                }
                if (TextUtils.equals("home",fromSource))
                    StatisticsTracker.getInstance().track("statistic/cutlist_list","name","askprice","rank",String.valueOf(position+1),"type",car.promotion_type);
                else if (TextUtils.equals("model",fromSource))
                    StatisticsTracker.getInstance().track("statistic/newcar_cutlist_list","name","askprice","brand_id",car.brand_id,"series_id",car.series_id,"mode_id",car.mode_id);
                else if (TextUtils.equals("series",fromSource))
                    StatisticsTracker.getInstance().track("statistic/series_cutlist_list_askprice","brand_id",car.brand_id,"series_id",car.series_id,"mode_id",car.mode_id);
            }

            @Override
            public void onCall(final int position) {
                // 打电话
                final ReducePriceEntity.ReducePriceCar car = (ReducePriceEntity.ReducePriceCar) carAdapter.getItem(position);
                // The dealer's number is fetched from the server rather than stored on the item.
                // The request sends the dealer id, the model id and the current user id.
                String url = ApiUrls.DEALER_PHONE;
                TreeMap<String, Object> params = new TreeMap<>();
                params.put("fid", car.dealer_id);
                params.put("mode_id", car.mode_id);
                params.put("user_id", CityManager.getInstance().getUserId());
                // The TreeMap keeps the parameters in key order, which fixes the order in which
                // they are sent.
                HttpRequest.post(getContext(), url, params, new SimpleCacheCallback<String>() {
                    @Override
                    protected void onData(int code, String data, String api) throws Exception {
                        handlePhone(code, data, api);
                    }

                    protected void handlePhone(int code, String data, String api) throws Exception {
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
                        // optString gives an empty string when "tel" is missing, and that value is
                        // still tracked and passed to callPhone.
                        String tel = jsonObject.optString("tel");
                        if ("home".equals(fromSource))
                            StatisticsTracker.getInstance().track("statistic/cutlist_list_phone","num_400",tel);
                        else if ("model".equals(fromSource))
                            StatisticsTracker.getInstance().track("statistic/newcar_cutlist_list_phone","num_400",tel,"brand_id",car.brand_id,"series_id",car.series_id,"mode_id",car.mode_id);
                        else if ("series".equals(fromSource))
                            StatisticsTracker.getInstance().track("statistic/series_cutlist_list_phone","num_400",tel,"brand_id",car.brand_id,"series_id",car.series_id,"mode_id",car.mode_id);
                        // The call is placed only after the tracking event for the current source
                        // has been sent.
                        PermissionUtils.callPhone(ReducePriceActivity.this.getContext(),ReducePriceActivity.this.getContext(),tel);
                    }
                });

            }
        });

        // The four-tab bar gives sort, promotion type, price and car type. The two-tab bar gives
        // only sort and price.
        if (showSortBar)
            sortBar.setAdapter(new FourTabSortAdapter(this));
        else
            sortBar.setAdapter(new TwoTabSortAdapter(this));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes null as the ApiError argument, while filter changes pass
                // this activity.
                loadData(null);
            }

        });

        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging is handled by the presenter, which later reports the next page to
                // onDataLoaded with isRefresh false.
                presenter.loadMore();
            }
        });
    }


    /**
     * Backs the sort tab (index 0) in both bars. Its option list and values come from
     * carTypeInfo.sort_type.
     */
    SortBarLayout.SortItemCallback sortItemCallback = new SortBarLayout.SortItemCallback<NameValueEntity>() {
        @Override
        public List<NameValueEntity> getItems() {
            // The sort options come from the car-type config response. This list is empty until
            // loadCarTypes has set carTypeInfo.
            if (carTypeInfo == null)
                return Collections.emptyList();
            return carTypeInfo.sort_type;
        }


        @Override
        public String getItemName(NameValueEntity s) {
            return s.name;
        }

        @Override
        public void onItemSelected(int position, NameValueEntity s) {
            if (TextUtils.equals("home",fromSource))
                StatisticsTracker.getInstance().track("statistic/cutlist_list_sort","text",s.name,"from",getIntent().getStringExtra("from"));
            // The option's value, not its displayed name, is what the presenter sends as the sort
            // type.
            presenter.setSortType(s.value);
            loadData(ReducePriceActivity.this);
        }
    };

    /**
     * Backs the promotion-type tab. FourTabSortAdapter returns it for every index other than 0,
     * but indexes 2 and 3 open their own popups instead.
     */
    SortBarLayout.SortItemCallback filterItemCallback = new SortBarLayout.SortItemCallback<String>() {
        @Override
        public List<String> getItems() {
            return Arrays.asList("不限", "降价优惠", "超值置换", "热销车款");
        }

        @Override
        public String getItemName(String s) {
            return s;
        }

        @Override
        public void onItemSelected(int position, String s) {
            // Maps labels to codes: the first label gives "0", the second "1" and the third "3".
            // Any other label, including the fourth, falls through to "2".
            presenter.setPromotionType("不限".equals(s) ? "0" :
                    "降价优惠".equals(s) ? "1" : "超值置换".equals(s) ? "3" : "2")
            ;

            // Calls presenter.refresh directly with this activity. That is the same as what
            // loadData does.
            presenter.refresh(ReducePriceActivity.this);

            if (TextUtils.equals("home",fromSource))
                StatisticsTracker.getInstance().track("statistic/cutlist_list_filter","text",s);
        }
    };

    /**
     * Returns null until carTypeInfo and its car_type list are loaded. In that case the tab opens
     * nothing.
     */
    private CarTypePopup createCarTypePopup(final TextView target) {
        if (carTypeInfo == null || carTypeInfo.car_type == null)
            return null;
        // The popup and its listener are built only once. Later calls reuse the TextView captured
        // on the first call as the label to update.
        if (carTypePopup == null) {
            carTypePopup = new CarTypePopup(getContext(), carTypeInfo.car_type);
            carTypePopup.setCarTypeSelectListener(new CarTypePopup.CarTypeSelectListener() {
                @Override
                public void onCarTypeSelected(NewcarMarketCartypeEntity.NewCarType type) {
                    // The label shows the type's name, but the presenter receives its value code.
                    target.setText(type.name);
                    presenter.setCarType(type.value);
                    if ("home".equals(fromSource))
                        StatisticsTracker.getInstance().track("statistic/cutlist_list_type_filter","text",type.name);
                    loadData(ReducePriceActivity.this);
                }
            });
        }
        return carTypePopup;
    }

    private PriceFilterPopup createPricePopup(final TextView target) {
        // The price popup is cached in the same way as the car-type popup, so its listener keeps
        // the first target TextView it was given.
        if (priceFilterPopup == null) {
            priceFilterPopup = new PriceFilterPopup(getContext(), "");

            priceFilterPopup.setPriceFilterListener(new PriceFilterPopup.PriceFilterListener() {
                @Override
                public void onPriceSelected(String startPrice, String endPrice, String title) {
                    // The tab label and the tracked text are built separately from the same start
                    // and end prices: formatLabel for the label and formatRange for the event.
                    target.setText(PriceFormatter.formatLabel(startPrice, endPrice));
                    presenter.setPriceRange(startPrice, endPrice);
                    loadData(ReducePriceActivity.this);
                    if (TextUtils.equals("home",fromSource))
                        StatisticsTracker.getInstance().track("statistic/cutlist_list_price_filter","text",PriceFormatter.formatRange(startPrice, endPrice),"from",getIntent().getStringExtra("from"));
                }
            });

            priceFilterPopup.setOnPopupCloseListener(new PopupCallbacks.OnPopupCloseListener() {
                @Override
                public void onPopupClose() {
                    // The close event is tracked only for the "home" source. Closing without a
                    // selection triggers no reload.
                    if (TextUtils.equals("home",fromSource))
                        StatisticsTracker.getInstance().track("statistic/cutlist_list_price");
                }
            });
        }

        return priceFilterPopup;
    }

    public class FourTabSortAdapter extends SortBarLayout.SortBarAdapterBase {
        public FourTabSortAdapter(Context context) {
            super(context, new String[]{"排序", "优惠类型", "价格", "车型"});
        }

        @Override
        protected SortBarLayout.SortItemCallback getSortCallback(int index) {
            // Index 0 sorts and every other index uses the promotion-type list. createSortPopup
            // overrides indexes 2 and 3.
            return index == 0 ? sortItemCallback : filterItemCallback;
        }

        @Override
        public <T> PopupWindow createSortPopup(ViewGroup parent, TextView target, int index) {
            PopupWindow popupWindow = null;
            // The price popup is always created, so it is always shown. The car-type popup may be
            // null and is shown only when it exists.
            if (index == 2) {
                popupWindow = createPricePopup(target);
                PopupUtils.showBelow(popupWindow, parent, 0, 0);
            } else if (index == 3){
                popupWindow = createCarTypePopup(target);
                if (popupWindow != null)
                    PopupUtils.showBelow(popupWindow, parent, 0, 0);
            }
            else
                popupWindow = super.createSortPopup(parent, target, index);

            return popupWindow;
        }
    }

    public class TwoTabSortAdapter extends SortBarLayout.SortBarAdapterBase {
        public TwoTabSortAdapter(Context context) {
            super(context, new String[]{"排序", "价格"});
        }

        @Override
        protected SortBarLayout.SortItemCallback getSortCallback(int index) {
            // Both tabs map to the sort callback, but only index 0 uses it because index 1 is
            // replaced by the price popup.
            return sortItemCallback;
        }

        @Override
        public <T> PopupWindow createSortPopup(ViewGroup parent, TextView target, int index) {
            PopupWindow popupWindow = null;
            if (index == 1) {
                popupWindow = createPricePopup(target);
                PopupUtils.showBelow(popupWindow, parent, 0, 0);
            }
            // The base popup is used only when no price popup was made, which here means any index
            // other than 1.
            if (popupWindow == null)
                popupWindow = super.createSortPopup(parent, target, index);

            return popupWindow;
        }
    }

    /**
     * A thin wrapper that forwards the ApiError argument to presenter.refresh unchanged, so that
     * every reload path goes through one call.
     */
    private void loadData(ApiError error) {
        presenter.refresh(error);
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == AppResources.Id.btn_back) {
            onBackPressed();

        } else if (id == AppResources.Id.btn_right) {
            // The city tap is tracked per source with the screen's own ids, not a car's ids. The
            // "series" source records nothing here.
            if (TextUtils.equals("home",fromSource))
                StatisticsTracker.getInstance().track("statistic/cutlist_list","name","city","rank","","type","");
            else if (TextUtils.equals("model",fromSource))
                StatisticsTracker.getInstance().track("statistic/newcar_cutlist_list","name","city","brand_id",brandId,"series_id",seriesId,"mode_id",modelId);
            else if (TextUtils.equals("series",fromSource)){

            }
            // The new city is not applied here. It comes back through onCityChanged once
            // CityManager reports the change.
            CityManager.getInstance().chooseCity(getContext());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void loadCarTypes() {
        // Sent with no context and no parameters. The response is only stored, and nothing is
        // redrawn when it arrives.
        HttpRequest.post(null,ApiUrls.CAR_TYPE_CONFIG,null, new SimpleFastCallback<NewcarMarketCartypeEntity>() {
            @Override
            protected void onData(int code, NewcarMarketCartypeEntity data, String api) throws Exception {
                handleCarTypes(code,data,api);
            }
            protected void handleCarTypes(int code, NewcarMarketCartypeEntity data, String api) throws Exception {
                carTypeInfo=data;
            }
        });
    }


    @Override
    public void onLoadFinished() {
        // Guards against a callback arriving after the views are gone. Load-more is re-enabled and
        // the refresh spinner is stopped in both cases.
        if (recyclerView != null)
        {
            recyclerView.setLoadMoreEnabled(true);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDataLoaded(ReducePriceEntity data, boolean isRefresh) {

        // Results that arrive while the activity is finishing are ignored, so views that are being
        // torn down are not touched.
        if (!isFinishing())
        {
        if (isRefresh) {
            // A refresh resets the list's load state to 0 and replaces all items. A page load only
            // appends.
            recyclerView.setLoadState(0);
            carAdapter.setItems(data.list);
            refreshLayout.setRefreshing(false);
        } else {
            carAdapter.addItems(data.list);
        }
        // An empty or null page turns off load-more, and any non-empty page turns it back on.
        if (data.list == null || data.list.size() == 0)
            recyclerView.setLoadMoreEnabled(false);
        else
            recyclerView.setLoadMoreEnabled(true);

        // The empty view depends on the adapter's total count, not on this page. For example, if
        // page 2 returns nothing after 20 items, the list stays visible and only load-more is
        // turned off.
        if (carAdapter.getDataCount() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }}

    @Override
    public void onCityChanged(AppConfig.CityInfo oldCity, AppConfig.CityInfo newCity) {
        // The button label, the presenter's city and the data are all updated together, so the
        // list always matches the city shown.
        cityButton.setText(newCity.cityname);
        presenter.setCityId(newCity.cityid);
        loadData(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addCityChangeListener in afterInjectView, so the CityManager singleton no
        // longer calls this activity after it is destroyed.
        CityManager.getInstance().removeCityChangeListener(this);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts only after the base onCreate has run.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // In the remaining lifecycle overrides, the tracing hook runs before calling the
        // superclass.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the app-state monitor by class name, which lets it see
        // when this screen is in the foreground.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

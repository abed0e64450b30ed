/*
 * Lists promoted cars below a header that shows a DealerCarInfoEntity. The brand, series and model
 * ids from the intent and the current city go to a DealerPresenter. The presenter loads the data
 * and reports back through the listener methods here: onDealerInfoLoaded fills the header,
 * onDealerListLoaded replaces or appends the car rows, and onRequestFinished stops the refresh
 * spinner. The activity registers with CityManager in afterInjectView and unregisters in
 * onDestroy, so choosing another city in between reloads the list through the presenter. Taps on
 * rows open web pages or request a dealer phone number, and each tap records a statistics event.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.common.AppResources;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.contract.PromotionDealerContract;
import com.selvovel.dbm.presenter.DealerPresenter;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleCacheCallback;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.entity.DealerCarInfoEntity;
import com.selvovel.dbm.model.entity.PromotionDealerEntity;
import com.selvovel.dbm.model.entity.response.ReducePriceEntity;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.dbm.ui.adapter.DealerCarAdapter;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.viewholder.DealerViewHolder;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.PermissionUtils;

import org.json.JSONObject;

import java.util.TreeMap;

@NBSInstrumented
public class PromotionDealerActivity extends BaseActivity implements PromotionDealerContract.DealerInfoListener,
        CityManager.CityChangeListener {
    private TextView cityView;

    /**
     * Starts as CityManager's current city and is replaced in onCityChanged; its cityid is the
     * city the presenter is given.
     */
    private AppConfig.CityInfo selectedCity;
    private SwipeRefreshLayout refreshLayout;
    private LoadMoreRecyclerView recyclerView;
    private DealerCarAdapter dealerAdapter;
    /**
     * Wraps dealerAdapter so header rows come before the car rows. Recycler positions therefore
     * count the headers, while dealerAdapter indexes do not.
     */
    private HeaderWrapperAdapter headerAdapter;
    private DealerPresenter dealerPresenter;
    /**
     * Stays null until the first onDealerInfoLoaded, which adds it as the only header this
     * activity creates.
     */
    private DealerViewHolder headerViewHolder;

    private String brandId, seriesId, modelId;

    @Override
    public int getLayoutId() {
        return AppResources.Layout.activity_promodealer;
    }

    @Override
    public void injectView(View rootView) {
        TextView title = (TextView) findViewById(AppResources.Id.tvTitle);
        refreshLayout = (SwipeRefreshLayout) findViewById(AppResources.Id.prodealerRefresh);
        recyclerView = (LoadMoreRecyclerView) findViewById(AppResources.Id.prodealerRecycler);
        cityView = (TextView) findViewById(AppResources.Id.tvCity);

        title.setText("促销经销商");
    }

    @Override
    public void afterInjectView(View rootView) {
        dealerPresenter = new DealerPresenter(this);
        // Read before initViews, which puts this city's name on the city label.
        selectedCity = CityManager.getInstance().getCurrentCity();

        initViews();
        // Paired with removeListener in onDestroy.
        CityManager.getInstance().addListener(this);

        Intent intent = getIntent();

        brandId = intent.getStringExtra("brandid");
        seriesId = intent.getStringExtra("seriesid");
        modelId = intent.getStringExtra("modelid");
        // The city and the filter ids are set before loadData so the first request uses them.
        // getStringExtra returns null for any extra the caller left out.
        dealerPresenter.setCityId(selectedCity.cityid);
        dealerPresenter.setFilter(brandId, seriesId, modelId);
        dealerPresenter.loadData();
        dealerPresenter.attachView(this);
    }

    private void initViews() {
        findViewById(AppResources.Id.imgBtBack).setOnClickListener(this);
        cityView.setOnClickListener(this);

        // When the city has no name, the label falls back to a fixed city text.
        if (TextUtils.isEmpty(selectedCity.cityname)) {
            cityView.setText("北京");
        } else {
            cityView.setText(selectedCity.cityname);
        }
        // Starts with no data; rows arrive through onDealerListLoaded.
        dealerAdapter = new DealerCarAdapter(getActivity(), null);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The cast picks the refresh overload that takes an ApiError, and null passes no
                // error to it.
                dealerPresenter.refresh((ApiError) null);
            }
        });

        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                dealerPresenter.loadMore();
            }
        });

        dealerAdapter.setOnCarActionListener(new DealerCarAdapter.OnCarActionListener() {
            @Override
            public void onAskPriceClick(int position) {
                // This position is used as a dealerAdapter index without subtracting the header
                // count, unlike the item click below. The enquiry page opens only when the car has
                // an enquiry_url, but the askprice event is recorded either way.
                final ReducePriceEntity.ReducePriceCar car = (ReducePriceEntity.ReducePriceCar) dealerAdapter.getItem(position);

                if (!TextUtils.isEmpty(car.enquiry_url)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", car.enquiry_url);
                    startActivity(intent);
                }
                StatisticsTracker.getInstance().track("statistic/newcar_cutlist_list",
                        "name", "askprice", "type", car.promotion_type, "mode_id", car.mode_id);
            }

            @Override
            public void onPhoneClick(int position) {
                final ReducePriceEntity.ReducePriceCar car = (ReducePriceEntity.ReducePriceCar) dealerAdapter.getItem(position);
                // The phone number is fetched on each tap. The request names the car's dealer, the
                // model id from the intent and the current user.
                TreeMap<String, Object> params = new TreeMap<>();
                params.put("fid", car.dealer_id);
                params.put("mode_id", modelId);
                params.put("user_id", CityManager.getInstance().getUserId());

                HttpRequest.post(getActivity(), ApiUrls.DEALER_PHONE, params, new SimpleCacheCallback<String>() {
                    @Override
                    protected void onData(int status, String data, String message) throws Exception {
                        // The reply body is parsed as a JSON object, and optString returns an
                        // empty string when the tel key is missing. The phone event is recorded
                        // here, after the reply arrives, not at the moment of the tap.
                        JSONObject json = NBSJSONObjectInstrumentation.init(data);
                        String tel = json.optString("tel");
                        StatisticsTracker.getInstance().track("statistic/newcar_cutlist_list",
                                "name", "phone", "type", car.promotion_type, "mode_id", car.mode_id);
                        PermissionUtils.callPhone(getActivity(), getActivity(), tel);
                    }
                });
            }
        });

        dealerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The click position counts the header rows as well
                int headerCount = headerAdapter.getHeaderCount();
                // The click position counts the header rows, so with one header a click at
                // position 3 reads the car at dealerAdapter index 2.
                final ReducePriceEntity.ReducePriceCar car = (ReducePriceEntity.ReducePriceCar) dealerAdapter.getItem(position - headerCount);
                // Only a non-empty preferential_url opens a page, but the blank event is recorded
                // in every case.
                if (!TextUtils.isEmpty(car.preferential_url)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", car.preferential_url);
                    startActivity(intent);
                }
                StatisticsTracker.getInstance().track("statistic/newcar_cutlist_list",
                        "name", "blank", "type", car.promotion_type, "mode_id", car.mode_id);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        // The wrapper becomes the recycler's adapter, so headers can be added to it later without
        // replacing the adapter.
        headerAdapter = new HeaderWrapperAdapter(dealerAdapter);
        recyclerView.setAdapter(headerAdapter);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int clickId = v.getId();
        if (clickId == AppResources.Id.imgBtBack) {
            finish();
        } else if (clickId == AppResources.Id.tvCity) {
            // The chosen city comes back through onCityChanged, because this activity is
            // registered as a CityManager listener.
            CityManager.getInstance().chooseCity(getActivity());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onCityChanged(AppConfig.CityInfo oldCity, AppConfig.CityInfo newCity) {
        // Updates the label and the presenter's city, then reloads. The brand, series and model
        // filter is not set again here.
        selectedCity = newCity;
        cityView.setText(selectedCity.cityname);
        dealerPresenter.setCityId(newCity.cityid);
        dealerPresenter.load(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that CityManager stops calling back into this activity after it is
        // destroyed.
        CityManager.getInstance().removeListener(this);
    }


    @Override
    public void onRequestFinished() {
        // refreshLayout is null only before injectView has run.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            recyclerView.setHasMore(true);
        }
    }

    @Override
    public void onDealerListLoaded(PromotionDealerEntity listEntity, boolean isAppend) {
        // Replies that have no entity, or that arrive while the activity is finishing, are
        // dropped.
        if(listEntity==null||isFinishing()){
            return;
        }
        // A page with no rows stops further load-more calls, while any row keeps them going.
        if (ListUtils.size(listEntity.list) < 1) {
            recyclerView.setHasMore(false);
        } else {
            recyclerView.setHasMore(true);
        }
        refreshLayout.setRefreshing(false);

        // Appended pages add to the current rows; any other reply replaces all of them.
        if (isAppend) {
            dealerAdapter.appendData(listEntity.list);
        } else {
            dealerAdapter.setData(listEntity.list);
        }
    }

    @Override
    public void onDealerInfoLoaded(DealerCarInfoEntity dealerInfo) {
        // The first call inflates and adds the header, and later calls rebind that same header.
        // Scrolling to 0 brings the header into view.
        if (headerViewHolder == null) {
            View headerView = LayoutInflater.from(PromotionDealerActivity.this).inflate(AppResources.Layout.item_layout_prodealer, null);
            headerViewHolder = new DealerViewHolder(PromotionDealerActivity.this, headerView);
            headerAdapter.addHeader(headerViewHolder);
        }
        headerViewHolder.bind(dealerInfo);
        recyclerView.scrollToPosition(0);
    }

    /**
     * This override and the four after it only add tracing-agent calls around the normal lifecycle
     * steps.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

/*
 * Lists activity articles, filtered by the series, model and brand ids from the intent, by the
 * current city, and by a news type picked from a drop-down popup. injectView finds the views and
 * registers clicks. afterInjectView wires the presenter, adapter, popup and listeners, then loads
 * the first page. loadNews builds request parameters from the shared fields, and the presenter
 * answers through onEventListLoaded or onEventListFailed. A change of city or type resets page to
 * 1 and reloads. The activity subscribes to city changes in afterInjectView and unsubscribes in
 * onDestroy.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.common.AppResources;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.EventListContract;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.presenter.impl.EventListPresenterImpl;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.entity.EventListEntity;
import com.selvovel.dbm.ui.adapter.NewsListAdapter;
import com.selvovel.dbm.ui.view.popup.CityPopup;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.PopupUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动列表界面
 */
@NBSInstrumented
public class EventListActivity extends BaseActivity implements EventListContract.EventListView, CityManager.CityChangeListener, TraceFieldInterface {
    ImageView imgBack;
    TextView tvTitle;
    TextView tvCityName;
    RelativeLayout llTitleBar;
    LoadMoreRecyclerView eventRv;
    View emptyView;
    private NewsListAdapter adapter;
    private EventListContract.EventListPresenter presenter;

    /**
     * Next page number to request; it starts at 1 and only rises after a load returns items.
     */
    private int page = 1;
    private String seriesId, modelId, brandId;
    /**
     * Empty or null means no type filter; it is set when the user picks a type in the popup.
     */
    private String newsType;

    private CityPopup cityPopup;

    @Override
    public int getLayoutId() {
        return AppResources.Layout2.activity_event_list_layout;
    }

    @Override
    public void injectView(View v) {
        imgBack = (ImageView) v.findViewById(AppResources.Id.img_back);
        tvTitle = (TextView) v.findViewById(AppResources.Id.tv_title);
        tvCityName = (TextView) v.findViewById(AppResources.Id.tv_city_name);
        llTitleBar = (RelativeLayout) v.findViewById(AppResources.Id.ll_title_bar);
        eventRv = (LoadMoreRecyclerView) v.findViewById(AppResources.Id.event_rv);
        imgBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvCityName.setOnClickListener(this);
    }

    @Override
    public void afterInjectView(View v) {
        tvTitle.setText("全部活动");
        presenter = new EventListPresenterImpl(this);
        seriesId = getIntent().getStringExtra("seriesid");
        modelId = getIntent().getStringExtra("modelid");
        brandId = getIntent().getStringExtra("brandid");
        // Paired with removeCityChangeListener in onDestroy; without that removal CityManager
        // would keep calling this finished activity.
        CityManager.getInstance().addCityChangeListener((CityManager.CityChangeListener) this);
        adapter = new NewsListAdapter(getContext(), null);
        eventRv.setLayoutManager(new LinearLayoutManager(getContext()));
        eventRv.setAdapter(adapter);
        // The popup holds news types, which are filled in from news_type_list on each first-page
        // load; position 0 starts selected.
        cityPopup = new CityPopup(this, null);
        AppConfig.CityInfo city = CityManager.getInstance().getCityInfo();
        if (city != null)
            tvCityName.setText(city.cityname);
        cityPopup.setSelectedPosition(0);
        // Dismissing restores the down arrow on the title, undoing the up arrow set when the popup
        // is shown in onClick.
        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), AppResources.Drawable2.ic_drop_down), null);
            }
        });
        cityPopup.setOnNewsTypeSelectedListener(new CityPopup.OnNewsTypeSelectedListener() {
            @Override
            public void onNewsTypeSelected(EventListEntity.NewsTypeEntity typeEntity, int position) {
                // A new type restarts paging at 1, so the first-page branch of onEventListLoaded
                // replaces the list instead of appending.
                if (typeEntity != null) {
                    page = 1;
                    newsType = typeEntity.news_type_id;
                    tvTitle.setText(typeEntity.news_type_name);
                    loadNews();
                }
            }
        });
        eventRv.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNews();
            }
        });
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                EventListEntity.NewsListEntity newsListEntity = adapter.getItem(position);
                if (newsListEntity != null && !TextUtils.isEmpty(newsListEntity.detail_url)) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", newsListEntity.detail_url);
                    intent.putExtra("location", true);
                    startActivity(intent);
                }
                // rank is 1-based, so the first item (position 0) is reported as "1". It is
                // tracked even when the item has no detail URL.
                StatisticsTracker.getInstance().track("statistic/newcar_activity_list", "rank", String.valueOf(position + 1), "from", getIntent().getStringExtra("from"));
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        loadNews();
    }

    private void loadNews() {
        Map<String, String> params = new HashMap<>();
        // Only non-empty filters are sent. With page 2 and only brandId "b" set, the map is
        // {page:"2", brand_id:"b"}; the model id goes under the key "mode_id".
        params.put("page", "" + page);
        if (!TextUtils.isEmpty(seriesId)) {
            params.put("series_id", seriesId);
        }
        if (!TextUtils.isEmpty(brandId)) {
            params.put("brand_id", brandId);
        }
        if (!TextUtils.isEmpty(modelId)) {
            params.put("mode_id", modelId);
        }
        if (!TextUtils.isEmpty(newsType)) {
            params.put("news_type", newsType);
        }
        // The full-screen loading state shows only for page 1; later pages come through the list's
        // load-more.
        if (page == 1) {
            showLoading(0);
        }
        presenter.loadEventList(params);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == AppResources.Id.img_back) {
            this.onBackPressed();
        } else if (id == AppResources.Id.tv_city_name) {
            CityManager.getInstance().chooseCity(getContext());
        } else if (id == AppResources.Id.tv_title) {
            if (cityPopup != null && !cityPopup.isShowing()) {
                // The popup drops below the title bar, shifted down by half the screen density
                // truncated to an int: density 3.0 gives 1 pixel, density 1.0 gives 0.
                PopupUtils.showAsDropDown(cityPopup, llTitleBar, 0, (int) (Dimens.density * 0.5));
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), AppResources.Drawable2.ic_drop_up), null);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onCityChanged(AppConfig.CityInfo oldCity, AppConfig.CityInfo newCity) {
        // The list reloads from page 1 even when newCity is null; only the label update is
        // skipped.
        if (newCity != null) {
            tvCityName.setText(newCity.cityname);
        }
        page = 1;
        loadNews();
    }

    @Override
    protected void onDestroy() {
        CityManager.getInstance().removeCityChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onEventListFailed(int code, String msg) {
        // Load-more is re-enabled after any failure.
        eventRv.setLoadMoreEnabled(true);
        setLoadingVisible(false);
        // A 404 shows the not-found view. Other failures show the empty view only on page 1, so
        // items already loaded stay visible when a later page fails.
        if (code == 404) {
            showNotFoundView();
        } else {
            if (page == 1) {
                showEmptyView(true);
            }
        }
    }

    @Override
    public void onEventListLoaded(int newPage, final EventListEntity data) {
        // A null or empty news_list counts as no news.
        boolean hasNews = data.news_list != null && data.news_list.size() > 0;
        if (newPage == 1) {
            setLoadingVisible(false);
            eventRv.setLoadMoreEnabled(true);
            showEmptyView(!hasNews);
            if (hasNews) {
                // When no type has been chosen, the title shows the name of the first entry in
                // news_type_list.
                if (TextUtils.isEmpty(newsType)) {
                    tvTitle.setText(data.news_type_list.get(0).news_type_name);
                }
                adapter.setData(data.news_list);
            }
            cityPopup.setNewsTypes(data.news_type_list);
        } else {
            if (hasNews) {
                adapter.addData(data.news_list);
                eventRv.setLoadMoreEnabled(true);
            } else {
                // A later page that returns no items turns load-more off, which ends paging until
                // a reload.
                eventRv.setLoadMoreEnabled(false);
            }
        }
        // page advances only when items arrived: a first page with 10 items moves page to 2, and
        // the next onLoadMore requests page 2.
        if (hasNews)
            page++;

    }

    private void showEmptyView(boolean isShow) {
        if (isShow) {
            eventRv.setVisibility(View.GONE);
            if (emptyView == null) {
                // A ViewStub can be inflated only once, so the inflated view is kept in emptyView
                // and only toggled visible afterwards.
                emptyView = ((ViewStub) findViewById(AppResources.Id.vb_empty_data)).inflate();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            TextView tvEmptyDesc = (TextView) emptyView.findViewById(AppResources.Id.tvEmptyDesc);
            ImageView ivEmptyIcon = (ImageView) emptyView.findViewById(AppResources.Id.ivEmptyIcon);
            ivEmptyIcon.setImageResource(AppResources.Drawable2.empty_car);
            tvEmptyDesc.setText("暂无行情文章");

        } else {
            eventRv.setVisibility(View.VISIBLE);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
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

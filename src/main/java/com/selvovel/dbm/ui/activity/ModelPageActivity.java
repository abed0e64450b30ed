/*
 * Shows one car model's page: a header describing the model, a row of feature cards, and a paged,
 * sortable list of dealers, all rendered in a RecyclerView whose adapter is wrapped with header
 * views. Brand, series and model ids arrive as intent extras. loadPage turns them, the current
 * city and the chosen sort into request parameters for the presenter, which answers through
 * onHeaderLoaded, onDealersLoaded or onLoadError. Page 1 fetches both header and dealers and
 * rebuilds the list, while later pages only append dealers. A comparison ("PK") list kept in the
 * local database is toggled from the header, counted in a badge on the title bar, and re-read from
 * RxBus page events while this screen is paused.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.storage.orm.DbHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.BaseApp;
import com.selvovel.c.R;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.AppDelegate;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.ModelContract;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.ui.view.StickyHeaderHelper;
import com.selvovel.dbm.presenter.impl.ModelPagePresenter;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.CompareBean;
import com.selvovel.dbm.model.FranchiserInfo;
import com.selvovel.dbm.model.ModelPkBean;
import com.selvovel.dbm.model.SeriesHeadBean;
import com.selvovel.dbm.model.entity.PageEvent;
import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.FranchiserHeaderEntity;
import com.selvovel.dbm.model.entity.response.search.BrandCardEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.dbm.ui.adapter.DealerAdapter;
import com.selvovel.dbm.ui.view.BadgeView;
import com.selvovel.dbm.ui.view.PullToRefreshLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.viewholder.CardListViewHolder;
import com.selvovel.dbm.ui.viewholder.SeriesHeadViewHolder;
import com.selvovel.dbm.ui.viewholder.TabViewHolder;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.PkAnimationHelper;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements the refresh, click, presenter, city-change, pull and load-more listeners, so most UI
 * events come back into the methods below; the lifecycle overrides at the end report each
 * lifecycle step to a performance-tracing agent around the call to super.
 */
@NBSInstrumented
public class ModelPageActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ModelContract.View,
        CityManager.CityChangeListener, PullToRefreshLayout.OnPullListener,
        LoadMoreRecyclerView.OnLoadMoreListener, TraceFieldInterface {

    /**
     * View fields are assigned in injectView and stay null until it runs with the layout from
     * getLayoutId.
     */
    SwipeRefreshLayout swipeRefresh;

    LoadMoreRecyclerView recyclerView;

    View allLowLayout;

    ImageView backImage;

    ImageView shareImage;

    TextView titleView;

    TextView cityNameView;

    TabLayout sortTabLayout;

    ViewGroup cardTabContainer;

    ViewGroup tabContainer;

    ImageView pkImage;

    private FranchiserHeaderEntity headerEntity;
    /**
     * Cards of the latest header, replaced each time updateHeader runs.
     */
    private List<BrandCardEntity> cards;
    private ShareInfo shareInfo;
    /**
     * Pairs tabContainer with the sort tab holder's view; onDealersLoaded detaches it from the
     * RecyclerView and reattaches it on every page-1 reload.
     */
    private StickyHeaderHelper stickyHelper;
    /**
     * Created lazily by updatePkBadge on first use and attached to pkImage.
     */
    private BadgeView pkBadge;
    /**
     * Live only between onPause and the next onResume or onDestroy.
     */
    private Subscription eventSubscription;
    /**
     * Last result of reading all stored ModelPkBean rows; both updatePkBadge and refreshPkState
     * overwrite it.
     */
    private ArrayList<ModelPkBean> pkModels;
    /**
     * Whether the current modelId is in the stored PK list; decides whether a PK tap deletes or
     * inserts.
     */
    private boolean inPk;
    /**
     * Overlay for the PK fly animation, created on the first PK tap and reused for later taps.
     */
    private ViewGroup animationView;

    @Override
    public void injectView(View root) {
        swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swrefresh);
        recyclerView = (LoadMoreRecyclerView) root.findViewById(R.id.swipe_target);
        allLowLayout = root.findViewById(R.id.llAllLow);
        backImage = (ImageView) root.findViewById(R.id.img_back);
        shareImage = (ImageView) root.findViewById(R.id.img_share);
        titleView = (TextView) root.findViewById(R.id.tv_title);
        cityNameView = (TextView) root.findViewById(R.id.tv_city_name);
        sortTabLayout = (TabLayout) root.findViewById(R.id.sort);
        cardTabContainer = (ViewGroup) root.findViewById(R.id.card_tablayout);
        tabContainer = (ViewGroup) root.findViewById(R.id.ll_tab);
        pkImage = (ImageView) root.findViewById(R.id.img_pk);
        ((FrameLayout) root.findViewById(R.id.ll_title_pk)).setOnClickListener(ModelPageActivity.this);
        backImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        cityNameView.setOnClickListener(this);
        allLowLayout.setOnClickListener(this);
        // sharing is only offered when a share provider is available
        if (AppDelegate.getInstance().getShareProvider() == null) {
            shareImage.setVisibility(View.GONE);
        } else {
            shareImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_model_page;
    }

    /**
     * dealerAdapter renders dealerList; wrapperAdapter puts header holders (series head, then sort
     * tabs) in front of it, so adapter positions are offset by getHeaderCount.
     */
    private DealerAdapter dealerAdapter;
    private HeaderWrapperAdapter wrapperAdapter;

    private FranchiserInfo franchiserInfo;
    /**
     * Sent as order_type; null sends no key, which is the default ordering used by tab 0.
     */
    private String orderType;
    private ModelContract.Presenter presenter;
    private String brandId, seriesId, modelId;
    private TabViewHolder tabViewHolder;
    private SeriesHeadViewHolder seriesHeadViewHolder;


    /**
     * Handed to dealerAdapter in initViews; onDealersLoaded mutates this same list in place and
     * then calls notifyDataChanged on that adapter.
     */
    private ArrayList<FranchiserInfo.DealerInfoList> dealerList = new ArrayList<>();
    /**
     * Next page requested by load-more; advanced to pageNum + 1 only when a page comes back with
     * rows.
     */
    private int page = 1;

    @Override
    public void afterInjectView(final View rootView) {

        allLowLayout.setVisibility(View.GONE);

        // Retry taps on the no-network, no-data and error views arrive in onClick, which reloads
        // page 1.
        setRetryListener(this);

        // Any of these ids may be missing; loadPage only sends the ones that are non-empty.
        brandId = getIntent().getStringExtra("brandid");
        seriesId = getIntent().getStringExtra("seriesid");
        modelId = getIntent().getStringExtra("modelid");
        presenter = new ModelPagePresenter(this);
        AppConfig.CityInfo cityInfo = AppDelegate.getInstance().getCityInfo();
        if (cityInfo != null) {
            cityNameView.setText(cityInfo.cityname);
        }

        // Must run before loadPage, because the presenter callbacks write into the adapters and
        // holders created there.
        initViews();

        loadPage(1, null);

        StatisticsTracker.getInstance().track("statistic/h5_agence", "brand_id", brandId, "series_id", seriesId, "mode_id", modelId);
        StatisticsTracker.getInstance().onPrepared(null);
        // Undone in onDestroy.
        CityManager.getInstance().addCityChangeListener(this);
    }

    @Override
    protected void onResume() {
        // Back in front, the bus subscription is dropped; while visible, this screen updates PK
        // state directly from its own click handling.
        super.onResume();
        if (eventSubscription != null && !eventSubscription.isUnsubscribed())
            eventSubscription.unsubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While another screen is in front, PK-change events posted on the bus keep the badge and
        // header flag current for the return.
        subscribeEvents();
    }

    private void subscribeEvents() {
        eventSubscription = RxBus.getInstance().toObservable(PageEvent.class)
                    .compose(SchedulerCompat.<PageEvent>applyIoSchedulers())
                    .subscribe((new Action1<PageEvent>() {
                        @Override
                        public void call(PageEvent entity) {
                            // Only PK-change events matter; both the badge count and the header's
                            // saved flag are re-read from the database.
                            if (entity.isPkChange()) {
                                updatePkBadge();
                                refreshPkState();
                            }
                        }
                    }), new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors are only printed; under Rx rules the subscription ends
                                // after an error, so later events are not received until the next
                                // onPause.
                                throwable.printStackTrace();
                            }
                        });
    }

    private void updatePkBadge() {
        if (pkBadge == null) {
            pkBadge = new BadgeView(getContext());
            pkBadge.setTargetView(pkImage);
            pkBadge.setBadgeMargin(0, (int) (BaseApp.density * 2.0f), 0, 0);
            pkBadge.setBadgeGravity(Gravity.RIGHT);
        }
        // Passing null as the selection reads every stored ModelPkBean.
        pkModels = DbHelper.getInstance().with(BaseApp.getContext()).queryList(ModelPkBean.class, null);
        // Capped at 99: 150 stored models show 99, and a null result shows 0.
        int size = pkModels != null ? (pkModels.size() > 99 ? 99 : pkModels.size()) : 0;
        pkBadge.setBadgeCount(size);
    }

    private void refreshPkState() {
        pkModels = DbHelper.getInstance().with(BaseApp.getContext()).queryList(ModelPkBean.class, null);
        // Membership is tested with a probe bean built from this modelId and a blank name, so the
        // match depends on how ModelPkBean defines equality.
        inPk = pkModels != null && pkModels.contains(new ModelPkBean(modelId, ""));
        // Uses seriesHeadViewHolder, so it only works after initViews.
        seriesHeadViewHolder.setSavedPk(inPk);
    }

    private void initViews() {

        swipeRefresh.setColorSchemeResources(R.color.ca,
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        swipeRefresh.setOnRefreshListener(this);

        recyclerView.setOnLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //init adapters
        dealerAdapter = new DealerAdapter(this, dealerList, brandId, seriesId, modelId);
        wrapperAdapter = new HeaderWrapperAdapter(dealerAdapter);
        recyclerView.setAdapter(wrapperAdapter);

        // The anonymous subclass sends a tab tap to selectSort with the tab's index.
        tabViewHolder = new TabViewHolder(getContext(), sortTabLayout, R.layout.item_franchiser_param_viewholder, brandId, seriesId, modelId) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectSort(tab.getPosition());
            }
        };

        dealerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Adapter positions count the header holders first; with the series head and sort
                // tabs as 2 headers, position 5 maps to dealer index 3.
                FranchiserInfo.DealerInfoList item =(FranchiserInfo.DealerInfoList) dealerAdapter.getItem(position - wrapperAdapter.getHeaderCount());
                // Rows without a redirect url, and null entries such as the empty-page
                // placeholder, do nothing on tap.
                if(item != null && !TextUtils.isEmpty(item.redirect_url)) {
                    trackEventWithDealer("statistic/newcar_agence_click", "agence", item.fid);
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", item.redirect_url);
                    startActivity(intent);
                }

                NBSEventTraceEngine.onItemClickExit();
            }
        });

        seriesHeadViewHolder = new SeriesHeadViewHolder(getContext(), R.layout.item_series_head_layout);
        seriesHeadViewHolder.setClickListener(this);
        // Added first, so it sits above the sort tabs that onDealersLoaded adds later.
        wrapperAdapter.addHeader(seriesHeadViewHolder);

        stickyHelper = new StickyHeaderHelper(tabContainer, tabViewHolder.getView());
    }

    private void share() {
        AppDelegate.getInstance().share(getContext(), shareInfo, brandId, seriesId);
    }

    @Override
    public void onHeaderLoaded(FranchiserHeaderEntity model) {
        setLoaded(true);
        headerEntity = model;
        shareInfo = headerEntity.share_info;
        updateHeader();
        updatePkBadge();
        refreshPkState();
    }

    /**
     * Builds the query for one page. Example: page 2 with only modelId "m", no city info and the
     * default sort sends page=2, model_id=m and limit=10.
     */
    private void loadPage(int page, ApiError error) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        if (!TextUtils.isEmpty(brandId)) {
            params.put("brand_id", brandId);
        }
        if (!TextUtils.isEmpty(seriesId)) {
            params.put("series_id", seriesId);
        }
        if (!TextUtils.isEmpty(modelId)) {
            params.put("model_id", modelId);
        }
        AppConfig.CityInfo cityInfo = AppDelegate.getInstance().getCityInfo();
        if (cityInfo != null) {
            if (!TextUtils.isEmpty(cityInfo.cityid)) {
                params.put("current_cityid", cityInfo.cityid);
            }
            // Coordinates are sent whenever city info exists, even when it has no city id.
            params.put("longitude", "" + cityInfo.longitude);
            params.put("latitude", "" + cityInfo.latitude);
        }
        // Ten dealers per page.
        params.put("limit", "10");

        if (!TextUtils.isEmpty(orderType)) {
            params.put("order_type", orderType);
        }

        // Only page 1 also fetches the header; later pages keep the header already shown.
        if (page == 1) {
            if (error != null) {
                error.setRetryType(0);
            }
            presenter.loadHeader(params);
        }
        presenter.loadDealers(params);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        } else if (view.getId() == R.id.img_share) {
            share();
        } else if(view.getId() == R.id.ff_pam_pic) {
            trackEvent("statistic/newcar_click", "14");
        } else if (view.getId() == R.id.ll_pk) {
            // The toggle works only when the header reports has_pk as "1" and carries brand info.
            if(headerEntity != null && "1".equals(headerEntity.has_pk)
                    && headerEntity.brand_info != null) {
                ModelPkBean pkBean = new ModelPkBean(modelId, headerEntity.brand_info.mode_name);
                pkBean.brand_id = brandId;
                pkBean.series_id = seriesId;
                pkBean.series_name = headerEntity.brand_info.series_name;
                pkBean.brand_name = headerEntity.brand_info.brand_name;
                // A new helper is made per tap, but the overlay layer in animationView is reused.
                PkAnimationHelper helper = new PkAnimationHelper();
                if(animationView == null)
                    animationView = helper.createAnimationLayer(getContext());
                // Removing deletes the row and animates from pkImage back to the tapped view,
                // refreshing the badge at the start and the header flag at the end; adding below
                // mirrors this, flying from the view to pkImage with the header flag first and the
                // badge last.
                if (inPk) {
                    DbHelper.getInstance().with(BaseApp.getContext()).delete(pkBean, null);
                    inPk = false;

                    helper.startAnimation(getContext(), animationView, pkImage, view, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            updatePkBadge();
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            refreshPkState();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    DbHelper.getInstance().with(BaseApp.getContext()).insert(pkBean, null);
                    inPk = true;

                    helper.startAnimation(getContext(), animationView, view, pkImage, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            refreshPkState();
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            updatePkBadge();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

                // Tells other listeners the PK set changed; this screen is not subscribed while
                // resumed, so it relies on the animation callbacks above instead.
                RxBus.getInstance().post(new PageEvent(PageEvent.TYPE_PK_CHANGE));
            }
        } else if(view.getId() == R.id.ll_title_pk) {
            trackEvent("statistic/newcar_click", "pk");
            startActivity(new Intent(getContext(), ModelComparedActivity.class));
        } else if(view.getId() == R.id.ll_sellcar) {
            // Reads header fields, so this branch relies on the header having loaded.
            String url = headerEntity.toSellCar.url;
            if(!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            StatisticsTracker.getInstance().track("statistic/sellcar_enter", "from", "mode");
        } else if(view.getId() == R.id.ll_enquiry) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            // The enquiry url travels in the tapped view's tag.
            intent.putExtra("url", (String) view.getTag());
            startActivity(intent);
            trackEvent("statistic/newcar_click", "askprice");
        } else if(view.getId() == R.id.tv_city_name) {
            trackEvent("statistic/newcar_click", "city");
            CityManager.getInstance().chooseCity(getContext());
        } else if(view.getId() == R.id.llAllLow) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            // Opens the header's enquiry url with the location flag set.
            intent.putExtra("url", headerEntity.enquiry_url);
            intent.putExtra("location", true);
            startActivity(intent);
        } else if(view.getId() == R.id.llNoNet || view.getId() == R.id.llNoData
                || view.getId() == R.id.llError) {
            // Retry views restart from page 1, which also refetches the header.
            loadPage(1, null);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void trackEventWithDealer(String uri, String eventName, String dealerId) {
        // Every event carries brand, series and model ids along with the name and dealer id.
        StatisticsTracker.getInstance().track(uri, "brand_id", brandId, "series_id", seriesId, "mode_id", modelId,
                "name", eventName, "dealer_id", dealerId);
    }

    private void trackEvent(String uri, String eventName) {
        StatisticsTracker.getInstance().track(uri, "brand_id", brandId, "series_id", seriesId, "mode_id", modelId, "name", eventName);
    }


    // 点击卡片跳转详情
    private void openBrandCard(BrandCardEntity entity) {
        // Fallback for card types without their own branch in updateHeader; cards with no redirect
        // url are ignored and not tracked.
        if(entity != null && !TextUtils.isEmpty(entity.redirect_url))  {
            Intent it = new Intent(getContext(), WebViewActivity.class);
            it.putExtra("url", entity.redirect_url);
            it.putExtra("location", true);
            startActivity(it);
            trackEvent("statistic/newcar_click", entity.type + "");
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1, which refetches the header and clears the list.
        loadPage(1, null);
    }

    @Override
    public void onLoadMore() {
        // footer type 2 means there is nothing more to load
        if (dealerAdapter.getFooterType(1) != 2) {
            // page holds the page after the last one that returned rows.
            loadPage(page, null);
        } else {
            // No request is made; the footer and the refresh spinner are just stopped.
            recyclerView.loadMoreComplete(true);
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AppDelegate sees the result before the base class does.
        AppDelegate.getInstance().onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Redraws the series head, title and card row from headerEntity, or shows the empty view when
     * there is no header. A fresh CardListViewHolder is bound into cardTabContainer on each call.
     */
    public void updateHeader() {

        if (headerEntity != null) {
            cards = headerEntity.cards;
            SeriesHeadBean entity = SeriesHeadBean.transformMode(headerEntity);
            // Snapshot of inPk at bind time; refreshPkState can change the holder's flag
            // afterwards.
            entity.isSavePK = inPk;
            seriesHeadViewHolder.bind(entity, 0);
            titleView.setText(headerEntity.brand_info.head_title);
            new CardListViewHolder(getContext(), cardTabContainer) {
                @Override
                public void onCardClick(BrandCardEntity entity) {
                    // Card types with their own screens get dedicated intents, each passing the
                    // current ids; any other type opens its redirect url through openBrandCard.
                    switch (entity.type) {
                        case 11:
                             startActivity(new Intent(context, CompareDetailActivity.class)
                                    .putExtra("brandid", brandId).putExtra("seriesid", seriesId).putExtra("modelid",
                                             new CompareBean(modelId, seriesId).toString()));
                            break;
                        case 18:
                            SearchRecommendEntity searchWord = new SearchRecommendEntity();
                            searchWord.setBrand_id(brandId);
                            searchWord.setSeries_id(seriesId);
                            searchWord.setType("2");
                            // The search is seeded with the model's head title as its text.
                            searchWord.setText(headerEntity.brand_info.head_title);
                            searchWord.setModel_id(modelId);
                            startActivity(new Intent(ModelPageActivity.this.getContext(),
                                    AppDelegate.getInstance().getSearchActivityClass()).putExtra("search_params", searchWord));
                            trackEvent("statistic/newcar_click", "review");
                            break;
                        case 19:
                            startActivity(new Intent(ModelPageActivity.this.getContext(), AppDelegate.getInstance().getPraiseActivityClass())
                                    .putExtra("title", headerEntity.brand_info.head_title)
                                    .putExtra("brandid", brandId)
                                    .putExtra("seriesid", seriesId)
                                    .putExtra("modelid", modelId).putExtra("modelname", headerEntity.brand_info.mode_name)
                                    .putExtra("type","7"));
                            trackEvent("statistic/newcar_click", "praise");
                            break;
                        case 21:
                            startActivity(new Intent(context, PromotionDealerActivity.class).putExtra("modelid", modelId).putExtra("showSortBar", false)
                                    .putExtra("seriesid", seriesId).putExtra("brandid", brandId));
                            trackEvent("statistic/newcar_click", "cutlist");
                            break;
                        case 22:
                            startActivity(new Intent(context, EventListActivity.class).putExtra("from", "model").putExtra("modelid", modelId).putExtra("seriesid", seriesId).putExtra("brandid", brandId));
                            trackEvent("statistic/newcar_click", "activity");
                            break;
                        default :
                            openBrandCard(entity);
                            break;
                    }
                }
            }.bind(cards, 0);
        } else {
            showEmpty();
        }
    }

    @Override
    public void onLoadError(int errno, String error) {
        // Ends any pending load-more and the refresh spinner, so the list can request again.
        recyclerView.loadMoreComplete(true);
        swipeRefresh.setRefreshing(false);
        ToastUtils.show(error);
        setLoaded(false);
        // Only 404 switches to the error view; other codes just show the toast.
        if (errno == 404) {
            showError();
        }
    }

    private void selectSort(int which) {
        // Offline taps change nothing, not even the selected tab.
        if (!NetworkUtils.isConnected(getContext())) {

            ToastUtils.show("网络无法连接！");

        } else {
            if(tabViewHolder != null)
                tabViewHolder.selectTab(which);

            // Each index sets orderType, tracks the choice and reloads from page 1; any other
            // index only selects the tab.
            switch (which) {
                case 0:
                    orderType = null;
                    trackEvent("statistic/newcar_click", "best");
                    loadPage(1, null);
                    break;
                case 1:
                    orderType = "price";
                    trackEvent("statistic/newcar_click", "cheap");
                    loadPage(1, null);
                    break;
                case 2:
                    orderType = "distance";
                    trackEvent("statistic/newcar_click", "close");
                    loadPage(1, null);
                    break;
                case 3:
                    orderType = "financial";
                    trackEvent("statistic/newcar_click", "financial");
                    loadPage(1, null);
                    break;
            }
        }

    }

    @Override
    public void onDealersLoaded(int pageNum, FranchiserInfo mFranchiserInfo){
        setLoaded(true);
        if (recyclerView != null) {
            recyclerView.setAutoLoadMoreEnable(true);
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }

        this.franchiserInfo = mFranchiserInfo;

        // A null result or null rows become empty, so listSize is 0 rather than failing.
        if (this.franchiserInfo == null) {
            this.franchiserInfo = new FranchiserInfo();
        }

        if (this.franchiserInfo.rows == null) {
            this.franchiserInfo.rows = new ArrayList<>();
        }
        // The total dealer count comes from f_num on each page, not from the rows loaded so far.
        dealerAdapter.setTotalCount(franchiserInfo.f_num);
        int listSize = ListUtils.size(this.franchiserInfo.rows);

        if (pageNum == 1) {
            // The sticky helper is detached while the tab header is rebound and added, then
            // reattached after the list is reset.
            recyclerView.removeStickyHelper(stickyHelper);
            tabViewHolder.bind(franchiserInfo, 1);
            wrapperAdapter.addHeader(tabViewHolder);
            dealerList.clear();
            if (listSize > 0) {
                // A first page with rows makes the next request page 2.
                this.page = pageNum + 1;
                dealerList.addAll(this.franchiserInfo.rows);
            } else {
                recyclerView.setAutoLoadMoreEnable(false);
                // A single null entry stands in for an empty first page, and auto load-more is
                // turned off.
                dealerList.add(null);
            }
            recyclerView.loadMoreComplete(true);
            recyclerView.addStickyHelper(stickyHelper);
        } else {
            if (listSize > 0) {
                this.page = pageNum + 1;
                recyclerView.loadMoreComplete(true);
                dealerList.addAll(this.franchiserInfo.rows);
            } else {
                recyclerView.loadMoreComplete(false);
            }
        }

        dealerAdapter.notifyDataChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in afterInjectView.
        CityManager.getInstance().removeCityChangeListener(this);
        if(eventSubscription != null && !eventSubscription.isUnsubscribed())
            eventSubscription.unsubscribe();
    }

    @Override
    public void onCityChanged(AppConfig.CityInfo oldCity, AppConfig.CityInfo newCity) {
        // A city change resets to the default sort and reloads page 1 before updating the city
        // label.
        selectSort(0);
        cityNameView.setText(newCity.cityname);
    }

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts under the activity's class name after the base onCreate.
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
        // Start and stop are reported to the tracing agent before calling super.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }



    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}

/*
 * Shows a paged list of used cars for the current city and keeps it in step with several filter
 * sources: the sort bar (sort order, brand, price, advanced filter), results returned by the
 * search screen (keyword, long-tail query or hot keyword), the city picker, and brand choices
 * passed in arguments or returned from other screens. Each source adjusts this fragment's fields
 * and the shared AppState.globalFilter, then calls requestMarketList. That method builds
 * parameters for whichever search mode is active, posts to the search API and merges the results
 * with recommended and guess-you-like lists for the adapter. Paging values come back with each
 * response and are reset to "0" on every pull refresh. RxBus subscriptions opened in initView
 * deliver brand, advanced-filter and city events and are released in onDestroy.
 */
package com.selvovel.dbm.usedcar.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.dbm.R;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.common.FilterOptions;
import com.selvovel.dbm.helper.ListMerger;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.SimpleUsedCarCallback;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.UsedAdvanceEvent;
import com.selvovel.dbm.model.UsedMarketChooseCityEvent;
import com.selvovel.dbm.model.entity.BrandFiltedEntity;
import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.dbm.model.entity.response.search_view.SearchView;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.bean.SearchViewListPackingData;
import com.selvovel.dbm.model.entity.response.serie_view.Serie;
import com.selvovel.dbm.ui.fragment.NewFindCarFragment;
import com.selvovel.dbm.ui.view.AutoLineFeedLayout;
import com.selvovel.dbm.ui.view.SortBarLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.usedcar.helper.CityListUtils;
import com.selvovel.dbm.usedcar.activity.AdvancedFilterActivity;
import com.selvovel.dbm.usedcar.activity.BrandFilterActivity;
import com.selvovel.dbm.usedcar.activity.ChooseCityActivity;
import com.selvovel.dbm.usedcar.activity.SearchUsedCarActivity;
import com.selvovel.dbm.usedcar.adapter.UsedCarListAdapter;
import com.selvovel.dbm.usedcar.bean.UsedBrandEvent;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.dbm.usedcar.bean.response.GuessYouLikeBean;
import com.selvovel.dbm.usedcar.bean.response.SearchForHotKeywordBean;
import com.selvovel.dbm.usedcar.utils.CarFilterUtils;
import com.selvovel.dbm.usedcar.utils.CityLocator;
import com.selvovel.dbm.usedcar.view.PriceFormatter;
import com.selvovel.dbm.usedcar.view.sortbar.PriceFilterPopWindow;
import com.selvovel.dbm.utils.CityNameUtils;
import com.selvovel.dbm.utils.DialogBuilder;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.PopupUtils;
import com.selvovel.dbm.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 市场找车
 */
public class MarketFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Expanded again after a pull refresh that returns content, together with scrolling the list
     * to item 0, so the top of the new results is in view.
     */
    @BindView(R.id.vd)
    AppBarLayout appbar;
    /**
     * Created in setupList before the first request; requestMarketList touches it directly through
     * setOrigin, so no request may run before setupList has installed it.
     */
    private UsedCarListAdapter adapter;
    /**
     * 上次加载列表时的搜索城市id
     */
    private String searchCityId;
    /**
     * Replaced by every search response and passed to ListMerger.merge; a later guess-you-like
     * merge reuses whatever the last response left here.
     */
    private ArrayList<SearchViewListData> recommendedMortgageList;
    /**
     * Parsed from the response's local_total with CityNameUtils.parseInt and passed as the last
     * argument of every ListMerger.merge call.
     */
    private int localTotal;
    /**
     * Set from an applied brand event or to "home_search" after a keyword search. resetFilters and
     * onResume keep the typed keyword only while it equals "home_search", and onPause and hiding
     * clear it; requestMarketList forwards it to the adapter only when it is non-empty.
     */
    private String origin;
    /**
     * Load-more is turned off when a later page comes back empty (unless st is "1"), and turned
     * back on by a pull refresh or any request callback.
     */
    @BindView(R.id.vj)
    LoadMoreRecyclerView ptrListView;
    @BindView(R.id.vh)
    SortBarLayout sortBarLayout;
    @BindView(R.id.fk)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.vg)
    TextView tvChooseCity;
    /**
     * Banner for the response's cartext; it is shown only after pull refreshes and hidden again by
     * hideResultTask.
     */
    @BindView(R.id.vk)
    TextView tvDirectSearchResult;
    /**
     * 搜索框
     */
    @BindView(R.id.vf)
    TextView tv_search;
    /**
     * Local filter copy read by CarFilterUtils.putFilterParams in plain filter mode. Brand and
     * series are copied into it from AppState.globalFilter, and it is rebuilt with createFilter
     * when the fragment is hidden or a search result returns, which drops earlier filter choices.
     */
    private FilteUIBean filterUi;
    /**
     * Set only from a search result with code 3. While hotKeywordMode is true its param object is
     * the sole filter source, and onPriceRangeChanged writes price bounds into it.
     */
    private SearchForHotKeywordBean hotKeywordBean;
    /**
     * All three are opened in initView and unsubscribed in onDestroy, so bus events stop reaching
     * this fragment once it is destroyed.
     */
    private Subscription brandSubscription, advanceSubscription, citySubscription;
    /**
     * 搜索干扰项布局
     */
    @BindView(R.id.vi)
    AutoLineFeedLayout ll_search_recommend;
    /**
     * Used only to post and cancel hideResultTask, which gives the direct-result banner its 2000
     * ms lifetime.
     */
    private MarketHandler handler;
    /**
     * Created by setupPriceFilter, which setupList calls after its first request, and shown as the
     * drop-down for sort-bar tab 2.
     */
    private PriceFilterPopWindow priceFilterWindow;
    /**
     * 组装请求到的数据
     */
    ArrayList<SearchViewListPackingData> packingList = null;
    /**
     * Filled only by loadGuessYouLike and then kept, so later merges in handleResult include it;
     * it stays null until the first empty pull refresh.
     */
    ArrayList<SearchViewListData> guessList = null;
    /**
     * 隐藏直达结果提示
     */
    Runnable hideResultTask = new Runnable() {
        @Override
        public void run() {
            // The null check makes a delayed run do nothing once the bound view field has been
            // cleared.
            if (tvDirectSearchResult != null) {
                tvDirectSearchResult.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Set when a brand arrives before the list is ready (from arguments in initView) or while the
     * fragment is not added (onActivityResult); setupList consumes it and applies brandEvent
     * instead of a plain first load.
     */
    private boolean pendingBrandFilter;
    /**
     * Last brand selection. Sort-bar tab 1 passes its brand and series ids to the brand screen,
     * and onHiddenChanged can re-run it; keyword and hot-keyword searches replace it with an empty
     * UsedBrandEvent.
     */
    private UsedBrandEvent brandEvent;
    /**
     * 分页标识
     */
    private String offset = "0";
    /**
     * Paging values echoed to the server as n_p, c_p and st. buildRequestParams resets all of
     * them, together with offset, to "0" on a pull refresh, and handleResult replaces them from
     * each response, using "0" when a value is null. An st of "1" keeps load-more enabled even
     * after an empty page.
     */
    private String nPage = "0", cPage = "0", sortType = "0";
    /**
     * 搜索关键字
     */
    private String searchKeyword = "";
    /**
     * 搜索页返回的长尾检索词
     */
    private String searchQuery = "";
    /**
     * 通过价格界面查询的最小值
     */
    private String priceMin = "";
    /**
     * 通过价格界面查询的最大值
     */
    private String priceMax = "";
    /**
     * Set by the price popup. Keyword and query requests send pricemin and pricemax only while
     * this is true; plain filter requests always send them.
     */
    private boolean priceFiltered = false;
    /**
     * When true, buildRequestParams takes every filter value from hotKeywordBean and ignores
     * keyword, query and filterUi.
     */
    private boolean hotKeywordMode = false;
    /**
     * fragment重新显示时若为true则重新执行品牌筛选
     */
    private boolean pendingBrandRefresh = false;
    /**
     * 为true时不显示直达结果提示
     */
    private Boolean suppressDirectResult = false;
    /**
     * 是否显示直达结果提示
     */
    private boolean showDirectResult = true;
    /**
     * 排序
     */
    private int sortOrder = 0;
    /**
     * Passed as the second argument to applyPriceFilter in searchByBrandKeyword. It is cleared
     * when sort-bar tab 3 opens the advanced filter and set back to true when the fragment is
     * hidden.
     */
    private boolean advanceFilterPending = true;

    @Override
    public int getLayoutId() {
        return R.layout.ep;
    }

    /**
     * The setup order matters: the brand from the arguments is stored before setupList runs,
     * because setupList reads pendingBrandFilter to choose between applying that brand and a plain
     * first load.
     */
    @Override
    public void initView(View view) {
        setRetryListener(this);
        handler = new MarketHandler();
        // The search city is captured only once, so onResume can later compare it with
        // AppState.currentCity to detect a city change.
        if (searchCityId == null) {
            searchCityId = AppState.currentCity.getSearch_cityid();
        }
        // Builds the four sort-bar tabs. Their positions (1 brand, 2 price) are the indexes later
        // used by setTabTitle.
        sortBarLayout.setAdapter(new SortBarAdapter(getHostActivity()));
        //处理参数中带有筛选信息的品牌事件
        Bundle arguments = getArguments();
        if (arguments != null) {
            BrandFiltedEntity serializable = (BrandFiltedEntity) arguments.getSerializable("filter");
            // Only an entity with brand or series text is used. Its ids and texts go into the
            // global filter because applyBrandEvent copies brand and series from there, not from
            // the event.
            if (serializable != null && (!TextUtils.isEmpty(serializable.pinPaiTxt) || !TextUtils.isEmpty(serializable.chexiTxt))) {
                Brand b = new Brand(serializable.pinPaiId, serializable.pinPaiTxt);
                Serie s = new Serie(serializable.chexiId, serializable.chexiTxt);

                AppState.globalFilter.pin_pai.setId(serializable.pinPaiId);
                AppState.globalFilter.pin_pai.setText(serializable.pinPaiTxt);

                AppState.globalFilter.che_xi.setId(serializable.chexiId);
                AppState.globalFilter.che_xi.setText(serializable.chexiTxt);

                UsedBrandEvent usedBrandEvent = new UsedBrandEvent(b, s, null, null);
                pendingBrandFilter = true;
                brandEvent = usedBrandEvent;
            }
        }

        setupList();

        // Accepts only brand events whose origin is SORTBAR_TO_BRAND, meaning the brand screen
        // opened from sort-bar tab 1. The statistic reads the brand id from filterUi, which
        // applyBrandEvent has just filled from the global filter when the fragment is visible.
        brandSubscription = RxBus.getInstance().toObservable(UsedBrandEvent.class).filter(new Func1<UsedBrandEvent, Boolean>() {
            @Override
            public Boolean call(UsedBrandEvent usedBrandEvent) {
                return "SORTBAR_TO_BRAND".equals(usedBrandEvent.origin);
            }
        }).compose(SchedulerCompat.<UsedBrandEvent>applyIoSchedulers()).subscribe(new Action1<UsedBrandEvent>() {
            @Override
            public void call(UsedBrandEvent usedBrandEvent) {
                brandEvent = usedBrandEvent;
                applyBrandEvent(usedBrandEvent);

                Serie s = usedBrandEvent.serie;
                StatisticsTracker.getInstance().onEvent("statistic/usedcar_brand", "brand_id", filterUi.pin_pai.getId(), "series_id", s != null ? s.getSerieid() : null, "is_hot", usedBrandEvent.isHot);
            }
        }, new Action1<Throwable>() {
            // Supplying an error action stops RxJava 1 from raising
            // OnErrorNotImplementedException, but the subscription still ends after the first
            // error.
            @Override
            public void call(Throwable throwable) {

            }
        });

        // Accepts only events from the advanced filter opened by sort-bar tab 3. An event is
        // ignored when the fragment is not visible to the user or when the screen was left with
        // back.
        advanceSubscription = RxBus.getInstance().toObservable(UsedAdvanceEvent.class).filter(new Func1<UsedAdvanceEvent, Boolean>() {
            @Override
            public Boolean call(UsedAdvanceEvent usedAdvanceEvent) {
                return "SORTBAR_TO_ADVANCE_FILTER".equals(usedAdvanceEvent.origin);
            }
        }).compose(SchedulerCompat.<UsedAdvanceEvent>applyIoSchedulers()).subscribe(new Action1<UsedAdvanceEvent>() {
            @Override
            public void call(UsedAdvanceEvent eventObject) {
                // A confirmed filter drops any keyword, query, hot keyword and price-popup flag.
                // It then syncs filterUi from the global filter, recomputes the price bounds from
                // the range indexes, refreshes the brand title and reloads from the first page.
                if (getUserVisibleHint()) {
                    if (!eventObject.isBackPressed) {
                        hotKeywordMode = false;
                        searchKeyword = "";
                        searchQuery = "";
                        priceFiltered = false;
                        tv_search.setText(searchKeyword);
                        filterUi = CarFilterUtils.syncFilter(filterUi);
                        applyPriceIndexFilter();
                        updateSortBarTitle();
                        priceFilterWindow.applyPriceFilter(false, true);
                        requestMarketList(true);
                        // Maps the zhi_bao index to a statistics label: 0 gives "全部" (all), 1
                        // gives "付一半" (pay half), and any other index gives "官方认证" (official
                        // certification).
                        int zhi_bao = AppState.globalFilter.zhi_bao.getIndex();
                        String zhiBaoLabel = zhi_bao == 0 ? "全部" : zhi_bao == 1 ? "付一半" : "官方认证";
                        // Range filters are reported as "left-right" text. carAges is indexed
                        // directly with the range indexes, while the other option lists go through
                        // CarFilterUtils.getOptionText.
                        StatisticsTracker.getInstance().onEvent("statistic/usedcar_filter", "source", zhiBaoLabel, " type", AppState.globalFilter.lei_bie.getId(), "city", AppState.currentCity.getCityid(), "brand_id", AppState.globalFilter.pin_pai.getId(), "series_id", AppState.globalFilter.che_xi.getId(), "price", CarFilterUtils.getOptionText(FilterOptions.prices, AppState.globalFilter.jia_ge.getLeftIndex()) + "-" + CarFilterUtils.getOptionText(FilterOptions.prices, AppState.globalFilter.jia_ge.getRightIndex()), "age", FilterOptions.carAges[AppState.globalFilter.che_ling.getLeftIndex()] + "-" + FilterOptions.carAges[AppState.globalFilter.che_ling.getRightIndex()], "milepost", CarFilterUtils.getMileageMin(AppState.globalFilter) + "-" + CarFilterUtils.getMileageMax(AppState.globalFilter), "output", CarFilterUtils.getOptionText(FilterOptions.displacements, AppState.globalFilter.pai_liang.getLeftIndex()) + "-" + CarFilterUtils.getOptionText(FilterOptions.displacements, AppState.globalFilter.pai_liang.getRightIndex()), "gear", CarFilterUtils.getOptionText(FilterOptions.gearboxes, AppState.globalFilter.bian_su_xiang.getIndex()), "seat", CarFilterUtils.getOptionText(FilterOptions.seatCounts, AppState.globalFilter.seat_num.getIndex()), "fuel", CarFilterUtils.getOptionText(FilterOptions.fuelTypes, AppState.globalFilter.fuel_type.getIndex()), "colour", AppState.globalFilter.yan_se.getId(), "country", CarFilterUtils.getOptionText(FilterOptions.countries, AppState.globalFilter.guo_bie.getIndex()));
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        // Accepts only events tagged MARKET_TO_CHOOSE_CITY, the origin that the city label's click
        // passes to ChooseCityActivity. The handler reads AppState.currentCity rather than any
        // data carried by the event.
        citySubscription = RxBus.getInstance().toObservable(UsedMarketChooseCityEvent.class).filter(new Func1<UsedMarketChooseCityEvent, Boolean>() {
            @Override
            public Boolean call(UsedMarketChooseCityEvent usedMarketChooseCityEvent) {
                return "MARKET_TO_CHOOSE_CITY".equals(usedMarketChooseCityEvent.origin);
            }
        }).compose(SchedulerCompat.<UsedMarketChooseCityEvent>applyIoSchedulers()).subscribe(new Action1<UsedMarketChooseCityEvent>() {
            @Override
            public void call(UsedMarketChooseCityEvent usedMarketChooseCityEvent) {
                // Only a fragment visible to the user updates the label and reloads, so a hidden
                // instance ignores the change until onResume compares search city ids.
                if (getUserVisibleHint()) {
                    StatisticsTracker.getInstance().onEvent("statistic/usedcar_city", "city", AppState.currentCity.getCityname());
                    tvChooseCity.setText(AppState.currentCity.getCityname());
                    requestMarketList(true);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds a fresh filterUi and wires refresh, load-more and the adapter before anything
     * requests data. It then loads the city list and the first page, and only afterwards creates
     * the price popup.
     */
    @SuppressLint({"InflateParams"})
    public void setupList() {
        filterUi = CarFilterUtils.createFilter(getActivity());
        // Configure the refreshing colors
        swrefresh.setColorSchemeResources(R.color.ce, android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // A pull refresh turns load-more back on, because an earlier empty page may have switched
        // it off. Without a connection it only stops the spinner.
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //refresh的时候 恢复加载更多初始状态
                ptrListView.setLoadMoreEnabled(true);
                if (NetworkUtils.isConnected(activity)) {
                    //重新请求数据
                    requestMarketList(true /*isPullRefresh*/);
                } else {
                    swrefresh.setRefreshing(false);
                }
            }
        });

        // Load-more passes false, so the request reuses the offset and paging values from the last
        // response.
        ptrListView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestMarketList(false);
            }
        });
        // Both list arguments start as null; pages arrive later through setData and addData.
        adapter = new UsedCarListAdapter(null, null, MarketFragment.this, getActivity());
        adapter.setOrigin("market");
        ptrListView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        ptrListView.setAdapter(adapter);
        ptrListView.setItemAnimator(new DefaultItemAnimator());
        //加载城市列表
        loadCityList();
        // A pending brand replaces the plain first load. applyBrandEvent requests the list only
        // when getUserVisibleHint() is true, so otherwise this path makes no request.
        if (pendingBrandFilter) {
            pendingBrandFilter = false;
            applyBrandEvent(brandEvent);
        } else {
            //加载市场找车列表
            requestMarketList(true);
        }
        // The popup is created after the first request, and the request path does not touch it;
        // only later callbacks do.
        setupPriceFilter();

        // The parent is cast to NewFindCarFragment, and a null parent turns the scroll handling
        // below into a no-op.
        final NewFindCarFragment parentFragment = (NewFindCarFragment) getParentFragment();

        //RecyclerView滑动时候，对主页底部导航栏的显示与否进行控制
        ptrListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A dy of 0 or less slides the parent's uiSwitch back to translationY 0 when
                // AppState.bottomBarShown is false. A dy above 10 slides it 300 px down when the
                // flag is true. Deltas of 1 to 10 change nothing, so small drags don't toggle the
                // bar, and the shared flag keeps each animation from repeating.
                super.onScrolled(recyclerView, dx, dy);
                //向下滚动
                if (0 >= dy) {
                    //如果父Fragment不为null，并且底部Ui已隐藏，则进行底部Ui的位移动画
                    if (null != parentFragment && (AppState.bottomBarShown == false)) {
                        ObjectAnimator translationY = ObjectAnimator.ofFloat(parentFragment.uiSwitch, "translationY", 0).setDuration(500);
                        AccelerateInterpolator interpolator = new AccelerateInterpolator();
                        translationY.setInterpolator(interpolator);
                        translationY.start();

                        AppState.bottomBarShown = true;
                    }
                } else if (10 < dy) {
                    //向上滚动，并且当前bottomUi显示的情况下才进行bottomUi位移动画
                    if (null != parentFragment && (AppState.bottomBarShown == true)) {

                        ObjectAnimator translationY = ObjectAnimator.ofFloat(parentFragment.uiSwitch, "translationY", 300.0F).setDuration(500);
                        DecelerateInterpolator interpolator = new DecelerateInterpolator();
                        translationY.setInterpolator(interpolator);
                        translationY.start();

                        AppState.bottomBarShown = false;
                    }

                }
            }
        });
    }

    /**
     * A chosen range goes to onPriceRangeChanged and is then logged as "min-max" with the popup's
     * own strings.
     */
    private void setupPriceFilter() {
        priceFilterWindow = new PriceFilterPopWindow(getHostActivity(), "");
        priceFilterWindow.setPriceSelectListener(new PriceFilterPopWindow.PriceSelectListener() {
            @Override
            public void onPriceSelected(String minPrice, String maxPrice, String result) {
                onPriceRangeChanged(minPrice, maxPrice);
                StatisticsTracker.getInstance().onEvent("statistic/usedcar_price", "choice", minPrice + "-" + maxPrice);
            }
        });
    }

    /**
     * The search entry opens SearchUsedCarActivity with request code 1 and the current search
     * text; its result codes are handled in onActivityResult. The city label opens the city picker
     * tagged for citySubscription.
     */
    @Override
    @OnClick({R.id.o9, R.id.vg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.o9:
                Intent intent = new Intent(getHostActivity(), SearchUsedCarActivity.class);
                intent.putExtra("origin", "market_search");
                intent.putExtra("search_car_keyowrd", tv_search.getText().toString());
                startActivityForResult(intent,1);
                StatisticsTracker.getInstance().onEvent("statistic/usedcar_search");
                break;
            case R.id.vg:
                Intent chooseCity = new Intent(getHostActivity(), ChooseCityActivity.class);
                chooseCity.putExtra("origin", "MARKET_TO_CHOOSE_CITY");
                startActivity(chooseCity);
                break;
            // These three ids are not in the @OnClick list, so they arrive only through listeners
            // registered elsewhere, such as the retry listener set in initView. They reload both
            // the list and the city list.
            case R.id.a1j:
            case R.id.a1p:
            case R.id.a1q:
                requestMarketList(true);
                loadCityList();
                break;
        }
    }

    /**
     * 处理品牌事件
     */
    private void applyBrandEvent(UsedBrandEvent event) {
        // Nothing happens unless the fragment is visible to the user. Keyword and query are
        // cleared even when the event holds no brand or series. Otherwise brand and series are
        // copied from AppState.globalFilter into filterUi, so callers must update the global
        // filter first; the event's own objects only supply origin and the tab title.
        if (getUserVisibleHint()) {
            searchKeyword = "";
            searchQuery = "";
            if (event != null && (event.brand != null || event.serie != null)) {
                Brand b = event.brand;
                Serie s = event.serie;
                origin = event.origin;
                tv_search.setText("");
                filterUi.pin_pai.setId(AppState.globalFilter.pin_pai.getId());
                filterUi.pin_pai.setText(AppState.globalFilter.pin_pai.getText());
                filterUi.che_xi.setId(AppState.globalFilter.che_xi.getId());
                filterUi.che_xi.setText(AppState.globalFilter.che_xi.getText());

                hotKeywordMode = false;
                requestMarketList(true);
                showBrandSeriesTitle(b, s);
            }
        }
    }

    /**
     * 构造列表请求参数
     */
    private TreeMap<String, Object> buildRequestParams(boolean isPullRefresh) {
        // Three search modes, in priority order: hot keyword, then plain filter when keyword and
        // query are both empty, then keyword-or-query. In the last mode query wins: keyword "X"
        // with query "" sends keyword=X, while any non-empty query sends only query.
        TreeMap<String, Object> params = new TreeMap<>();
        if (hotKeywordMode) {
            //按照热词查询集合
            params = CarFilterUtils.putHotKeywordParams(params, hotKeywordBean.getParam());
        } else {
            //如果搜索框中的内容为空的话，就看品牌列表中的内容
            if (TextUtils.isEmpty(searchKeyword) && TextUtils.isEmpty(searchQuery)) {
                //构造筛选参数  通过筛选条件查询所有车的列表
                params = CarFilterUtils.putFilterParams(params, filterUi);
                //价格
                params.put("pricemin", priceMin);
                // In plain filter mode both bounds are always sent, even as empty strings when no
                // price has been set.
                params.put("pricemax", priceMax);
            } else {
                // The sanitized value is written back to the field, so every following page is
                // requested with the cleaned text.
                if (TextUtils.isEmpty(searchQuery)) {
                    //搜索框中选择车系
                    searchKeyword = ListUtils.sanitize(searchKeyword);
                    params.put("keyword", searchKeyword);
                } else {
                    //中长尾词语检索
                    searchQuery = ListUtils.sanitize(searchQuery);
                    params.put("query", searchQuery);
                }
                //如果价格发生改变
                if (priceFiltered) {
                    params.put("pricemin", priceMin);
                    params.put("pricemax", priceMax);
                }
            }
        }
        CarFilterUtils.putSortParam(sortOrder, params);
        // Resetting before the values are put means a pull refresh always asks for the first page,
        // whatever the last response returned.
        if (isPullRefresh) {
            offset = "0";
            nPage = "0";
            cPage = "0";
            sortType = "0";
        }
        //设置分页标识
        params.put("offset", offset);
        params.put("n_p", nPage);
        params.put("c_p", cPage);
        params.put("st", sortType);
        //根据地区ID查询
        params.put("search_cityid", AppState.currentCity.getSearch_cityid());
        //如果是按区县筛选,则加上区县筛选参数
        if (!TextUtils.isEmpty(AppState.currentCity.getAreaid()) && !"0".equals(AppState.currentCity.getAreaid())) {
            params.put("areaid", AppState.currentCity.getAreaid());
        }
        if (!TextUtils.isEmpty(AppState.currentCity.getProvinceid()) && !"0".equals(AppState.currentCity.getProvinceid())) {
            params.put("provinceid", AppState.currentCity.getProvinceid());
        }
        return params;
    }

    /**
     * 加载选车列表数据
     */
    private void requestMarketList(final boolean isPullRefresh) {
        // Parameters are built first because buildRequestParams resets offset on a pull refresh,
        // and the depth statistic below reads that offset.
        final TreeMap<String, Object> map = buildRequestParams(isPullRefresh);
        if (!TextUtils.isEmpty(origin)) {
            adapter.setOrigin(origin);
        }
        // Depth is offset divided by 20, logged as one more than that. Offset "40" gives 2 and
        // logs action "3"; any offset under 20 gives 0 and logs nothing.
        int degreeAction = NumberUtils.toInt(offset) / 20;
        if (degreeAction != 0) {
            StatisticsTracker.getInstance().onEvent("statistic/usedcar_degree", "action", String.valueOf(++degreeAction));
        }
        HttpRequest.postUsedCar(isPullRefresh ? null : this, ApiUrls.SEARCH_LIST, map, new SimpleUsedCarCallback<SearchView>() {
            @Override
            protected void onData(int code, SearchView response, String msg) throws Exception {
                handleResult(code, response, msg);
            }

            @Override
            public void onCallback(ApiError error) {
                // Runs for every result: it stops the refresh spinner and re-enables load-more
                // once the views still exist.
                if (swrefresh != null && ptrListView != null) {
                    swrefresh.setRefreshing(false);
                    ptrListView.setLoadMoreEnabled(true);
                }
                //点击刷新的时候 如果有不足以刷新的错误信息提示  这里只做关闭刷新就可以了
                if (null != error) {
                    error.setHandled(true);
                }
            }

            /**
             * 处理成功返回的结果
             */
            protected void handleResult(int code, SearchView response, String msg) throws Exception {
                // Stores the list-side data and the next paging values, rebuilds the
                // recommendation chips, updates the banner, then either handles an empty page or
                // merges the new rows.
                ArrayList<SearchViewListData> dataList = response.getList();
                //搜索结果对应的车总数
                response.getTotal();
                localTotal = CityNameUtils.parseInt(response.getLocal_total());
                recommendedMortgageList = response.getRecommended_mortgage_list();
                //分页标识
                offset = response.getOffset();
                nPage = response.getN_p() == null ? "0" : response.getN_p();
                cPage = response.getC_p() == null ? "0" : response.getC_p();
                sortType = response.getSt() == null ? "0" : response.getSt();
                showSearchRecommend(response.getSearch_recommend());

                packingList = null;
                // The banner appears only on pull refreshes while showDirectResult is true and
                // suppressDirectResult is false. Removing the pending hide first means each
                // refresh restarts the 2000 ms timer.
                if (isPullRefresh && (showDirectResult && !suppressDirectResult)) {
                    String cartext = response.getCartext();
                    if (!TextUtils.isEmpty(cartext)) {
                        tvDirectSearchResult.setText(cartext);
                        tvDirectSearchResult.setVisibility(View.VISIBLE);
                        handler.removeCallbacks(hideResultTask);
                        handler.postDelayed(hideResultTask, 2000);
                    } else {
                        tvDirectSearchResult.setVisibility(View.GONE);
                    }
                }

                // An empty pull refresh falls back to guess-you-like. An empty load-more switches
                // paging off unless st is "1". In both cases packingList stays null, because it
                // was reset above.
                if (dataList == null || dataList.size() == 0) {
                    //下拉刷新操作数据为空
                    if (isPullRefresh) {
                        loadGuessYouLike();
                    }
                    //加载更多操作数据为空
                    else if (!"1".equals(sortType)) {
                        ptrListView.setLoadMoreEnabled(false);
                    }
                    return;
                }
                //下拉刷新
                if (isPullRefresh) {
                    adapter.setData(dataList);
                }
                //加载更多
                else {
                    adapter.addData(dataList);
                }
                // The merge uses every row the adapter holds, not just the new page, so the
                // packing list always covers all loaded pages plus recommended and guess entries.
                packingList = ListMerger.merge(adapter.getData(), recommendedMortgageList, guessList, localTotal);
                adapter.setPackingList(packingList);

                // Only a pull refresh that produced content expands the app bar and scrolls to the
                // top; load-more leaves the position alone.
                if (isPullRefresh && packingList != null && packingList.size() > 0) {
                    appbar.setExpanded(true, true);
                    ptrListView.scrollToItem(0);
                }
            }

            @Override
            public void onError(ApiError error, int iCode) {
                // A failed pull refresh clears the adapter so results for earlier filters are not
                // left on screen; a failed load-more keeps the pages already shown.
                if (isPullRefresh) {
                    adapter.clear();
                }
            }
        });
    }


    /**
     * 列表为空时加载猜你喜欢
     */
    private void loadGuessYouLike() {
        // Requests suggestions for the current search city only, ignoring every filter.
        showLoading(0);
        TreeMap<String, Object> map = new TreeMap<>();
        //根据地区ID查询
        map.put("search_cityid", AppState.currentCity.getSearch_cityid());
        HttpRequest.postUsedCar(this, ApiUrls.GUESS_YOU_LIKE, map, new SimpleUsedCarCallback<GuessYouLikeBean>() {
            @Override
            protected void onData(int code, GuessYouLikeBean data, String msg) throws Exception {
                handleGuessList(code, data, msg);
            }

            @Override
            public void onCallback(ApiError error) {
                if (error != null) {
                    error.setHandled(true);
                }
            }

            protected void handleGuessList(int code, GuessYouLikeBean response, String msg) throws Exception {
                // An empty suggestion list leaves the adapter untouched.
                if (response.getList() == null || response.getList().size() == 0) {
                    return;
                }
                // Clears the adapter before merging, so the packing list is built from the
                // adapter's data after the clear plus the stored recommended list and the new
                // guessList.
                adapter.clear();
                guessList = response.getList();
                if (guessList != null && guessList.size() > 0) {
                    packingList = ListMerger.merge(adapter.getData(), recommendedMortgageList, guessList, localTotal);
                    adapter.setPackingList(packingList);
                    appbar.setExpanded(true, true);

                    ptrListView.scrollToItem(0);
                }
            }
        });
    }

    /**
     * Hides the banner at once and cancels any pending delayed hide; used when the fragment is
     * hidden and in onDestroy.
     */
    private void hideDirectSearchResult() {
        if (tvDirectSearchResult != null) {
            tvDirectSearchResult.setVisibility(View.GONE);
        }
        handler.removeCallbacks(hideResultTask);
    }

    private void reloadMarket() {
        requestMarketList(true /*刷新*/);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the stored brand event is re-run only if searchByBrandKeyword marked
        // it. applyBrandEvent then clears keyword and query, and reloads only if that event holds
        // a brand or series.
        if (!hidden) {
            if (pendingBrandRefresh && brandEvent != null) {
                //重新执行一遍品牌动作
                applyBrandEvent(brandEvent);
                pendingBrandRefresh = false;
            }
        } else {
            // When hidden, the fragment drops every search mode and rebuilds filterUi, so the next
            // request uses plain filter mode with fresh filters.
            hideDirectSearchResult();
            origin = "";
            searchKeyword = "";
            searchQuery = "";
            priceFiltered = false;
            advanceFilterPending = true;
            hotKeywordMode = false;
            filterUi = CarFilterUtils.createFilter(getActivity());
        }
    }

    /**
     * 重置筛选条件、城市和品牌标题，refresh为true时请求数据
     *
     * @param refresh
     */
    public void resetFilters(boolean refresh) {
        // Does nothing until the views are bound, tested through tvChooseCity. Price bounds, sort
        // tabs and sort order always reset, and the global brand and series go back to id "0" with
        // "不限品牌" (any brand) and "不限车系" (any series). While origin is "home_search", the local
        // brand, the price popup and the typed keyword are kept.
        if (tvChooseCity != null) {
            priceMin = "";
            priceMax = "";

            tvChooseCity.setText(AppState.currentCity.getCityname());

            if (!"home_search".equals(origin)) {
                filterUi.pin_pai.setId("0");
                filterUi.pin_pai.setText("品牌");
                filterUi.che_xi.setId("0");
                filterUi.che_xi.setText("");
                priceFilterWindow.applyPriceFilter(true, true);
            }

            AppState.globalFilter.pin_pai.setId("0");
            AppState.globalFilter.pin_pai.setText("不限品牌");
            AppState.globalFilter.che_xi.setId("0");
            AppState.globalFilter.che_xi.setText("不限车系");

            sortBarLayout.resetTabs();
            sortOrder = 0;
            if ("home_search".equals(origin)) {
                tv_search.setText(searchKeyword);
            } else {
                tv_search.setText("");
            }

            // Passing false lets a caller such as applyBrandFilter set its own state first and
            // make a single request afterwards.
            if (refresh) {
                //加载市场找车列表
                requestMarketList(true);
            }
        }
    }

    @Override
    public void onResume() {
        // While visible, the city label is refreshed, and the list reloads only if the search city
        // changed since the last recorded one; the new id is then stored. onActivityResult runs
        // before onResume, so an origin of "home_search" set there is still present here.
        super.onResume();
        //更新市场找车城市选择view控件数据
        if (!isHidden()) {
            tvChooseCity.setText(AppState.currentCity.getCityname());
            if ("home_search".equals(origin)) {
                tv_search.setText(searchKeyword);
            }
            //如果之前已经加载过列表，并且地区信息改变，需要重新请求数据
            if (searchCityId != null && !searchCityId.equals(AppState.currentCity.getSearch_cityid())) {
                requestMarketList(true);
                searchCityId = AppState.currentCity.getSearch_cityid();
            }
        }
    }

    /**
     * Turns the global price range indexes into request bounds. A right index of 50 is sent as 0:
     * left 3 and right 50 give priceMin "3" and priceMax "0", and the title is formatted from the
     * adjusted pair.
     */
    private void applyPriceIndexFilter() {
        int min = AppState.globalFilter.jia_ge.getLeftIndex();
        int max = AppState.globalFilter.jia_ge.getRightIndex();
        if (max == 50) {
            max = 0;
        }
        priceMin = String.valueOf(min);
        priceMax = String.valueOf(max);
        priceFilterWindow.applyPriceFilter(false, true);
        setPriceTitle(PriceFormatter.formatIndexRange(min, max));
    }

    /**
     * Updates only the popup and the tab title from the global indexes; priceMin and priceMax stay
     * untouched and the right index is not remapped.
     */
    private void refreshPriceTitle(boolean check) {
        int min = AppState.globalFilter.jia_ge.getLeftIndex();
        int max = AppState.globalFilter.jia_ge.getRightIndex();
        priceFilterWindow.applyPriceFilter(false, true);
        setPriceTitle(PriceFormatter.formatIndexRange(min, max));
    }

    @Override
    public void onDestroy() {
        // Cancels the banner timer, then releases each bus subscription that is still active.
        hideDirectSearchResult();
        if (brandSubscription != null && !brandSubscription.isUnsubscribed()) {
            brandSubscription.unsubscribe();
        }
        if (advanceSubscription != null && !advanceSubscription.isUnsubscribed()) {
            advanceSubscription.unsubscribe();
        }
        if (citySubscription != null && !citySubscription.isUnsubscribed()) {
            citySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * The popup's strings become the request bounds, and filterUi takes the global price indexes
     * and ids, which the popup is expected to have set.
     */
    public void onPriceRangeChanged(String minPrice, String maxPrice) {
        refreshPriceTitle(false);
        priceFiltered = true;
        priceMin = minPrice;
        priceMax = maxPrice;
        filterUi.jia_ge.setLeftIndex(AppState.globalFilter.jia_ge.getLeftIndex());
        filterUi.jia_ge.setLeftId(AppState.globalFilter.jia_ge.getLeftId());
        filterUi.jia_ge.setRightId(AppState.globalFilter.jia_ge.getRightId());
        filterUi.jia_ge.setRightIndex(AppState.globalFilter.jia_ge.getRightIndex());
        // In hot-keyword mode the request reads prices only from hotKeywordBean, so the new bounds
        // are written into its param object as well.
        if (hotKeywordMode) {
            SearchForHotKeywordBean.ParamBean hotParam = hotKeywordBean.getParam();
            hotParam.setPricemax(priceMax);
            hotParam.setPricemin(priceMin);
            hotKeywordBean.setParam(hotParam);
        }
        requestMarketList(true /*刷新*/);
        priceFilterWindow.applyPriceFilter(false, true);
        // This overwrites the title that refreshPriceTitle set from indexes, so the final title
        // shows the popup's own min and max strings.
        setPriceTitle(PriceFormatter.formatPriceRange(priceMin, priceMax));
    }

    private void updateSortBarTitle() {
        // The brand text alone, unless the brand id is not "0" and the series is not "不限车系" (any
        // series); then a space and the series follow. Brand "A" with id "12" and series "B" gives
        // "A B"; brand id "0" gives just "A".
        String title = "" + AppState.globalFilter.pin_pai.getText();
        if ("不限品牌".equals(title)) {
            title = "不限品牌";
        }
        if (!AppState.globalFilter.pin_pai.getId().equals("0") && !"不限车系".equals(AppState.globalFilter.che_xi.getText())) {
            title += " ";
            title += AppState.globalFilter.che_xi.getText();
        }
        this.setBrandTitle(title);
    }

    private void setBrandTitle(String title) {
        sortBarLayout.setTabTitle(1, title);
    }

    private void setPriceTitle(String title) {
        sortBarLayout.setTabTitle(2, title);
    }

    /**
     * Same rule as updateSortBarTitle but without a space, and read from the event's objects:
     * brand "A" (id "12") with series "B" gives "AB".
     */
    private void showBrandSeriesTitle(Brand brand, Serie serie) {
        String modelTitle = brand.getBrandname();
        if (!"0".equals(brand.getBrandid()) && !"不限车系".equals(serie.getSeriename())) {
            modelTitle += serie.getSeriename();
        }
        setBrandTitle(modelTitle);
    }

    /**
     * 动态生成搜索干扰项 布局页面
     */
    public void showSearchRecommend(ArrayList<String> list) {


        // A negative density or dimension returns before the old chips are removed, so the
        // previous row stays on screen.
        final float marginTop = ScreenUtils.getDensity(getHostActivity().getApplicationContext());
        float height = getHostActivity().getResources().getDimension(R.dimen.sv);
        if (marginTop < 0 || height < 0) {
            return;
        }

        final int vPadding = getHostActivity().getResources().getDimensionPixelOffset(R.dimen.o4);
        final int hPadding = getHostActivity().getResources().getDimensionPixelOffset(R.dimen.ie);
        // Old chips are removed and spacing is set before the null and empty checks, so a null or
        // empty list leaves the row empty and hidden.
        ll_search_recommend.removeAllViews();
        ll_search_recommend.setChildHeightSpace(getHostActivity().getResources().getDimensionPixelSize(R.dimen.fs));
        ll_search_recommend.setChildViewWidthSpace(getHostActivity().getResources().getDimensionPixelSize(R.dimen.fs));

        if (list == null) {
            ll_search_recommend.setVisibility(View.GONE);
            return;
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                final String keywords = list.get(i);
                final TextView chip = new TextView(getHostActivity(), null);
                chip.setBackgroundResource(R.drawable.a4p);
                // The keyword is stored in the chip's tag, and the click handler reads it back
                // from the tag.
                chip.setTag(keywords);
                chip.setText(keywords);

                chip.setTextSize(12.0f);
                chip.setTextColor(getHostActivity().getResources().getColor(R.color.qi));
                chip.setPadding(hPadding, vPadding, hPadding, vPadding);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                chip.setLayoutParams(params);
                // Tapping a chip runs a keyword search for that chip's text.
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> data = new HashMap<>();
                        data.put("车系名称", "" + chip.getTag());
                        searchByBrandKeyword(chip.getTag().toString());
                    }
                });
                ll_search_recommend.addView(chip);
            }
            ll_search_recommend.setVisibility(View.VISIBLE);
        } else {
            ll_search_recommend.setVisibility(View.GONE);
        }
    }

    /**
     * 通过品牌列表关键字检索
     *
     * @param keyword
     */
    public void searchByBrandKeyword(String keyword) {
        // Switches to keyword mode: the query, price flag and hot keyword are cleared, the price
        // and brand tabs get their default titles, and brandEvent becomes empty.
        // pendingBrandRefresh makes the next onHiddenChanged(false) re-run that empty event, which
        // clears the keyword again.
        searchQuery = "";
        // 搜索条件存储起来
        searchKeyword = keyword;
        tv_search.setText(searchKeyword);
        priceFiltered = false;
        // 重置筛选条件
        sortBarLayout.setTabTitle(2, "价格");
        priceFilterWindow.applyPriceFilter(true, advanceFilterPending);
        this.setBrandTitle("品牌");
        brandEvent = new UsedBrandEvent();
        hotKeywordMode = false;
        requestMarketList(true);
        // 重新显示时重新执行品牌动作
        pendingBrandRefresh = true;
        StatisticsTracker.getInstance().onEvent("statistic/usedcar_brand_series", "brand_id", AppState.globalFilter.pin_pai.getId(), "key", keyword);
    }

    /**
     * 按照品牌信息筛选
     *
     * @param brandFiltedEntity
     */
    public void applyBrandFilter(BrandFiltedEntity brandFiltedEntity) {
        // resetFilters(false) runs first without loading, and the single request comes at the end.
        // A null entity sets the global brand and series ids and texts to "" rather than "0". An
        // entity with both texts empty gets the title "品牌"; otherwise the title is brand text
        // followed by series text.
        if (brandFiltedEntity != null) {
            Brand brand = new Brand(brandFiltedEntity.pinPaiId, brandFiltedEntity.pinPaiTxt);
            Serie serie = new Serie(brandFiltedEntity.chexiId, brandFiltedEntity.chexiTxt);
            //重置全局筛选条件的城市，价格，更多标题，标签标题
            resetFilters(false);
            // The chosen brand replaces any keyword or hot-keyword search.
            searchKeyword = "";
            searchQuery = "";
            hotKeywordMode = false;
            tv_search.setText("");
            brandEvent = new UsedBrandEvent(brand, serie, null, null);

            AppState.globalFilter.pin_pai.setId(brandFiltedEntity.pinPaiId);
            AppState.globalFilter.pin_pai.setText(brandFiltedEntity.pinPaiTxt);

            AppState.globalFilter.che_xi.setId(brandFiltedEntity.chexiId);
            AppState.globalFilter.che_xi.setText(brandFiltedEntity.chexiTxt);

            if (TextUtils.isEmpty(brandFiltedEntity.pinPaiTxt) && TextUtils.isEmpty(brandFiltedEntity.chexiTxt)) {
                setBrandTitle("品牌");
            } else {
                setBrandTitle(brandFiltedEntity.pinPaiTxt + brandFiltedEntity.chexiTxt);
            }
        } else {
            AppState.globalFilter.pin_pai.setId("");
            AppState.globalFilter.pin_pai.setText("");
            AppState.globalFilter.che_xi.setId("");
            AppState.globalFilter.che_xi.setText("");
            setBrandTitle("品牌");
        }
        // filterUi always takes its brand and series from the global filter, whichever branch ran.
        filterUi.pin_pai.setId(AppState.globalFilter.pin_pai.getId());
        filterUi.pin_pai.setText(AppState.globalFilter.pin_pai.getText());
        filterUi.che_xi.setId(AppState.globalFilter.che_xi.getId());
        filterUi.che_xi.setText(AppState.globalFilter.che_xi.getText());
        requestMarketList(true);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing origin on pause limits the "home_search" handling to the time before the
        // fragment is next paused.
        origin = "";

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // When a parent fragment exists the launch goes through it, so the result is delivered to
        // the parent rather than straight to this fragment.
        NewFindCarFragment parent = (NewFindCarFragment) getParentFragment();
        if (parent != null)
            parent.startActivityForResult(intent, requestCode);
        else
            super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result 4 is a direct keyword or query search, result 3 is a
        // hot-keyword search, and request code 33 with RESULT_OK is a brand choice.
        if (requestCode == 1 && resultCode == 4) {
            //当搜索框中直接填入结果时候
            //将搜索到的结果存储起来，重新加载数据列表
            searchKeyword = data.getStringExtra("word");
            searchQuery = data.getStringExtra("query");
            // Only the keyword is sanitized here; the query is sanitized later in
            // buildRequestParams.
            searchKeyword = ListUtils.sanitize(searchKeyword);
            origin = "home_search";
            tv_search.setText(searchKeyword);
            priceFiltered = false;
            hotKeywordMode = false;
            // A search result always starts from a fresh filterUi with the price popup reset, so
            // no earlier filter narrows the search.
            filterUi = CarFilterUtils.createFilter(getActivity());
            priceFilterWindow.applyPriceFilter(true, true);

            brandEvent = new UsedBrandEvent();
            setBrandTitle("品牌");
            requestMarketList(true /*刷新*/);
        } else if (requestCode == 1 && resultCode == 3) {
            // Hot-keyword mode shows the bean's title in the search box; buildRequestParams will
            // read every filter from the bean.
            hotKeywordBean = (SearchForHotKeywordBean) data.getSerializableExtra("searchForHotKeywordBean");
            priceFiltered = false;
            hotKeywordMode = true;
            tv_search.setText(hotKeywordBean.getTitle());
            filterUi = CarFilterUtils.createFilter(getActivity());
            priceFilterWindow.applyPriceFilter(true, true);

            brandEvent = new UsedBrandEvent();
            setBrandTitle("品牌");
            requestMarketList(true /*刷新*/);
        } else if (requestCode == 33 && resultCode == Activity.RESULT_OK) {
            BrandFiltedEntity brandFiltedEntity = (BrandFiltedEntity) data.getSerializableExtra("brand");
            Brand b = new Brand(brandFiltedEntity.pinPaiId, brandFiltedEntity.pinPaiTxt);
            Serie s = new Serie(brandFiltedEntity.chexiId, brandFiltedEntity.chexiTxt);
            // An empty or "0" brand id becomes "不限品牌" (any brand) in both the event and the global
            // filter; the series gets the same treatment with "不限车系" (any series). The global
            // filter must be set before applyBrandEvent, which copies from it.
            if (TextUtils.isEmpty(b.getBrandid()) || "0".equals(b.getBrandid())) {
                //不限品牌
                b.setBrandname("不限品牌");
                AppState.globalFilter.pin_pai.setId("0");
                AppState.globalFilter.pin_pai.setText("不限品牌");
            } else {
                AppState.globalFilter.pin_pai.setId(brandFiltedEntity.pinPaiId);
                AppState.globalFilter.pin_pai.setText(brandFiltedEntity.pinPaiTxt);
            }
            if (TextUtils.isEmpty(s.getSerieid()) || "0".equals(s.getSerieid())) {
                s.setSeriename("不限车系");
                AppState.globalFilter.che_xi.setId("0");
                AppState.globalFilter.che_xi.setText("不限车系");
            } else {
                AppState.globalFilter.che_xi.setId(brandFiltedEntity.chexiId);
                AppState.globalFilter.che_xi.setText(brandFiltedEntity.chexiTxt);
            }

            brandEvent = new UsedBrandEvent(b, s, null, null);
            // If the fragment is not added, the event is only marked pending.
            if (isAdded()) {
                applyBrandEvent(brandEvent);
            } else {
                pendingBrandFilter = true;
            }
        }
    }

    private void onCityChanged(CityView city) {
        // Nothing happens when the located city's id, turned into a string, equals the current
        // city's id.
        if (AppState.currentCity != null && !AppState.currentCity.getCityid().equals(String.valueOf(city.getCityid()))) {
            // When CityLocator says no prompt is needed, the city is switched silently, saved,
            // marked confirmed and reloaded; otherwise the user is asked.
            if (!CityLocator.shouldAskSwitch(getHostActivity())) {
                CityLocator.saveCity(getHostActivity(), city);
                AppState.currentCity = city;
                tvChooseCity.setText(AppState.currentCity.getCityname());
                CityLocator.markCityConfirmed(getHostActivity());
                //加载市场找车列表
                requestMarketList(true);
            } else {
                showCityChangeDialog(city);
            }
        }
    }

    /**
     * Cancel only dismisses. Switch saves the city, updates the label and reloads, but unlike the
     * silent path it does not call markCityConfirmed.
     */
    private void showCityChangeDialog(final CityView city) {
        final DialogBuilder dialog = new DialogBuilder(getHostActivity());
        dialog.setItems(new String[]{"您当前的位置在【" + city.getCityname() + "】，需要切换城市吗？"}, new AdapterView.OnItemClickListener[0]).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.getDialog().dismiss();
            }
        }).setPositiveButton("切换", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.getDialog().dismiss();
                CityLocator.saveCity(activity, city);
                AppState.currentCity = city;
                tvChooseCity.setText(AppState.currentCity.getCityname());
                requestMarketList(true);
                dialog.getDialog().dismiss();
            }
        });
    }

    /**
     * 加载城市列表
     */
    public void loadCityList() {
        // Posts with no parameters, flattens the returned map into one list with
        // CityListUtils.toCityList, then tries to match the located city.
        TreeMap<String, Object> map = new TreeMap<>();
        showLoading(0);
        HttpRequest.postUsedCar(this, ApiUrls.CITY_LIST, map, new SimpleUsedCarCallback<Map<String, List<CityView>>>() {
            @Override
            protected void onData(int code, Map<String, List<CityView>> data, String msg) throws Exception {
                handleCityList(code, (Map) data, msg);
            }

            protected void handleCityList(int code, Map<String, List<CityView>> cityMap, String msg) throws Exception {
                ArrayList<CityView> cityList = CityListUtils.toCityList(cityMap);
                matchLocatedCity(cityList);
            }
        });
    }

    /**
     * 在城市列表中查找定位到的城市
     */
    private void matchLocatedCity(ArrayList<CityView> cityList) {
        // A trailing "市" (city) is stripped before matching, so "Foo市" is matched as "Foo". The
        // original name and the province are passed as well, and the first element of the result
        // is taken as the city id.
        AppConfig.CityInfo cityInfo = AppState.locationCity;
        if (cityInfo != null) {
            String cityname = cityInfo.cityname;
            if (!TextUtils.isEmpty(cityname)) {
                if (cityname.endsWith("市")) {
                    cityname = cityname.substring(0, cityname.length() - 1);
                }
                String cityId = CityListUtils.matchCity(cityList, cityname, cityInfo.cityname, cityInfo.fullCityInfo.province)[0];
                if (!TextUtils.isEmpty(cityId)) {
                    CityView city = CityListUtils.findCityById(cityList, CityNameUtils.parseInt(cityId));
                    if (city != null) {
                        onCityChanged(city);
                    }
                }
            }
        }
    }

    /**
     * The tab order "排序" (sort), "品牌" (brand), "价格" (price), "筛选" (filter) fixes the positions
     * that showSortPopup and setTabTitle rely on.
     */
    private class SortBarAdapter extends SortBarLayout.SortBarAdapterBase {

        private SortBarAdapter(Context context) {
            super(context, new String[]{"排序", "品牌", "价格", "筛选",});
        }

        @Override
        protected SortBarLayout.SortItemCallback createSortContent(int position) {
            // Only tab 0 gets a built-in option list; the other tabs are handled in showSortPopup.
            if (position == 0) {
                return new SortOptionSource();
            }
            return null;
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.nx;
        }

        @Override
        protected int getTitleColorId() {
            return R.color.nh;
        }

        @Override
        protected int getNormalIconRes() {
            return R.drawable.aht;
        }

        @Override
        protected int getExpandedIconRes() {
            return R.drawable.ahw;
        }

        @Override
        protected int getCheckedIconRes() {
            return R.drawable.ahu;
        }

        @Override
        public <T> PopupWindow showSortPopup(ViewGroup trigger, TextView titleView, int position) {
            // Tab 1 opens the brand screen instead of a popup and returns null. The choice comes
            // back as a UsedBrandEvent tagged SORTBAR_TO_BRAND, and any current brand and series
            // ids are sent along.
            if (position == 1) {
                Intent chooseBrand = new Intent(context, BrandFilterActivity.class);
                chooseBrand.putExtra("origin", "SORTBAR_TO_BRAND");
                if (brandEvent != null) {
                    if (brandEvent.brand != null) {
                        chooseBrand.putExtra("mBrandid", brandEvent.brand.getBrandid());
                    }
                    if (brandEvent.serie != null) {
                        chooseBrand.putExtra("mSerierid", brandEvent.serie.getSerieid());
                    }
                }
                context.startActivity(chooseBrand);
                return null;
            }
            // Tab 3 opens the advanced filter and returns null. Its result arrives on the bus as a
            // SORTBAR_TO_ADVANCE_FILTER event, and advanceFilterPending is cleared before launch.
            if (position == 3) {
                final Intent advancedFilterIntent = new Intent(context, AdvancedFilterActivity.class);
                advanceFilterPending = false;
                advancedFilterIntent.putExtra("origin", "SORTBAR_TO_ADVANCE_FILTER");
                context.startActivity(advancedFilterIntent);
                return null;
            }
            // Tab 2 drops the shared price popup under the tab and returns it as the open popup.
            if (position == 2) {
                PopupUtils.showAsDropDown(priceFilterWindow, trigger, 0, 0);
                return priceFilterWindow;
            }
            // Any other position, including tab 0, uses the base adapter's popup, fed by
            // createSortContent.
            return super.showSortPopup(trigger, titleView, position);
        }
    }

    /**
     * Maps the shown sort choices to the sortOrder codes passed to CarFilterUtils.putSortParam,
     * then reloads the first page.
     */
    private class SortOptionSource implements SortBarLayout.SortItemCallback<String> {
        private SortOptionSource() {
        }

        @Override
        public List<String> getItems() {
            // Labels: default, lowest price, highest price, youngest car, lowest mileage, newest
            // listing.
            return Arrays.asList("默认排序", "价格最低", "价格最高", "车龄最短", "里程最少", "最新发布");
        }

        @Override
        public String getItemValue(String item) {
            return item;
        }

        @Override
        public void onSortOptionSelected(int index, String text) {
            // The index-to-code map is 0→0, 1→2, 2→1, 3→4, 4→3, 5→7; an index outside 0 to 5 keeps
            // the previous sortOrder.
            switch (index) {
                case 0:
                    sortOrder = 0;
                    break;
                case 1:
                    sortOrder = 2;
                    break;
                case 2:
                    sortOrder = 1;
                    break;
                case 3:
                    sortOrder = 0x4;
                    break;
                case 4:
                    sortOrder = 0x3;
                    break;
                case 5:
                    sortOrder = 0x7;
                    break;
            }
            StatisticsTracker.getInstance().onEvent("statistic/newcar_sort", "text", text);
            // Every choice, including the one already active, triggers a pull-refresh request.
            reloadMarket();
        }
    }

    /**
     * Adds no behavior; it only schedules and cancels hideResultTask, on the thread that created
     * it in initView.
     */
    private static class MarketHandler extends Handler {
    }
}

/*
 * Runs the used-car market list screen: it builds the views and wires up the sort bar, the style
 * toggle, the full/half switch, the ad carousel and a pull-to-refresh RecyclerView. Each user
 * action (sort, price pick, tag removal, brand or series pick, search result, city change) edits
 * the shared AppGlobals.filterBean, the hot-keyword bean or the search words. It also sets flags
 * such as needRefresh and fromHotKeyword, then calls loadData. Loading is done by a
 * SearchResultPresenter, which registers itself through onValue and calls back into onPageLoaded,
 * showPage and the package-level getters at the end. Child screens are started with request codes
 * 0, 1, 2 and 25 and their answers are handled in onActivityResult. Scrolling also collects car
 * exposure events, sends them in batches, and on wifi warms a one-hour cache of each newly seen
 * car's details.
 */
package com.selvovel.u2market.filterdata;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.selvovel.cache.CacheCallback;
import com.selvovel.cache.CacheRequest;
import com.selvovel.ads.widget.XinAdsBase;
import com.selvovel.ads.widget.XinAdsCarousel;
import com.selvovel.commonmodules.brand.BrandFilterActivity;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.ClickBean;
import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.commonmodules.brand.bean.Serie;
import com.selvovel.commonmodules.city.ChooseCityActivity;
import com.selvovel.httpLib.cache.UxinCacheBean;
import com.selvovel.modules.bean.ParamsEvent;
import com.selvovel.modules.bean.RecommendSerieBean;
import com.selvovel.modules.bean.SearchForHotKeywordBean;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.bean.SearchViewListPackingData;
import com.selvovel.modules.bean.Search_Series;
import com.selvovel.modules.bean.Search_bsms;
import com.selvovel.modules.bean.SimilarSeriesBean;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.adapter.CarListAdapter;
import com.selvovel.u2market.advancefilter.AdvancedFilterActivity;
import com.selvovel.u2market.base.LoadingStatusHelper;
import com.selvovel.u2market.base.SlideActivity;
import com.selvovel.u2market.bean.SubKeyValuePair;
import com.selvovel.u2market.bean.SubscriptionTagConnect;
import com.selvovel.u2market.filter.ChangeStyleToggle;
import com.selvovel.u2market.filter.SortBar;
import com.selvovel.u2market.filter2.DeviceUtils2;
import com.selvovel.u2market.filter2.ExceptionUtil;
import com.selvovel.u2market.filter2.FilterHelper;
import com.selvovel.u2market.filter2.NetworkUtils;
import com.selvovel.u2market.filter2.PageEventTracker;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.filter2.SearchListFilter;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.u2market.filter2.UrlUtils;
import com.selvovel.u2market.filter2.UserSession;
import com.selvovel.u2market.search.SearchActivity;
import com.selvovel.u2market.state.AppConstants;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.view.OnItemStateListener;
import com.selvovel.u2market.view.UISwitchForCarMarket;
import com.selvovel.u2market.view.WrappedLinearLayoutManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The screen is its own listener for the sort bar, the style toggle, the adapter's similar-series
 * and subscription-tag callbacks and the presenter contract, so every user action ends in one of
 * its methods, which edit filter state and reload.
 */
public class MarketFragment extends SlideActivity implements CarListAdapter.SimilarSeriesListener, CarListAdapter.SubscriptionActionListener, SearchResultContract.SearchPresenterContract, ChangeStyleToggle.StyleChangeListener, SortBar.AdvancedFilterListener, SortBar.BrandListener, SortBar.SelectListener, SortBar.SortListener {

    private PullToRefreshRecyclerView pullToRefreshList;
    private ViewGroup listContainer;
    private LinearLayout styleSwitchLayout;
    private LinearLayout sortBarLayout;
    private View sortLayout;
    private TextView searchText;
    private TextView directSearchResult;
    private TextView cityButton;
    private RelativeLayout searchLayout;
    private UISwitchForCarMarket marketSwitch;
    /**
     * Wraps the RecyclerView and its container to show loading states; the same instance is handed
     * to the adapter and returned to the presenter through getLoadingHelper.
     */
    private LoadingStatusHelper pullListManager;
    private CarListAdapter searchAdapter;
    private SortBar filterManager;
    private ChangeStyleToggle tabManager;
    private LayoutInflater inflater;
    private LinearLayout halfPriceBar;
    private XinAdsCarousel adCarousel;

    /**
     * 广告栏
     */
    private LinearLayout advertisingLayout;
    /**
     * Created in onCreateView only when still null, so a view rebuilt on the same instance keeps
     * its helper.
     */
    private FilterSelectionHelper resultsHelper;
    /**
     * searchWord, searchQuery and inputWord come from the search screen's result (request 25,
     * result 6); clearSearch and clearFilterInputs empty all three together, and the presenter
     * reads the first two through getSearchWord and getSearchQuery.
     */
    private String searchWord;
    private String searchQuery;
    private String inputWord;
    private SharedPreferences guideWordPrefs;
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
    /**
     * Static, so any code in the process can set it; the next onResume then does only its
     * page-view tracking, clears the flag and returns before registering receivers or reloading.
     */
    public static boolean skipNextResume = false;
    /**
     * Starts as null and is set to "2" by trackPriceFilter after its first use in the
     * home-price-direct branch.
     */
    private String priceSourcePage = null;

    private String marketOrigin;
    private String searchEntryPage;

    private SearchForHotKeywordBean searchHotKeyword;//热词传递数据

    /**
     * When true, the next onActivityResult leaves marketOrigin unchanged and clears the flag, so
     * it suppresses exactly one update.
     */
    private boolean skipActivityResult;

    /**
     * Bumped each time the list reaches its end and a further page is requested, reset to 0 by
     * showPage on a first page; here it only feeds the "carlist/pos/" tracking event.
     */
    private int pageIndex;

    // 待上报的曝光车源
    private List<SearchViewListData> exposureBuffer = new ArrayList<>();
    // 上次统计时可见的车源
    private List<SearchViewListData> exposedItems = new ArrayList<>();

    /**
     * City id the list was last loaded for; onResume compares it with the current city to decide
     * whether a hidden screen must reload.
     */
    private String lastCityId;
    /**
     * Set when the global filter bean, not a hot-keyword or series parameter bean, is to drive the
     * next load.
     */
    private boolean needRefresh;
    private String listClass;
    /**
     * Guards end-of-list paging so that only one next-page request is in flight; onPageLoaded
     * clears it when the answer or failure arrives.
     */
    private boolean loadingMore;
    private boolean firstLoad;
    /**
     * Returns this screen itself, through getBaseFragment.
     */
    public Object getPage() {
        return getBaseFragment();
    }

    /**
     * Binds the view fields; the search bar, city button and camera icon all route their clicks to
     * onClick on this screen.
     */
    private void initViews(View rootView) {
        this.appBar = (AppBarLayout) rootView.findViewById(AppResources.IdRes.appbar);
        this.pullToRefreshList = (PullToRefreshRecyclerView) rootView.findViewById(AppResources.IdRes.ptrListViewMarket);
        this.listContainer = (ViewGroup) rootView.findViewById(AppResources.IdRes.vgContainer);
        this.styleSwitchLayout = (LinearLayout) rootView.findViewById(AppResources.IdRes.llChangeStyle);
        this.sortBarLayout = (LinearLayout) rootView.findViewById(AppResources.IdRes.ll_sortbar);
        this.advertisingLayout = (LinearLayout) rootView.findViewById(AppResources.IdRes.ll_half_advertising);
        this.searchText = (TextView) rootView.findViewById(AppResources.IdRes.tv_search);
        this.directSearchResult = (TextView) rootView.findViewById(AppResources.IdRes.tvDirectSearchResult);
        this.cityButton = (TextView) rootView.findViewById(AppResources.IdRes.btChooseCity);
        this.marketSwitch = (UISwitchForCarMarket) rootView.findViewById(AppResources.IdRes.market_uiswitch);
        searchLayout = (RelativeLayout) rootView.findViewById(AppResources.IdRes.vgSearch);
        this.sortLayout = rootView.findViewById(AppResources.IdRes.sortlly);
        View ivCameraIcon = rootView.findViewById(AppResources.IdRes.ivCameraIcon);
        searchLayout.setOnClickListener(this.getBaseFragment());
        cityButton.setOnClickListener(this.getBaseFragment());
        ivCameraIcon.setOnClickListener(this.getBaseFragment());
    }

    /**
     * The order matters: views and lists must exist before the presenter is created and before
     * bindListeners, which touches the adapter and the switch. The ad banner needs the inflater
     * stored first, and applyPendingFilter uses the sort bar built in initLists, so it runs only
     * after that.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View root = this.inflater.inflate(AppResources.LayoutRes.fragment_market, container, false);
        if (this.resultsHelper == null) {
            this.resultsHelper = new FilterSelectionHelper();
        }
        this.initViews(root);
        this.initLists();
        // The presenter loads the list into this screen's adapter; it hands itself over through
        // onValue.
        new SearchResultPresenter(this);
        this.bindListeners();
        this.initAdBanner();
        this.loadFilterState();
        this.updateHeaderText();
        // Only set on the first view creation; later view rebuilds keep the city that was last
        // loaded.
        if (this.lastCityId == null) {
            this.lastCityId = AppGlobals.currentCity.getSearch_cityid();
        }
        // The receiver and both filters are only prepared here; onResume registers them and
        // onDestroyView unregisters.
        cityChangeReceiver = new CityChangeReceiver();
        vipBgFilter = new IntentFilter("com.solrino.sentchangevipbg");
        cityChangeFilter = new IntentFilter("com.solrino.newcar.city.change");
        firstLoad = true;

        applyPendingFilter();

        // An entry from a hot keyword, a direct price pick or a series filter needs fresh results,
        // so the cached list is skipped.
        if (fromHotKeyword || fromPriceDirect || fromSeriesFilter) {
            loadData();
        } else {
            // With a cached list, the loading state is shown at once, and the cached rows are
            // shown from a message queued on this thread's looper, that is, after onCreateView has
            // returned the root view.
            if (this.presenter.hasCachedList()) {
                pullListManager.showLoading();
                Handler handler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        presenter.showCachedList();
                        return false;
                    }
                });
                handler.sendEmptyMessage(0);
                // The fresh request is issued right away, before the queued message shows the
                // cached rows.
                presenter.requestData();
            } else {
                loadData();
            }
        }
        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stamped before super.onCreate so the creation time covers the base class setup.
        createTime = System.currentTimeMillis();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Used wherever a click listener or the search intent needs the hosting screen object.
     */
    public SlideActivity getBaseFragment() {
        return this;
    }

    /**
     * Created at field initialisation, so it posts to the looper of the thread that constructs the
     * screen; it carries the delayed scrollIdleTask scheduled from the scroll listener and
     * onResume and cancelled in onPause.
     */
    Handler handler = new Handler();
    Runnable scrollIdleTask;

    /**
     * Builds the sort bar, style toggle, pull-to-refresh wiring and the adapter with its layout
     * manager; the adapter starts with null data and is filled through showSearchResults.
     */
    public void initLists() {
        this.searchLayout.setPadding(0, 0, 0, 0);
        this.pullListManager = new LoadingStatusHelper(pullToRefreshList.getRefreshableView(), listContainer, inflater);
        this.filterManager = new SortBar(activity, sortLayout);
        // Screens opened from the home hot-keyword or recommendation entries start with the sort
        // bar collapsed.
        if ("home_search_hot_keyword".equals(origin) || "home_recommend".equals(origin)) {
            this.filterManager.setExpanded(false);
        }
        this.filterManager.setSource("market");
        this.filterManager.setSortListener(this);
        this.filterManager.setSelectListener(this);
        this.filterManager.setAdvancedFilterListener(this);
        this.filterManager.setBrandListener(this);

        this.tabManager = new ChangeStyleToggle(activity);
        this.styleSwitchLayout.addView(tabManager.getView());
        this.tabManager.setStyleChangeListener(this);

        this.pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Marks this reload as a pull so onSortChanged skips its sort-click tracking
                // event; onPageLoaded clears the flag.
                pullRefreshing = true;
                // Replays the current sort type, which reloads through loadData, and then asks the
                // presenter to refresh as well.
                onSortChanged(filterManager.getSortType());
                presenter.refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });

        // The adapter gets the loading helper so it can show its own loading state; both listeners
        // set below are this screen.
        searchAdapter = new CarListAdapter(null, null, activity, this.pullListManager);
        searchAdapter.setFromPage("market");
        searchAdapter.setSimilarSeriesListener(this);
        searchAdapter.setSubscriptionListener(this);

        WrappedLinearLayoutManager linearLayoutManager = new WrappedLinearLayoutManager(activity);

        this.pullToRefreshList.getRefreshableView().setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.pullToRefreshList.getRefreshableView().setAdapter(searchAdapter);
        this.pullToRefreshList.getRefreshableView().setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Shows the global hot-keyword title as the search hint when one exists, and the city name on
     * the city button when it is not empty.
     */
    private void updateHeaderText() {
        if (AppGlobals.hotKeywordDealer != null) {
            this.searchText.setHint(AppGlobals.hotKeywordDealer.getTitle());
        }

        if (!TextUtils.isEmpty(AppGlobals.currentCity.getCityname())) {
            this.cityButton.setText(AppGlobals.currentCity.getCityname());
        }
    }

    /**
     * currentFilter starts as a fresh default filter; guideWordPrefs must be opened here because
     * onResume and onPause register and unregister prefsListener on it.
     */
    private void loadFilterState() {
        currentFilter = FilterHelper.createDefaultFilter(activity);
        guideWordPrefs = AppGlobals.context.getSharedPreferences("uxin_search_guideword", Context.MODE_PRIVATE);

        if (AppGlobals.hotKeywordDealer != null) {
            searchHotKeyword = AppGlobals.hotKeywordDealer;
        }
    }

    /**
     * After most user actions this points to AppGlobals.filterBean itself, so edits through either
     * name change the same object.
     */
    private FilteUIBean currentFilter;
    /**
     * fromHotKeyword and fromSeriesFilter route edits into hotKeywordBean's parameters instead of
     * the global filter; almost every action that sets needRefresh clears both.
     */
    private boolean fromHotKeyword;
    private boolean fromSeriesFilter;
    private boolean fromPriceDirect;
    private SearchForHotKeywordBean hotKeywordBean;
    private String origin;
    private long createTime;
    private String brandSeriesName;
    private boolean sortChanged = false;
    private boolean cityChanged = false;
    private boolean deleteSign = false;
    private boolean switchChanged = false;
    private boolean pullRefreshing = false;
    private boolean hasKeyword;
    private boolean needInitFilter;
    private AppBarLayout appBar;

    /**
     * Hooks recommendation clicks, scrolling and the full/half switch; it needs searchAdapter, the
     * list and marketSwitch from initViews and initLists.
     */
    private void bindListeners() {
        this.searchAdapter.setRecommendClickListener(new CarListAdapter.RecommendClickListener() {
            @Override
            public void onSerieClick(final RecommendSerieBean recommendSerieBean) {
                // Clears the typed search first; with a hot keyword or series filter active, only
                // the non-empty brand and series ids are written into the parameter bean.
                // Otherwise the helper applies the recommended series to the global filter and the
                // hot-keyword routing is dropped.
                clearSearch();
                if (fromHotKeyword || fromSeriesFilter) {
                    needRefresh = false;
                    SearchForHotKeywordBean.ParamBean mParamBean = hotKeywordBean.getParam();
                    mParamBean.setSource_tag("");
                    if (!TextUtils.isEmpty(recommendSerieBean.getSeries_id())) {
                        mParamBean.setSerieid(recommendSerieBean.getSeries_id());
                    }
                    if (!TextUtils.isEmpty(recommendSerieBean.getBrand_id())) {
                        mParamBean.setBrandid(recommendSerieBean.getBrand_id());
                    }
                    hotKeywordBean.setParam(mParamBean);
                } else {
                    needRefresh = true;
                    if (needRefresh) {
                        resultsHelper.applyRecommendSeries(recommendSerieBean);
                        currentFilter = AppGlobals.filterBean;
                        fromHotKeyword = false;
                        fromSeriesFilter = false;
                    }
                }

                loadData();
            }

            @Override
            public void onAgeClick(String minageid, String minage, String maxage) {
                clearSearch();
                resultsHelper.setCheLingRange(minage, maxage);
                // The badge is recomputed after the age range is set, so it counts the new range.
                int activeFilters = FilterHelper.countActiveFilters(activity, origin);
                filterManager.setFilterBadgeCount(activeFilters);
                if (fromHotKeyword || fromSeriesFilter) {
                    needRefresh = false;
                    SearchForHotKeywordBean.ParamBean mParamBean = hotKeywordBean.getParam();
                    mParamBean.setSource_tag("");
                    if (!TextUtils.isEmpty(minage)) {
                        mParamBean.setAgemin(minage);
                    }
                    if (!TextUtils.isEmpty(maxage)) {
                        mParamBean.setAgemax(maxage);
                    }
                    hotKeywordBean.setParam(mParamBean);
                } else {
                    needRefresh = true;

                    if (needRefresh) {
                        currentFilter = AppGlobals.filterBean;
                        fromHotKeyword = false;
                        fromSeriesFilter = false;
                    }
                }
                // Unlike loadData, this only asks for the list and does not issue requestData.
                presenter.loadList(true, true);
            }
        });
        // Moves marketSwitch and the host bottom bar with the scroll direction, and asks for the
        // next page when the list can no longer scroll down.
        this.pullToRefreshList.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The checks go in order: at the top, then at the end, then by direction; so
                // reaching the end pages instead of moving the bars, and at the top the bars go
                // back to translation 0 even while scrolling up.
                if (dy != 0) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        // filterBarHidden is true when both bars sit at translation 0; the
                        // animation runs only when the flag says they were moved away.
                        if (!filterBarHidden) {
                            ObjectAnimator switchAnim = ObjectAnimator.ofFloat(marketSwitch, "translationY", new float[]{0.0F}).setDuration(500L);
                            switchAnim.setInterpolator(new AccelerateInterpolator());
                            switchAnim.start();

                            ObjectAnimator bottomBarAnim = ObjectAnimator.ofFloat(U2MarketModuleImpl.getHostModule().getBottomBar(), "translationY", new float[]{0.0F}).setDuration(500L);
                            bottomBarAnim.setInterpolator(new AccelerateInterpolator());
                            bottomBarAnim.start();
                            filterBarHidden = true;
                        }
                    } else if (!recyclerView.canScrollVertically(1)) {
                        // With loadingMore already set, further end-of-list scroll events are
                        // ignored until onPageLoaded resets it.
                        if (!loadingMore) {
                            loadingMore = true;
                            searchAdapter.setLoading(true);
                            pageIndex++;
                            StatsTracker.trackEvent("c", "carlist/pos/" + pageIndex);
                            // Passes false as the first loadList argument, where loadData and the
                            // filter actions pass true.
                            presenter.loadList(false, true);
                        }
                    } else if (dy < 0) {
                        if (!filterBarHidden) {
                            ObjectAnimator switchAnim = ObjectAnimator.ofFloat(marketSwitch, "translationY", new float[]{0.0F}).setDuration(500L);
                            switchAnim.setInterpolator(new AccelerateInterpolator());
                            switchAnim.start();

                            ObjectAnimator bottomBarAnim = ObjectAnimator.ofFloat(U2MarketModuleImpl.getHostModule().getBottomBar(), "translationY", new float[]{0.0F}).setDuration(500L);
                            bottomBarAnim.setInterpolator(new AccelerateInterpolator());
                            bottomBarAnim.start();

                            filterBarHidden = true;
                        }
                    } else if (dy > 0) {
                        if (filterBarHidden) {
                            ObjectAnimator switchAnim = ObjectAnimator.ofFloat(marketSwitch, "translationY", new float[]{350.0F}).setDuration(500L);
                            switchAnim.setInterpolator(new DecelerateInterpolator());
                            switchAnim.start();

                            ObjectAnimator bottomBarAnim = ObjectAnimator.ofFloat(U2MarketModuleImpl.getHostModule().getBottomBar(), "translationY", new float[]{200.0F}).setDuration(500L);
                            bottomBarAnim.setInterpolator(new DecelerateInterpolator());
                            bottomBarAnim.start();

                            filterBarHidden = false;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each time scrolling stops, the pending idle task is removed before it is posted
                // again, so at most one copy waits; the visible rows are then checked for new
                // exposures.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 统计曝光
                    handler.removeCallbacks(scrollIdleTask);
                    handler.postDelayed(scrollIdleTask, 10000);
                    reportExposure(recyclerView);
                    Log.e("zm", "onScrollStateChanged: SCROLL_STATE_IDLE");
                }
            }
        });
        // Index 0 sets source type "3" and the zhi_bao index to 1; index 1 sets source type "2"
        // and resets zhi_bao to 0 unless it is 2. A hot-keyword or series search instead mirrors
        // zhi_bao index 1 into the mortgage parameter as "1", otherwise "0".
        marketSwitch.setOnSwitchChangedListener(new OnItemStateListener() {
            @Override
            public void onItemStateChanged(View view, int index, boolean selected) {
                switch (index) {
                    case 0:
                        AppGlobals.sourceType = "3";
                        AppGlobals.filterBean.zhi_bao.setIndex(1);
                        break;
                    case 1:
                        AppGlobals.sourceType = "2";

                        if (2 != AppGlobals.filterBean.zhi_bao.getIndex()) {
                            AppGlobals.filterBean.zhi_bao.setIndex(0);
                        }

                        break;
                    default:
                        break;
                }
                trackCarListPage("5", "1");
                switchChanged = true;

                if (fromHotKeyword || fromSeriesFilter) {
                    SearchForHotKeywordBean.ParamBean mParamBean = hotKeywordBean.getParam();
                    if (1 == AppGlobals.filterBean.zhi_bao.getIndex()) {
                        mParamBean.setMortgage("1");
                    } else {
                        mParamBean.setMortgage("0");
                    }
                    hotKeywordBean.setParam(mParamBean);
                } else {
                    needRefresh = true;
                }

                // The global filter becomes the current one and is cached whichever branch ran,
                // but a reload happens only when the callback reports the item as selected.
                currentFilter = AppGlobals.filterBean;
                FilterHelper.cacheAdvancedFilter(activity);

                if (selected) {
                    //统计 tab=1是全款车，2是半款车
                    StatsTracker.trackEvent("c", "list_switch#tab=" + (isFullCarMode() ? "1" : "2") + "/type=1");
                    loadData(true);
                }
            }
        });
    }

    /**
     * Empties the search box and all three search words; clearFilterInputs does the same work in
     * the opposite order.
     */
    private void clearSearch() {
        searchText.setText("");
        searchQuery = searchWord = inputWord = "";
    }

    /**
     * Compares the rows on screen with those seen at the last check; each car not seen then is
     * added to the exposure buffer, and the visible set then replaces exposedItems. A car that
     * leaves the screen and comes back is therefore counted again.
     */
    private void reportExposure(RecyclerView recyclerView) {
        int[] visibleRange = new int[2];
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With any other layout manager, the range stays {0, 0} and only position 0 is checked.
        if (layoutManager instanceof LinearLayoutManager) {
            visibleRange = findVisibleRange((LinearLayoutManager) layoutManager);
        }
        if (DeviceUtils2.isDebuggable()) {
            Log.e("zm", "addToCacheExposureEvents: firstVisible=" + visibleRange[0] + " lastVisible=" + visibleRange[1]);
        }
        List<SearchViewListData> visibleItems = new ArrayList<>();
        for (int i = visibleRange[0]; i <= visibleRange[1]; i++) {
            View view = layoutManager.findViewByPosition(i);
            // The loop index is mapped back through the child view to an adapter position; a
            // failed lookup or an out-of-range index is caught below, and only that row is
            // skipped.
            int location = recyclerView.getChildAdapterPosition(view);
            try {
                SearchViewListPackingData item = searchAdapter.getDataList().get(location);
                if (item != null) {
                    // Style 5 holds one car per row, and its position is the row's adapter
                    // position.
                    if (tabManager.getCurrentStyle() == 5 && item.getItem() != null) {
                        item.getItem().setPosition(location);
                        visibleItems.add(item.getItem());
                        if (!exposedItems.contains(item.getItem())) {
                            addExposure(item.getItem());
                            if (DeviceUtils2.isDebuggable()) {
                                Log.e("zm", "location=" + location + " item Carserie = " + item.getItem().getCarserie() + " carname=" + item.getItem().getCarname());
                            }
                        }
                    } else if (tabManager.getCurrentStyle() == 6) {
                        if (item.getLeftItem() != null) {
                            // Style 6 holds two cars per row, numbered from the row index: row 3
                            // gives the left car position 5 and the right car position 6.
                            item.getLeftItem().setPosition(location * 2 - 1);
                            visibleItems.add(item.getLeftItem());
                            if (!exposedItems.contains(item.getLeftItem())) {
                                addExposure(item.getLeftItem());
                                if (DeviceUtils2.isDebuggable()) {
                                    Log.e("zm", "left location=" + (location * 2 - 1) + " item Carserie = " + item.getLeftItem().getCarserie() + " carname=" + item.getLeftItem().getCarname());
                                }
                            }
                        }
                        if (item.getRightItem() != null) {
                            item.getRightItem().setPosition(location * 2);
                            visibleItems.add(item.getRightItem());
                            if (!exposedItems.contains(item.getRightItem())) {
                                addExposure(item.getRightItem());
                                if (DeviceUtils2.isDebuggable()) {
                                    Log.e("zm", "right location=" + location * 2 + " item Carserie = " + item.getRightItem().getCarserie() + " carname=" + item.getRightItem().getCarname());
                                }
                            }
                        }

                    }
                } else {
                    Log.e("zm", "addToCacheExposureEvents: item=null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Replacing the list, rather than adding to it, is what lets a car scrolled away and back
        // be counted again.
        exposedItems = visibleItems;
    }

    /**
     * Null entries are ignored, so the buffer only holds real items. When the buffer reaches 20
     * entries it is sent; on a wifi connection the car's details are also fetched into the cache.
     */
    private void addExposure(SearchViewListData searchViewListData) {
        if (searchViewListData != null) {
            exposureBuffer.add(searchViewListData);
            if (exposureBuffer.size() >= 20) {
                flushExposureEvents();
            }
            if ("wifi".equals(NetworkUtils.getNetworkType(activity))) {
                this.cacheCarExposure(activity, searchViewListData.getCarid());
            }
        }
    }

    /**
     * Joins the buffered cars into one tracking value, with one semicolon-separated block per car.
     * For two cars at positions 0 and 1 the value starts "p#1,c#…" and "p#2,c#…", since the
     * position is printed one-based. The last semicolon is dropped, and both parts are URL-encoded
     * before sending.
     */
    private void flushExposureEvents() {
        if (exposureBuffer.size() > 0) {
            StringBuilder eventValue = new StringBuilder();
            for (int i = 0; i < exposureBuffer.size(); i++) {
                SearchViewListData data = exposureBuffer.get(i);
                if (data == null) {
                    continue;
                }
                eventValue.append("p#" + (data.getPosition() + 1) + ",c#" + data.getCarid()
                        + ",type#" + data.getStraight_car()
                        + ",AI_num#" + data.getIs_recommend()
                        + ",mold#" + data.getStraight_range_type()
                        + ",icon#" + data.getIs_yicheng_pay()
                        + ";");
            }
            // The buffer is emptied before encoding, so if encoding or sending throws, that batch
            // is dropped rather than sent again.
            exposureBuffer.clear();
            // The page type, the listClass field and the global launch count are written into the
            // event header.
            String pl = String.format("carlist_expo_new#page=%s/class=%s/result=%s", getPageType(), listClass, AppGlobals.launchCount);

            //URL Encoder
            try {
                eventValue.deleteCharAt(eventValue.length() - 1);
                String ds = URLEncoder.encode(eventValue.toString(), "UTF-8");
                pl = URLEncoder.encode(pl, "UTF-8");
                if (DeviceUtils2.isDebuggable()) {
                    Log.e("zm", "sendGetOnEventUxinUrl: eventType=e event= amid=" + "pl=" + pl + "&ds=" + ds);
                }
                StatsTracker.trackEventWithValue("e", "", "pl=" + pl + "&ds=" + ds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first and last visible adapter positions as a two-element array, in that order.
     */
    private int[] findVisibleRange(LinearLayoutManager layoutManager) {
        return new int[]{layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()};
    }

    /**
     * Half mode is any switch value other than 1; with no switch it reports false, which matches
     * isFullCarMode returning true in that case.
     */
    public boolean isHalfCar() {
        return (marketSwitch != null && marketSwitch.getValue() != 1);
    }
    /**
     * The bar is inflated without a parent and then added to advertisingLayout. A clicked ad opens
     * its URL, with the common parameters appended, in the host's web view; the carousel is shown
     * when ads arrive and hidden when there are none.
     */
    private void initAdBanner() {
        halfPriceBar = ((LinearLayout) this.inflater.inflate(AppResources.LayoutRes.include_market_half_price_bar, null));
        LinearLayout llTopAdv = (LinearLayout) halfPriceBar.findViewById(AppResources.IdRes.llTopAdv);
        int mHeight = (16 * ScreenUtils.getScreenWidth(AppGlobals.context)) / 75;
        this.adCarousel = (XinAdsCarousel) halfPriceBar.findViewById(AppResources.IdRes.ad_carousel);
        this.adCarousel.showAdOnLocation(2);
        this.adCarousel.setOnAdClickListener(new XinAdsBase.OnAdClickListener() {
            @Override
            public void onAdClicked(String adKey, String targetUrl) {
                // A click is ignored when the screen is detached or the target URL is empty.
                if (activity != null && !TextUtils.isEmpty(targetUrl)) {
                    Intent intent = new Intent();
                    intent.putExtra("webview_goto_url", UrlUtils.appendCommonParams(targetUrl));
                    //在webview里面不显示分享按钮
                    intent.putExtra("SHOW_SHARE_BUTTON", 0);
                    if (U2MarketModuleImpl.getHostModule() != null) {
                        U2MarketModuleImpl.getHostModule().openWebView(activity, intent);
                    }
                }
            }
        });
        this.adCarousel.setOnAdShownListener(new XinAdsBase.OnAdShownListener() {
            @Override
            public void onAdShown(int size) {
                adCarousel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNoAd() {
                adCarousel.setVisibility(View.GONE);
            }
        });
        this.advertisingLayout.addView(halfPriceBar);
    }

    /**
     * The search bar opens the search screen (request 25), the camera icon hands off to the host's
     * recognition screen, and the city button opens city selection (request 0) after telling the
     * host that a child screen is being entered.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == AppResources.IdRes.vgSearch) {
            TrackHelper.trackPage(activity, "Market_searchenter");
            StatsTracker.trackEvent("c", "search_bar#page=" + getPageType());
            Intent intent = new Intent(getBaseFragment().getActivity(), SearchActivity.class);
            intent.putExtra("origin", "market_search");
            searchEntryPage = getPageType();
            // 把热词整体传给搜索页
            Bundle bundle = new Bundle();
            // Passes the whole hot-keyword bean and the current search text, so the search screen
            // can start from what is shown here.
            bundle.putSerializable("searchForHotKeywordBean", searchHotKeyword);
            intent.putExtras(bundle);
            //上次搜索信息传递给该界面
            intent.putExtra("search_car_keyowrd", searchText.getText().toString());
            startActivityForResult(intent, 25);
            // One second after the search screen is opened, the presenter is asked to refresh.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.refresh();
                }
            }, 1000);
        } else if (id == AppResources.IdRes.ivCameraIcon) {
            StatsTracker.trackEvent("c", "camera_recognition#page=" + getPageType());

            Intent intent = new Intent();
            intent.putExtra("origin", getPageType());
            if (U2MarketModuleImpl.getHostModule() != null) {
                U2MarketModuleImpl.getHostModule().openCameraRecognition(activity, intent);
            }
        } else if (id == AppResources.IdRes.btChooseCity) {
            if (U2MarketModuleImpl.getHostModule() != null) {
                U2MarketModuleImpl.getHostModule().setReturningFromChild(true);
            }

            Intent intent = new Intent();
            intent.putExtra("get_city_list_from", 0);
            if (intent != null) {
                intent.setComponent(new ComponentName(getActivity(), ChooseCityActivity.class));
                startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * "3" in half mode and "2" otherwise; most tracking events carry this value as their page.
     */
    private String getPageType() {
        return isHalfCar() ? "3" : "2";
    }

    /**
     * Joins the filter's subscription tag keys with commas; a key of a tag with value 2 is split
     * on "=" and its pieces are joined too. For keys "A", "x=y" (value 2) and "B" the result is
     * "A,x,y,B". A null filter gives an empty string.
     */
    private String buildFilterTags(FilteUIBean filter) {
        StringBuilder builder = new StringBuilder();
        if (filter != null) {
            List<SubKeyValuePair> params = new SubscriptionTagConnect(AppGlobals.context).getSubTagList(filter);
            SubKeyValuePair param;
            for (int i = 0; i < params.size(); i++) {
                param = params.get(i);
                if (param.value == 2) {
                    String[] values = param.key.split("=");
                    if (values.length > 0) {
                        for (String value : values) {
                            builder.append(value).append(",");
                        }
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                    }
                } else {
                    builder.append(param.key);
                }
                builder.append(",");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        return builder.toString();
    }

    /**
     * Turns on the adapter's tag flag and then replaces its rows; also used to redraw the same
     * rows in a new style.
     */
    private void showSearchResults(ArrayList<SearchViewListPackingData> dataList) {
        //更新adapter
        this.searchAdapter.setTagFlag(true);
        this.searchAdapter.updateData(dataList);
    }

    /**
     * Full mode is a switch value of 1, or no switch at all.
     */
    public boolean isFullCarMode() {
        return marketSwitch == null || marketSwitch.getValue() == 1;
    }

    private void clearFilterInputs() {
        this.searchWord = this.searchQuery = this.inputWord = "";
        this.searchText.setText("");
    }

    /**
     * Converts the sort bar's type into the request's sort id: 0 gives "0", 1 gives "2", 2 gives
     * "1", 3 gives "4", 4 gives "3", 7 gives "5" and 8 gives "6"; any other type stays "0". It
     * then reloads with loadData(true).
     */
    @Override
    public void onSortChanged(int sortType) {
        // Without a search result from the presenter yet, the search words are cleared and the
        // global filter drives the load.
        if (presenter.getSearchResult() == null) {
            this.needRefresh = true;
            this.searchWord = this.searchQuery = "";
        }
        String sort = "0";
        switch (sortType) {
            case 0:
                sort = "0";
                break;
            case 1:
                sort = "2";
                break;
            case 2:
                sort = "1";
                break;
            case 3:
                sort = "4";
                break;
            case 4:
                sort = "3";
                break;
            case 7:
                sort = "5";
                break;
            case 8:
                sort = "6";
                break;
            default:
                break;
        }
        this.sortChanged = true;
        ParamsEvent event = new ParamsEvent();
        event.sortid = sort;
        // Skipped during pull-to-refresh, since that path replays the current sort only to reload.
        if (!pullRefreshing) {
            StatsTracker.trackEvent("c", "car_sort#button=" + sort + "/page=" + getPageType());
        }
        loadData(true);
    }

    /**
     * Sends a page event whose name depends on half or full mode, with the given from and type
     * values inside.
     */
    private void trackCarListPage(String from, String type) {
        if (isHalfCar()) {
            StatsTracker.trackEvent("w", "halfcarlist_page#from=" + from + "/type=" + type);
        } else {
            StatsTracker.trackEvent("w", "carlist_page#from=" + from + "/type=" + type);
        }
    }

    /**
     * Resets the list filter counters and redraws the presenter's packed rows in the new style;
     * style 6 is tracked as type "2", and every other style as "1".
     */
    @Override
    public void onStyleChanged(int style) {
        SearchListFilter.resetCounters();

        this.showSearchResults(this.presenter.getPackedList());
        String type = "1";
        switch (style) {
            case 5:
                type = "1";
                break;
            case 6:
                type = "2";
                break;
            default:
                type = "1";
                break;
        }
        StatsTracker.trackEvent("c", "car_show#type=" + type + "/page=" + getPageType());
    }

    /**
     * Runs only when needInitFilter is set. It rebuilds the global filter from defaults, sets
     * zhi_bao to 1 in half mode and copies the price range from the last filter bean, then clears
     * the flag, refreshes the sort bar's brand list and marks the globals as initialized.
     */
    private void applyPendingFilter() {
        if (needInitFilter) {
            AppGlobals.filterBean = FilterHelper.createDefaultFilter(activity);
            if (this.isHalfCar()) {//将筛选器中的半款车筛选改为半款车
                AppGlobals.filterBean.zhi_bao.setIndex(1);
            }

            AppGlobals.filterBean.jia_ge.setLeftId(AppGlobals.lastFilterBean.jia_ge.getLeftId());
            AppGlobals.filterBean.jia_ge.setLeftIndex(AppGlobals.lastFilterBean.jia_ge.getLeftIndex());
            AppGlobals.filterBean.jia_ge.setRightId(AppGlobals.lastFilterBean.jia_ge.getRightId());
            AppGlobals.filterBean.jia_ge.setRightIndex(AppGlobals.lastFilterBean.jia_ge.getRightIndex());

            this.needInitFilter = false;
            refreshFilterList(true);
            AppGlobals.initialized = true;
        }
    }

    /**
     * The prefs listener is registered here and removed in onPause, so the two stay paired over
     * each visible period.
     */
    @Override
    public void onResume() {
        guideWordPrefs.registerOnSharedPreferenceChangeListener(prefsListener);
        super.onResume();
        // A pending page-view flag is reported and cleared before the skipNextResume check, so
        // that event is sent even on a skipped resume.
        if (MarketTrackState.pageTrackFlag == 1) {
            this.trackCarListPage("3", "0");
            MarketTrackState.pageTrackFlag = 0;
        }
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        // The receiver is unregistered before being registered again, so repeated resumes do not
        // stack registrations.
        if (receiverRegistered) {
            this.getActivity().unregisterReceiver(cityChangeReceiver);
        }
        this.getActivity().registerReceiver(cityChangeReceiver, cityChangeFilter);
        receiverRegistered = true;
        Log.e("MainAct", "Market_onResume");
        if (filterManager != null) {
            filterManager.setSortListener(this);
            // When the current city's zhigou value is "0" and sort type 8 is active, the sort
            // label is reset to the default label at index 0.
            if ("0".equals(AppGlobals.currentCity.getZhigou()) && filterManager.getSortType() == 8) {
                filterManager.setSortLabel("排序", 0);
            }
            if ("home_search".equals(origin)) {
                searchText.setText(searchWord);
            }
            if ("home_search_hot_keyword".equals(origin)) {
                searchText.setText(hotKeywordBean.getTitle());
            }
        }
        // Reloads only when the screen is hidden and lastCityId is empty or differs from the
        // current city id; a visible screen is left to the city-change receiver.
        if (!TextUtils.isEmpty(lastCityId) && lastCityId.equals(AppGlobals.currentCity.getSearch_cityid()) || !hiddenState) {

        } else {
            loadData();
            lastCityId = AppGlobals.currentCity.getSearch_cityid();
        }
        // The same receiver also gets the VIP background filter; onReceive acts only on the
        // city-change action.
        getActivity().registerReceiver(cityChangeReceiver, vipBgFilter);
        showAdBanner();
        TrackHelper.trackPageView("MarketFragment", getActivity());
        // Exposure tracking restarts only when the host reports this screen as the current home
        // tab.
        if (AppGlobals.homeFragmentTag.equals("MarketFragment")) {
            handler.removeCallbacks(scrollIdleTask);
            handler.postDelayed(scrollIdleTask, 10 * 1000);
            if (pullToRefreshList != null) {
                reportExposure(pullToRefreshList.getRefreshableView());
            }
        }

    }

    /**
     * 展示广告
     */
    private void showAdBanner() {
            adCarousel.setVisibility(View.VISIBLE);


    }
    /**
     * Clears the search words, pushes the global filter into the sort bar, collapses it and
     * reloads its brand list with an empty key; the brand tab is reset only when asked.
     */
    private void refreshFilterList(boolean refreshBrandFilter) {
        clearFilterInputs();
        filterManager.updateBrandFilter(AppGlobals.filterBean);
        if (refreshBrandFilter) filterManager.resetBrandTab();
        filterManager.setExpanded(false);
        filterManager.refreshBrandList("", false);
    }

    /**
     * Unregisters the city receiver before the view goes, and clears the flag so onResume will not
     * unregister it a second time.
     */
    @Override
    public void onDestroyView() {
        if (receiverRegistered) {
            getActivity().unregisterReceiver(cityChangeReceiver);
            receiverRegistered = false;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Puts the clicked brand and series into the global filter, caches it, and drops hot-keyword
     * routing and the typed search before reloading.
     */
    @Override
    public void onSimilarSeriesClick(SimilarSeriesBean bean) {
        //改变搜索条件并重新搜索
        this.needRefresh = true;
        this.fromHotKeyword = false;
        this.fromSeriesFilter = false;
        clearFilterInputs();//点了相似车系屏蔽搜车框的搜索

        if (this.needRefresh) {
            AppGlobals.filterBean.pin_pai.setId(bean.getBrandid());
            AppGlobals.filterBean.pin_pai.setText(bean.getBrandname());
            AppGlobals.filterBean.che_xi.setId(bean.getSerieid());
            AppGlobals.filterBean.che_xi.setText(bean.getSeriename());
            FilterHelper.cacheAdvancedFilter(activity);
            currentFilter = AppGlobals.filterBean;
        } else if (this.fromHotKeyword || this.fromSeriesFilter) {
            SearchForHotKeywordBean.ParamBean mParamBean = hotKeywordBean.getParam();
            mParamBean.setBrandid(bean.getBrandid());
            mParamBean.setSerieid(bean.getSerieid());
            hotKeywordBean.setParam(mParamBean);
        }

        loadData();
    }

    private boolean filterBarHidden;

    private CityChangeReceiver cityChangeReceiver;
    private boolean receiverRegistered;

    /**
     * Reacts only to the city-change action and only while the screen is visible; it shows the
     * city's display name when set, else its plain name, and tells the presenter the city changed.
     */
    public class CityChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.solrino.newcar.city.change".equals(intent.getAction())) {
                // 未显示时,不刷新数据; 显示时,刷新数据
                if (!hiddenState) {
                    if (TextUtils.isEmpty(AppGlobals.currentCity.getShowCityName())) {
                        cityButton.setText(AppGlobals.currentCity.getCityname());
                    } else {
                        cityButton.setText(AppGlobals.currentCity.getShowCityName());
                    }
                    presenter.onCityChanged(true);
                }
            }
        }
    }

    /**
     * Keeps the hidden state that onResume and the city receiver check before reloading.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("rjf", "hidden--------Used--->" + hidden);
        this.hiddenState = hidden;
    }

    /**
     * Tracks the removed tag (with the remaining tags joined when a keyword search is active),
     * then clears that tag's item from the global filter. For tags 1 and 21 it also empties the
     * multi-series list and reloads without resetting the brand tab.
     */
    @Override
    public void onTagAdd(SubKeyValuePair pair) {
        //统计 //搜车类型，1为全文本，2为左按钮选择
        if (hasKeyword) {
            String retriWord = buildFilterTags(AppGlobals.filterBean);
            if (TextUtils.isEmpty(retriWord)) {
                retriWord = "";
            } else {
                retriWord = "/retri_word=" + retriWord;
            }
            StatsTracker.trackEvent("c", "delete_sign#word=" + pair.key + "/type=1" + retriWord);
        } else {
            StatsTracker.trackEvent("c", "delete_sign#word=" + pair.key + "/type=2");
        }
        this.deleteSign = true;
        this.needRefresh = true;
        this.fromHotKeyword = false;
        this.fromSeriesFilter = false;
        boolean refreshBrandFilter = true;

        if (pair.value == 1 || 21 == pair.value) {
            if (AppGlobals.filterBean.getChe_xi_show() != null && AppGlobals.filterBean.getChe_xi_show().size() > 0) {
                AppGlobals.filterBean.getChe_xi_show().clear();
            }
            refreshBrandFilter = false;
        }
        this.currentFilter = AppGlobals.filterBean;
        FilterHelper.clearFilterItem(pair.value, currentFilter);
        this.clearFilterInputs();
        loadData(refreshBrandFilter);
    }

    /**
     * Removes one series value from a multi-series tag. The loops keep the last match, so in a
     * list A, B, A, removing A drops the third entry. If entries remain, the first becomes the
     * selected series; otherwise the whole tag is cleared.
     */
    @Override
    public void onTagChange(SubKeyValuePair pair, String valueToRemove) {
        //统计 //搜车类型，1为全文本，2为左按钮选择
        if (hasKeyword) {
            String retriWord = buildFilterTags(AppGlobals.filterBean);
            if (TextUtils.isEmpty(retriWord)) {
                retriWord = "";
            } else {
                retriWord = "/retri_word=" + retriWord;
            }
            StatsTracker.trackEvent("c", "delete_sign#word=" + pair.key + "/type=1" + retriWord);
        } else {
            StatsTracker.trackEvent("c", "delete_sign#word=" + pair.key + "/type=2");
        }
        this.deleteSign = true;
        this.needRefresh = true;
        this.fromHotKeyword = false;
        this.fromSeriesFilter = false;

        ArrayList<ClickBean> list = AppGlobals.filterBean.getChe_xi_show();
        if (list != null) {
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getText().equals(valueToRemove)) {
                    index = i;
                }
            }
            if (index != -1) {
                list.remove(index);
            }
        }
        if (list != null && list.size() > 0) {
            AppGlobals.filterBean.setChe_xi(list.get(0));
        } else {
            FilterHelper.clearFilterItem(pair.value, AppGlobals.filterBean);
        }
        this.currentFilter = AppGlobals.filterBean;
        this.clearFilterInputs();

        // The same name is removed from the first search bsms entry held by the presenter, so that
        // state matches the tag list.
        if (presenter.getSearchBsms() != null && presenter.getSearchBsms().size() > 0) {
            Search_bsms bsms = presenter.getSearchBsms().get(0);
            int index = -1;
            for (int i = 0; i < bsms.getSeries().size(); i++) {
                if (bsms.getSeries().get(i).getSeriename().equals(valueToRemove)) {
                    index = i;
                }
            }
            if (index != -1) {
                bsms.getSeries().remove(index);
            }

        }

        loadData(true);
    }

    /**
     * A tag row asked for a refresh: the list is asked again with the current filter.
     */
    @Override
    public void onTagReset() {
        this.needRefresh = true;
        loadData();
    }

    /**
     * Sends a reset event and then clears all filters, the multi-series list, the search box and
     * the search words before reloading. With no cars, a keyword search in half mode gives
     * "carlist_reset#page=3/result=0/type=1"; result is 1 when the straight-range or special-range
     * filtering of the car list is not empty.
     */
    @Override
    public void onTagsUpdated() {
        // type=1 表示全文本，=2 表示左侧车系下面的
        StringBuffer sb = new StringBuffer();
        sb.append("carlist_reset#");
        sb.append("page=").append(getPageType());
        sb.append("/result=");
        if (presenter.getCarList() == null || presenter.getCarList().size() == 0) {
            sb.append("0");
        } else {
            ArrayList<SearchViewListData> straightData = SearchListFilter.filterStraightRange(presenter.getCarList());
            ArrayList<SearchViewListData> specialData = SearchListFilter.filterSpecialRange(presenter.getCarList());
            if ((straightData != null && straightData.size() != 0)
                    || (specialData != null && specialData.size() != 0)) {
                sb.append("1");
            } else {
                sb.append("0");
            }
        }
        sb.append("/type=");
        if (hasKeyword) {
            sb.append("1");
        } else {
            sb.append("2");
        }
        StatsTracker.trackEvent("c", sb.toString());
        FilterHelper.resetFilter(this.currentFilter);

        if (AppGlobals.filterBean.getChe_xi_show() != null)
            AppGlobals.filterBean.getChe_xi_show().clear();

        searchText.setText("");//车系或者品牌框清空

        this.needRefresh = true;
        this.fromHotKeyword = false;
        this.fromSeriesFilter = false;
        this.searchWord = this.searchQuery = "";

        loadData();

        this.trackCarListPage("2", "1");
    }

    /**
     * seriesChoosing stays set until a brand result is tracked in trackBrandFilter or the brand
     * screen returns without RESULT_OK.
     */
    @Override
    public void onBrandClick() {
        this.seriesChoosing = true;
        StatsTracker.trackEvent("c", "series_choice#" + "page=" + getPageType());
        this.filterManager.handleTabClick(AppResources.IdRes.llBrand2);
    }

    /**
     * Called by SearchResultPresenter to hand itself over; every later presenter call relies on
     * this having happened.
     */
    @Override
    public void onValue(SearchResultContract.SearchResultView presenter) {
        this.presenter = presenter;
    }

    /**
     * Opens advanced filtering as request 2 with the origin, the half-mode flag and, when present,
     * the presenter's search bsms list as JSON.
     */
    @Override
    public void onAdvancedFilterClick() {
        Intent intent = new Intent(activity, AdvancedFilterActivity.class);
        intent.putExtra("origin", origin);
        intent.putExtra("isHalfCarChecked", this.isHalfCar());
        if (presenter.getSearchBsms() != null && presenter.getSearchBsms().size() > 0) {
            intent.putExtra("search_bsms", AppGlobals.gson.toJson(presenter.getSearchBsms()));
        }
        startActivityForResult(intent, 2);
    }


    /**
     * Opens brand selection as request 1 with the current brand and series ids; the origin is
     * passed under two keys, only when it is not empty.
     */
    @Override
    public void onBrandClickForBrand() {
        Intent intent = new Intent(activity, BrandFilterActivity.class);
        if (!TextUtils.isEmpty(origin)) {
            intent.putExtra("origin2", origin);
            intent.putExtra("origin", origin);
        }
        intent.putExtra("mBrandid", AppGlobals.filterBean.getPin_pai().getId());
        intent.putExtra("mSerierid", AppGlobals.filterBean.getChe_xi().getId());
        startActivityForResult(intent, 1);
    }

    private boolean seriesChoosing;

    /**
     * Both indices must be decimal integer strings, because Integer.valueOf throws
     * NumberFormatException otherwise. They become the price range of the global filter. The sort
     * bar is refreshed without resetting the brand tab, and only loadList is called, not
     * requestData.
     */
    @Override
    public void onSelected(String leftSeletcedIndex, String rightSeletcedIndex) {
        //改变搜索条件并重新搜索
        this.needRefresh = true;
        this.fromHotKeyword = false;
        this.fromSeriesFilter = false;

        if (this.needRefresh) {
            this.currentFilter = AppGlobals.filterBean;
        }

        int leftSelection = Integer.valueOf(leftSeletcedIndex);
        int rightSelection = Integer.valueOf(rightSeletcedIndex);

        AppGlobals.filterBean.jia_ge.setLeftIndex(leftSelection);
        AppGlobals.filterBean.jia_ge.setRightIndex(rightSelection);

        this.trackPriceFilter(leftSeletcedIndex, rightSeletcedIndex);
        this.refreshFilterList(false);

        presenter.loadList(true, true);
    }

    /**
     * Stops the idle task, sends whatever is left in the exposure buffer even below 20, and
     * forgets the visible set so everything on screen counts as new on return; origin is also
     * cleared.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e("zm", "onPause");
        handler.removeCallbacks(scrollIdleTask);
        flushExposureEvents();
        exposedItems.clear();
        origin = "";
        TrackHelper.trackEventWithPage("MarketFragment", activity);
        guideWordPrefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
    }

    @Override
    public void onStop() {
        Log.e("zm", "onStop");
        super.onStop();
    }

    /**
     * Request 1 is brand selection, 0 city selection, 2 advanced filtering and 25 search, matching
     * the codes passed to startActivityForResult on this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Log.e("marke", "MarketFragment-onActivityResult");
        if (!skipActivityResult) {
            marketOrigin = "market_origin_market";
        } else {
            skipActivityResult = false;
        }

        // A successful brand pick clears the search words and the bsms tag, reads the brand and
        // series, tracks them and reloads with the global filter. It returns before the general
        // request 1 handling below, which then only runs when the brand screen did not return
        // RESULT_OK.
        if (requestCode == 1) {
            getActivity();
            if (resultCode == Activity.RESULT_OK) {
                if (U2MarketModuleImpl.getHostModule() != null) {
                    U2MarketModuleImpl.getHostModule().setReturningFromChild(true);
                }
                clearFilterInputs();
                if (presenter.getSearchBsms() != null && presenter.getSearchBsms().size() > 0) {
                    FilterHelper.clearFilterItem(21, currentFilter);
                }
                // Without result data, the handler stops here, after the search words and bsms tag
                // have already been cleared.
                if (data == null) return;
                Brand brand = (Brand) data.getParcelableExtra("brand");
                Serie serie = (Serie) data.getParcelableExtra("serie");
                trackBrandFilter(brand, serie);
                origin = data.getStringExtra("origin");
                if (brand != null) {
                    brandSeriesName = brand.getBrandname();
                }
                if (serie != null) {
                    brandSeriesName += " " + serie.getSeriename();
                }
                // An entry from the home brand shortcut resets the other car filters but keeps the
                // chosen brand.
                if ("home_brand_direct".equals(origin)) {//从首页进入的，选车之后重置车源筛选。
                    resultsHelper.resetCarFilterKeepBrand();
                }

                this.needRefresh = true;
                this.fromHotKeyword = false;
                this.fromSeriesFilter = false;

                if (this.needRefresh) {
                    this.currentFilter = AppGlobals.filterBean;
                }
                loadData();
                return;
            }
        }
        // Reached only when no brand was picked: series choosing ends, and the sort icon is reset
        // on the next pass of the sort bar's view queue.
        if (requestCode == 1) {
            seriesChoosing = false;
            trackCarListPage("2", "0");
            if (filterManager != null) {
                filterManager.getRootView().post(new Runnable() {
                    @Override
                    public void run() {
                        filterManager.resetSortIcon();
                    }
                });
            }
        } else if (requestCode == 0) {
            // Reloads only when the chosen city's name differs from the one on the button, so
            // picking the same city again costs no request.
            if (!AppGlobals.currentCity.getCityname().equals(cityButton.getText().toString())) {
                cityButton.setText(AppGlobals.currentCity.getCityname());
                this.loadData(true);
                StatsTracker.trackEvent("c", "city_choice#page=" + getPageType());
                cityChanged = true;
            }

        } else {
            // A successful advanced filter updates the badge and city, drops keyword routing and
            // the cached search result, then refreshes the sort bar and reloads inside a runnable
            // posted to its root view. It returns before the search-result checks.
            if (requestCode == 2) {
                getActivity();
                if (resultCode == Activity.RESULT_OK) {
                    //处理新的筛选结果
                    int active = FilterHelper.countActiveFilters(getActivity(), origin);
                    filterManager.setFilterBadgeCount(active);
                    cityButton.setText(AppGlobals.currentCity.getCityname());
                    needRefresh = true;
                    fromHotKeyword = false;
                    fromSeriesFilter = false;
                    hasKeyword = false;
                    clearFilterInputs();
                    AppGlobals.searchResultCache = null;

                    searchText.post(new Runnable() {
                        @Override
                        public void run() {
                            searchText.setText(searchWord);
                        }
                    });

                    currentFilter = AppGlobals.filterBean;
                    if (filterManager != null) {
                        filterManager.getRootView().post(new Runnable() {
                            @Override
                            public void run() {
                                refreshFilterList(false);
                                updateBrandText();
                                filterManager.setRefreshEnabled(true);
                                loadData(true);
                            }
                        });
                    }

                    trackFilterParams();
                    return;
                }
            }

            // Result 6 from search carries a typed word, query and input word; the word is passed
            // through ExceptionUtil.sanitize before it is stored and shown, and the filter badge
            // is zeroed because the keyword now drives the list.
            if (requestCode == 25 && resultCode == 6) {
                AppGlobals.searchResultCache = null;
                searchWord = data.getStringExtra("word");
                searchQuery = data.getStringExtra("query");
                inputWord = data.getStringExtra("input_word");
                searchWord = ExceptionUtil.sanitize(searchWord);
                AppConstants.defaultValue = searchWord;
                origin = "home_search";
                searchText.post(new Runnable() {
                    @Override
                    public void run() {
                        searchText.setText(searchWord);
                    }
                });
                filterManager.setFilterBadgeCount(0);
                this.needRefresh = false;
                this.fromHotKeyword = false;
                this.fromSeriesFilter = false;

                this.hasKeyword = true;
                loadData();
            } else if (requestCode == 25 && resultCode == 10) {
                //清除筛选条件
                FilterHelper.resetFilter(this.currentFilter);

                // Result 10 from search resets the current filter and the search box and reloads
                // with the global filter.
                this.searchText.setText("");
                //数据请求
                this.needRefresh = true;
                this.fromHotKeyword = false;
                this.fromSeriesFilter = false;

                loadData();

            } else if (requestCode == 25 && resultCode == 7) {

                // Result 7 from search carries a hot-keyword bean, which then drives the list
                // through fromHotKeyword and getHotKeyword.
                inputWord = data.getStringExtra("input_word");
                hotKeywordBean = (SearchForHotKeywordBean) data.getSerializableExtra("searchForHotKeywordBean");
                this.needRefresh = false;
                this.fromHotKeyword = true;
                this.fromSeriesFilter = false;

                filterManager.setFilterBadgeCount(0);
                searchText.post(new Runnable() {
                    @Override
                    public void run() {
                        searchText.setText(hotKeywordBean.getTitle());
                    }
                });
                loadData();
            }
        }
    }

    /**
     * Builds the sort bar's brand label from the brand text and adds the series text after a space
     * unless the brand id is "0" or the series text equals the literal compared in the code; a
     * null brand text becomes "null" through the string concatenation.
     */
    private void updateBrandText() {
        String label = "" + AppGlobals.filterBean.pin_pai.getText();
        if ("不限品牌".equals(label)) {
            label = "不限品牌";
        }
        if (!AppGlobals.filterBean.pin_pai.getId().equals("0") && !"不限车系".equals(AppGlobals.filterBean.che_xi.getText())) {
            label += " ";
            label += AppGlobals.filterBean.che_xi.getText();
        }
        filterManager.highlightBrand(label);
    }

    /**
     * Called with no argument, the boolean array is empty; the flags are passed unchanged as
     * loadList's varargs, and a data request follows.
     */
    private void loadData(boolean... refreshBrandFilter) {
        presenter.loadList(true, refreshBrandFilter);
        presenter.requestData();
    }

    /**
     * Asks the net module for the car detail API with the car id, the city id and, when logged in,
     * the user id, so repeat views can be answered from the cache.
     */
    private void cacheCarExposure(Context context, String carId) {
        TreeMap<String, String> param = RequestParams2.commonParams();
        param.put("carid", String.valueOf(carId));
        if (UserSession.isLoggedIn()) {
            param.put("userid", AppGlobals.loginUser.getUserid());
        }
        param.put("search_cityid", AppGlobals.currentCity.getSearch_cityid());
        CacheRequest cacheRequest = new CacheRequest(AppGlobals.urlConfig.getCarDetailApi().getUrl(), param);
        U2MarketModuleImpl.getNetModule().requestWithCache(context, cacheRequest, new CacheCallback(cacheRequest) {

            @Override
            public boolean isValid(UxinCacheBean mCacheBean) {
                // A cached entry counts as valid for one hour either side of now, 3,600,000 ms
                // compared with the absolute difference in time stamps.
                return mCacheBean != null && Math.abs(mCacheBean.ts - System.currentTimeMillis()) < 60 * 60 * 1000;
            }

            @Override
            public UxinCacheBean load(CacheRequest request) {
                // Fetches synchronously; an empty response yields null instead of a cache entry,
                // and a stored entry is keyed by the URL with its parameters appended.
                UxinCacheBean cacheBean = null;
                String cacheKey = UrlUtils.appendParams(request.url, request.params);
                String cacheValue = U2MarketModuleImpl.getNetModule().requestSync(context, request.url, request.params);
                if (!TextUtils.isEmpty(cacheValue)) {
                    cacheBean = new UxinCacheBean();
                    cacheBean.errMessage = U2MarketModuleImpl.getNetModule().parseErrorMessage(request.url, cacheValue);
                    cacheBean.cacheKey = cacheKey;
                    cacheBean.cacheValue = cacheValue;
                    cacheBean.ts = System.currentTimeMillis();
                }
                return cacheBean;
            }

            @Override
            public void onCacheLoaded(UxinCacheBean mCacheBean) {

            }
        });
    }

    /**
     * Records the picked brand and series ids, empty when absent. For a series id "12" with no
     * brand on the full list this sends "brand_filter#brandid=/seriesid=12/page=2". When
     * seriesChoosing is set, a series-success event and a page event are sent first and the flag
     * is cleared.
     */
    private void trackBrandFilter(Brand brand, Serie serie) {
        String brandId = "";
        String seriesId = "";
        ParamsEvent event = new ParamsEvent();
        if (brand != null) {
            brandId = brand.getBrandid();
            event.brandid = brandId;
        }
        if (serie != null) {
            seriesId = serie.getSerieid();
            event.seriesid = seriesId;
        }

        PageEventTracker.getInstance().appendEvent().element("list_filter").params(event);
        if (seriesChoosing) {
            StatsTracker.trackEvent("c", "series_choice_success#page=" + getPageType() + "/seriesid=" + seriesId);
            this.trackCarListPage("2", "1");
            seriesChoosing = false;
        }
        StatsTracker.trackEvent("c", "brand_filter#brandid=" + brandId + "/seriesid=" + seriesId + "/page=" + getPageType());
    }

    /**
     * Copies the current filter's subscription tags into one list-filter event: tag values 4, 5,
     * 9, 11, 13, 14, 15 and 16 fill the field of the same case, and any other value is ignored.
     * Brand, price, age and mileage indices are added after the loop.
     */
    private void trackFilterParams() {
        ParamsEvent event = new ParamsEvent();
        List<SubKeyValuePair> tagsList = new SubscriptionTagConnect(AppGlobals.context).getSubTagList(currentFilter);
        SubKeyValuePair param;
        for (int i = 0; i < tagsList.size(); i++) {
            param = tagsList.get(i);
            switch (param.value) {
                case 4:
                    event.carcat = param.key;
                    break;
                case 5:
                    event.modeid = param.key;
                    break;
                case 9:
                    event.displace = param.key;
                    break;
                case 11:
                    event.engine = param.key;
                    break;
                case 13:
                    event.countryid = param.key;
                    break;
                case 14:
                    event.colourid = param.key;
                    break;
                case 15:
                    event.seat = param.key;
                    break;
                case 16:
                    event.fule = param.key;
                    break;
                default:
                    break;
            }

        }
        event.brandid = currentFilter.pin_pai.getId();
        // A series id is added only when it is non-empty and not "0".
        if (!TextUtils.isEmpty(currentFilter.che_xi.getId()) && !TextUtils.equals("0", currentFilter.che_xi.getId()))
            event.seriesid = currentFilter.che_xi.getId();
        event.setPrice(currentFilter.jia_ge.getLeftIndex(), currentFilter.jia_ge.getRightIndex());
        event.setCarage(currentFilter.che_ling.getLeftIndex(), currentFilter.che_ling.getRightIndex());
        event.setMile(currentFilter.li_cheng.getLeftIndex(), currentFilter.li_cheng.getRightIndex());

        PageEventTracker.getInstance().appendEvent().element("list_filter").params(event);
    }

    /**
     * Joins the two indices as "left-right", so "2" and "5" give "2-5", while "0" and "0" give
     * "0". In the home-price-direct full-mode case the page comes from priceSourcePage, which is
     * then set to "2" for later calls.
     */
    private void trackPriceFilter(String left, String right) {
        String price = left + "-" + right;
        if ("0".equals(left) && "0".equals(right)) {
            price = "0";
        }
        if ("home_price_direct".equals(origin)) {
            if ("3".equals(getPageType())) {
                StatsTracker.trackEvent("c", "/a_home/buycar/price/" + price + "/page/" + getPageType());
            } else {
                StatsTracker.trackEvent("c", "/a_home/buycar/price/" + price + "/page/" + priceSourcePage);
                priceSourcePage = "2";
            }

        } else {
            StatsTracker.trackEvent("c", "/a_home/buycar/price/" + price + "/page/" + getPageType());
        }
    }

    /**
     * Updated only by onHiddenChanged; false until the screen is first hidden.
     */
    private boolean hiddenState;

    private IntentFilter cityChangeFilter;
    private IntentFilter vipBgFilter;
    /**
     * Set through onValue by the presenter created in onCreateView.
     */
    private SearchResultContract.SearchResultView presenter;

    // ---- What SearchResultPresenter reads and drives ----

    int getSortType() {
        // Reports sort type 0 until initLists has built the sort bar.
        return filterManager == null ? 0 : filterManager.getSortType();
    }

    /**
     * The hot keyword the list was opened with, or null when it is not driving the list.
     */
    SearchForHotKeywordBean getHotKeyword() {
        return fromHotKeyword ? hotKeywordBean : null;
    }

    String getSearchWord() {
        return searchWord;
    }

    String getSearchQuery() {
        return searchQuery;
    }

    LoadingStatusHelper getLoadingHelper() {
        return pullListManager;
    }

    /**
     * A page answer (or failure) arrived: paging may go on and the pull indicator stops.
     */
    void onPageLoaded() {
        // Clearing loadingMore is what lets the scroll listener ask for the next page again.
        loadingMore = false;
        if (searchAdapter != null) {
            searchAdapter.setLoading(false);
        }
        if (pullToRefreshList != null) {
            pullToRefreshList.onRefreshComplete();
        }
        pullRefreshing = false;
    }

    /**
     * Shows the packed rows; a first page also shows the result text for two seconds.
     */
    void showPage(ArrayList<SearchViewListPackingData> rows, boolean firstPage, final String resultText) {
        showSearchResults(rows);
        if (firstPage) {
            // The page counter restarts with a first page, so later end-of-list loads count up
            // from 1 again.
            pageIndex = 0;
            if (!TextUtils.isEmpty(resultText)) {
                directSearchResult.setText(resultText);
                directSearchResult.setVisibility(View.VISIBLE);
                // The result text is hidden again 2000 ms later by a runnable posted to that same
                // view.
                directSearchResult.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        directSearchResult.setVisibility(View.GONE);
                    }
                }, 2000);
            } else {
                directSearchResult.setVisibility(View.GONE);
            }
        }
    }
}

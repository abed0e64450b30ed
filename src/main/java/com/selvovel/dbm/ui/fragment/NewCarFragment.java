/*
 * Shows a paged list of new cars for the current city and lets the user narrow it with a sort bar,
 * a city chooser and keyword search. The sort bar has four tabs: sort, brand, price and more
 * filters. All filter state lives in filterEntity. Every path that changes it (bus events,
 * activity results, the price popup, the sort menu, a city change) updates the matching tab text,
 * writes into filterEntity and calls requestCarList. NewCarPresenter delivers pages back through
 * onSearchResult. initView must run first, since it creates the presenter, the adapters and the
 * bus subscriptions that onDestroy releases.
 */
package com.selvovel.dbm.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.contract.SearchContract2;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.presenter.impl.NewCarPresenter;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.UsedAdvanceEvent;
import com.selvovel.dbm.model.entity.BrandFiltedEntity;
import com.selvovel.dbm.model.entity.NewcarFilterEntity;
import com.selvovel.dbm.model.entity.response.newcar.NewcarSearchEntity;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.dbm.ui.activity.NewcarBrandFilterActivity;
import com.selvovel.dbm.ui.activity.NewcarFilterActivity;
import com.selvovel.dbm.ui.activity.SearchActivity;
import com.selvovel.dbm.ui.adapter.CarListAdapter;
import com.selvovel.dbm.ui.view.SortBarLayout;
import com.selvovel.dbm.ui.view.PriceFilterPopup;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.ui.viewholder.FooterViewHolder;
import com.selvovel.dbm.usedcar.bean.UsedBrandEvent;
import com.selvovel.dbm.usedcar.view.PriceFormatter;
import com.selvovel.dbm.utils.PopupUtils;
import com.selvovel.dbm.utils.NetworkUtils;

import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

@NBSInstrumented
public class NewCarFragment extends BaseFragment implements View.OnClickListener, SearchContract2.SearchView2, CityManager.CityChangeListener {


    @BindView(R.id.vg)
    TextView tvChooseCity;
    @BindView(R.id.fk)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.vj)
    LoadMoreRecyclerView ptrListView;
    @BindView(R.id.vl)
    SortBarLayout sortBarLayout;
    private CarListAdapter carAdapter;
    /**
     * Wraps carAdapter so that onSearchResult can add or remove a footer row depending on the
     * result type.
     */
    private HeaderWrapperAdapter wrapAdapter;
    private FooterViewHolder footerHolder;
    private PriceFilterPopup priceFilterPopup;
    private NewCarPresenter presenter;
    private Subscription brandSubscription, advanceSubscription;
    /**
     * Null until a filter is first set. Every writer creates it on demand, so every reader
     * null-checks it.
     */
    public NewcarFilterEntity filterEntity;
    /**
     * A process-wide flag: when true, initListViews skips the initial page load, and onDestroy
     * resets it to false.
     */
    public static boolean needsRefresh = false;
    private int sortType;  //车源排序类型 1 价格最高 2价格最低 0:综合排序

    @Override
    public int getLayoutId() {
        return R.layout.eq;
    }

    /**
     * Views are bound before the presenter and listeners touch them. The city id and any brand
     * passed in the arguments under "filter" are set before initListViews issues the first load,
     * so that load already carries them.
     */
    @Override
    public void initView(View view) {
        bindViews(view);
        presenter = new NewCarPresenter(this);
        CityManager.getInstance().addCityChangeListener(this);
        AppConfig.CityInfo cityInfo = CityManager.getInstance().getCurrentCity();
        if (cityInfo != null) {
            presenter.setCityId(cityInfo.cityid);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            BrandFiltedEntity brandFiltedEntity = (BrandFiltedEntity) arguments.getSerializable("filter");
            if (brandFiltedEntity != null) {
                if (filterEntity == null) {
                    filterEntity = new NewcarFilterEntity();
                }
                filterEntity.mBrandFiltedEntity = brandFiltedEntity;
            }
        }

        initListViews();

        // Receives brand picks from the brand screen. The origin check matches the
        // "SORTBAR_TO_BRAND" extra set in openBrandFilter, so bus events from other senders are
        // ignored.
        brandSubscription = RxBus.getInstance().toObservable(UsedBrandEvent.class)
                .filter(new Func1<UsedBrandEvent, Boolean>() {
                    @Override
                    public Boolean call(UsedBrandEvent usedBrandEvent) {
                        return usedBrandEvent != null && "SORTBAR_TO_BRAND".equals(usedBrandEvent.origin);
                    }
                })
                .compose(SchedulerCompat.<UsedBrandEvent>applyIoSchedulers())
                .subscribe(new Action1<UsedBrandEvent>() {
                    @Override
                    public void call(UsedBrandEvent event) {
                        // An id of "0" means no selection, so that brand or series stays unset.
                        // For example, brand "12" with series "0" fills only the brand fields, and
                        // the tab then shows the brand text alone.
                        if (event.brand != null || event.serie != null) {
                            BrandFiltedEntity brandFiltedEntity = new BrandFiltedEntity();
                            if (event.brand != null && !"0".equals(event.brand.getBrandid())) {
                                brandFiltedEntity.pinPaiId = event.brand.getBrandid();
                                brandFiltedEntity.pinPaiTxt = event.brand.getBrandname();
                            }

                            if (event.serie != null && !"0".equals(event.serie.getSerieid())) {
                                brandFiltedEntity.chexiId = event.serie.getSerieid();
                                brandFiltedEntity.chexiTxt = event.serie.getSeriename();
                            }
                            brandFiltedEntity.type = 2;
                            if (filterEntity == null) {
                                filterEntity = new NewcarFilterEntity();
                            }
                            brandFiltedEntity.id = System.currentTimeMillis();
                            updateBrandText(brandFiltedEntity);
                            filterEntity.mBrandFiltedEntity = brandFiltedEntity;
                            requestCarList(true);
                        }

                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });


        // Advanced-filter results are applied only while this fragment is visible to the user and
        // the other screen was not left with back, so a hidden sibling page or a cancelled screen
        // does not reload. Brand and series are read from the global AppState.filterParams, not
        // from the event.
        advanceSubscription = RxBus.getInstance().toObservable(UsedAdvanceEvent.class)
                .filter(new Func1<UsedAdvanceEvent, Boolean>() {
                    @Override
                    public Boolean call(UsedAdvanceEvent usedAdvanceEvent) {
                        return "SORTBAR_TO_ADVANCE_FILTER".equals(usedAdvanceEvent.origin);
                    }
                })
                .compose(SchedulerCompat.<UsedAdvanceEvent>applyIoSchedulers())
                .subscribe(new Action1<UsedAdvanceEvent>() {
                    @Override
                    public void call(UsedAdvanceEvent usedAdvanceEvent) {
                        if (getUserVisibleHint() && !usedAdvanceEvent.isBackPressed) {
                            BrandFiltedEntity brandFiltedEntity = new BrandFiltedEntity();
                            String pinPaiId = AppState.filterParams.pin_pai.getId();
                            if (!TextUtils.isEmpty(pinPaiId) && !"0".equals(pinPaiId)) {
                                brandFiltedEntity.pinPaiId = pinPaiId;
                                brandFiltedEntity.pinPaiTxt = AppState.filterParams.pin_pai.getText();
                            }

                            String chexiId = AppState.filterParams.che_xi.getId();
                            if (!TextUtils.isEmpty(chexiId) && !"0".equals(chexiId)) {
                                brandFiltedEntity.chexiId = chexiId;
                                brandFiltedEntity.chexiTxt = AppState.filterParams.che_xi.getText();
                            }
                            brandFiltedEntity.type = 2;
                            if (filterEntity == null) {
                                filterEntity = new NewcarFilterEntity();
                            }
                            brandFiltedEntity.id = System.currentTimeMillis();
                            updateBrandText(brandFiltedEntity);
                            filterEntity.mBrandFiltedEntity = brandFiltedEntity;
                            requestCarList(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });


        // The base fragment's retry action reloads the first page with the loading indicator.
        super.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                requestCarList(true);
                NBSEventTraceEngine.onClickEventExit();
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
     * Builds the price popup, the sort bar, the refresh and paging listeners and the adapter
     * chain, then starts the first load unless needsRefresh is set.
     */
    @SuppressLint("InflateParams")
    private void initListViews() {

        priceFilterPopup = new PriceFilterPopup(getBaseActivity(), "");
        priceFilterPopup.setPriceFilterListener(new PriceFilterPopup.PriceFilterListener() {
            @Override
            public void onPriceSelected(String min, String max, String urlForm) {
                // Any price change drops hotWord_Model_ids from the current brand before
                // reloading; the sort and more-filter paths do the same.
                if (filterEntity != null && filterEntity.mBrandFiltedEntity != null) {
                    filterEntity.mBrandFiltedEntity.hotWord_Model_ids = "";
                }

                updatePriceRange(min, max);
                requestCarList(true);

                // When both bounds are empty or "0", the change is logged with the fixed no-limit
                // label; otherwise PriceFormatter builds the logged text from min and max.
                if (isUnlimited(min) && isUnlimited(max)) {
                    StatisticsTracker.getInstance().track("statistic/newcar_price_filter", "text", "不限价格");
                } else {
                    StatisticsTracker.getInstance().track("statistic/newcar_price_filter", "text", PriceFormatter.toStatText(min, max));
                }
            }
        });

        sortBarLayout.setAdapter(new SortBarAdapter(getContext()));

        // Tab 1 is the brand tab. A brand passed in through the arguments is shown there before
        // any load.
        if (filterEntity != null && filterEntity.mBrandFiltedEntity != null) {
            if (!TextUtils.isEmpty(filterEntity.mBrandFiltedEntity.pinPaiTxt) || !TextUtils.isEmpty(filterEntity.mBrandFiltedEntity.chexiTxt))
                sortBarLayout.setTabText(1, filterEntity.mBrandFiltedEntity.pinPaiTxt + filterEntity.mBrandFiltedEntity.chexiTxt);
        }
        swrefresh.setColorSchemeResources(R.color.ce, android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);

        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh re-enables paging, which an empty result may have turned off.
                // Without a network connection it only stops the spinner and sends no query.
                ptrListView.setLoadMoreEnabled(true);
                if (NetworkUtils.isConnected(context)) {
                    requestCarList(false);
                } else {
                    swrefresh.setRefreshing(false);
                }
            }
        });
        ptrListView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging asks the presenter for the next page with a null view argument, as
                // pull-to-refresh does.
                requestMoreCars(false);
            }
        });

        AppConfig.CityInfo city = CityManager.getInstance().getCurrentCity();
        // Falls back to a fixed city label when there is no current city or its name is empty.
        if (city != null && !TextUtils.isEmpty(city.cityname)) {
            tvChooseCity.setText(city.cityname);
        } else {
            tvChooseCity.setText("北京");
        }

        carAdapter = new CarListAdapter(getActivity(), null);
        wrapAdapter = new HeaderWrapperAdapter(carAdapter);
        footerHolder = new FooterViewHolder(getBaseActivity());
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());

        ptrListView.setLayoutManager(layoutManager);
        ptrListView.setAdapter(wrapAdapter);
        ptrListView.setItemAnimator(new DefaultItemAnimator());
        // The initial page goes through loadMore rather than refresh, with this fragment passed so
        // loading is shown.
        if (!needsRefresh) {
            requestMoreCars(true);
        }
        final NewFindCarFragment parentFragment = (NewFindCarFragment) getParentFragment();
        // Scrolling up or not moving (dy <= 0) slides the parent's uiSwitch back to translationY
        // 0. Scrolling down by more than 10 pixels in one event slides it 300 pixels down. Deltas
        // from 1 to 10 change nothing, so small jitters do not toggle it. AppState.switchShown
        // stops an animation from restarting on every scroll event.
        ptrListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy <= 0) {
                    if (parentFragment != null && !AppState.switchShown) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(parentFragment.uiSwitch, "translationY", 0f).setDuration(500);
                        animator.setInterpolator(new AccelerateInterpolator());
                        animator.start();
                        AppState.switchShown = true;
                    }
                } else if (dy > 10) {
                    if (parentFragment != null && AppState.switchShown) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(parentFragment.uiSwitch, "translationY", 300.0f).setDuration(500);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.start();
                        AppState.switchShown = false;
                    }
                }

            }

        });
    }

    /**
     * R.id.o9 opens the search screen with from=1. R.id.vg opens the city chooser, whose outcome
     * arrives later through onCityChanged.
     */
    @Override
    @OnClick({R.id.o9, R.id.vg})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.o9:
                Intent intent = new Intent(getBaseActivity(), SearchActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.vg:
                CityManager.getInstance().chooseCity(getBaseActivity());
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Called by the presenter with a page of results. When isFirst is true the page replaces the
     * list and scrolls to the top; otherwise it is appended.
     */
    @Override
    public void onSearchResult(NewcarSearchEntity newcarSearchEntity, boolean isFirst) {

        // A null swrefresh means the bound views are gone, so the result is dropped without
        // touching them.
        if (swrefresh == null) {
            return;
        }
        // An empty or missing page stops the spinner and turns paging off. Only a first page whose
        // entity arrived non-null clears the shown list, so a null response leaves the old rows in
        // place.
        if (newcarSearchEntity == null || newcarSearchEntity.list == null || newcarSearchEntity.list.size() == 0) {
            swrefresh.setRefreshing(false);
            ptrListView.setLoadMoreEnabled(false);
            if (isFirst && newcarSearchEntity != null) {
                carAdapter.setData(null);
            }
            return;
        }


        // Results of type "2" get the footer row and any other type removes it. The type is also
        // handed to the adapter.
        if ("2".equals(newcarSearchEntity.type)) {
            wrapAdapter.addFooter(footerHolder);
        } else {
            wrapAdapter.removeFooter(footerHolder);
        }
        carAdapter.setType(newcarSearchEntity.type);
        // The list counts as unfiltered only when the filter is null or empty and sortType is the
        // default 0. For example, a price range with the default sort gives false.
        boolean isEmptyFileter = (filterEntity == null || filterEntity.isFilterEmpty()) && sortType == 0;
        carAdapter.setUnfiltered(isEmptyFileter);
        if (isFirst) {
            carAdapter.setData(newcarSearchEntity.list);
            ptrListView.moveToPosition(0);
        } else {
            carAdapter.addData(newcarSearchEntity.list);
        }

        swrefresh.setRefreshing(false);
        ptrListView.setLoadMoreEnabled(true);


    }

    /**
     * A null entity shows the default brand label. Otherwise the series text is appended only when
     * a brand id is also set, so brand "A" with series "B" shows "AB". A series without a brand
     * falls back to the no-limit label.
     */
    private void updateBrandText(BrandFiltedEntity filtedEntity) {
        if (filtedEntity == null) {
            sortBarLayout.setTabText(1, "品牌");
        } else {
            String brandText = "";
            if (filtedEntity.pinPaiId != null && !"0".equals(filtedEntity.pinPaiId)) {
                brandText = filtedEntity.pinPaiTxt;
                if (filtedEntity.chexiId != null && !"0".equals(filtedEntity.chexiId)) {
                    brandText += filtedEntity.chexiTxt;
                }
            }
            if (TextUtils.isEmpty(brandText)) {
                sortBarLayout.setTabText(1, "不限品牌");
            } else {
                sortBarLayout.setTabText(1, brandText);
            }
        }

    }

    /**
     * Sets the label of the price tab (index 2) and stores both bounds in
     * filterEntity.mPriceRange, creating filterEntity first if needed.
     */
    private void updatePriceRange(String min, String max) {
        if (isUnlimited(min) && isUnlimited(max)) {
            sortBarLayout.setTabText(2, "不限价格");
        } else {
            sortBarLayout.setTabText(2, PriceFormatter.toLabel(min, max));
        }
        if (filterEntity == null) {
            filterEntity = new NewcarFilterEntity();
        }
        filterEntity.mPriceRange.id = System.currentTimeMillis();
        filterEntity.mPriceRange.low = min;
        filterEntity.mPriceRange.heigh = max;
    }

    /**
     * An empty or "0" bound means that side of the range is open.
     */
    private boolean isUnlimited(String value) {
        return TextUtils.isEmpty(value) || "0".equals(value);
    }


    /**
     * The presenter gets this fragment as the view only when showLoading is true, and null
     * otherwise, together with the current filter, which may be null.
     */
    private void requestCarList(boolean showLoading) {
        presenter.refresh(showLoading ? this : null, filterEntity);
    }

    private void requestMoreCars(boolean showLoading) {
        presenter.loadMore(showLoading ? this : null, filterEntity);
    }

    /**
     * The origin extra is the value the brand bus subscription filters on, and the current brand
     * and series ids are sent so they can be preselected. The result comes back under request code
     * 33 in onActivityResult.
     */
    public void openBrandFilter() {
        Intent intent = new Intent(getBaseActivity(), NewcarBrandFilterActivity.class);
        intent.putExtra("origin", "SORTBAR_TO_BRAND");
        if (filterEntity != null && filterEntity.mBrandFiltedEntity != null) {
            intent.putExtra("brandid", filterEntity.mBrandFiltedEntity.pinPaiId);
            intent.putExtra("seriesid", filterEntity.mBrandFiltedEntity.chexiId);
        }

        startActivityForResult(intent, 33);
    }

    /**
     * Sends the whole filter as "prefilter". The result comes back under request code 32 and
     * replaces filterEntity.
     */
    public void openFilter() {
        Intent intent = new Intent(getBaseActivity(), NewcarFilterActivity.class);
        if (filterEntity != null) {
            intent.putExtra("prefilter", filterEntity);
        }
        startActivityForResult(intent, 32);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears the tabs and the filter and, if a brand is given, reapplies it without a separate
     * request. It then resets the presenter's paging and reloads once without the loading
     * indicator.
     */
    public void resetFilter(BrandFiltedEntity brandFiltedEntity) {
        sortBarLayout.resetTabs();
        if (filterEntity != null) {
            filterEntity.reset();
        }
        if (brandFiltedEntity != null) {
            if (filterEntity == null) {
                filterEntity = new NewcarFilterEntity();
            }
            filterEntity.mBrandFiltedEntity = brandFiltedEntity;
            applyBrand(brandFiltedEntity, false);
        }
        presenter.reset();
        requestCarList(false);


    }

    /**
     * Releases the city listener and both bus subscriptions that initView created, so no callback
     * reaches a destroyed fragment. Also clears needsRefresh for the next instance.
     */
    @Override
    public void onDestroy() {
        needsRefresh = false;
        CityManager.getInstance().removeCityChangeListener(this);
        if (brandSubscription != null && !brandSubscription.isUnsubscribed()) {
            brandSubscription.unsubscribe();
        }
        if (advanceSubscription != null && !advanceSubscription.isUnsubscribed()) {
            advanceSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * When a parent NewFindCarFragment exists, it issues the request instead of this child; with
     * no parent, this fragment starts the activity itself.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        NewFindCarFragment fragment = (NewFindCarFragment) getParentFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    public void applyBrandAndRefresh(BrandFiltedEntity brandFiltedEntity) {
        applyBrand(brandFiltedEntity, true);
    }

    /**
     * Updates the brand tab and stores the brand. The list reloads only when isRefresh is true,
     * which resetFilter avoids because it reloads on its own.
     */
    public void applyBrand(BrandFiltedEntity brandFiltedEntity, boolean isRefresh) {
        updateBrandText(brandFiltedEntity);
        if (filterEntity == null) {
            filterEntity = new NewcarFilterEntity();
        }
        filterEntity.mBrandFiltedEntity = brandFiltedEntity;

        if (isRefresh) {
            requestCarList(true);
        }
    }

    /**
     * Shows and logs the new city name, switches the presenter's city and reloads page one with
     * loading.
     */
    @Override
    public void onCityChanged(AppConfig.CityInfo oldCity, AppConfig.CityInfo newCity) {
        tvChooseCity.setText(newCity.cityname);
        StatisticsTracker.getInstance().track("statistic/agence_city_select", "text", newCity.cityname);

        presenter.setCityId(newCity.cityid);
        requestCarList(true);
    }

    /**
     * Request 33 (brand screen) replaces only the brand. Request 32 (filter screen) replaces the
     * whole filterEntity with the returned one and refreshes both the price tab and the brand tab
     * from it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 33) {
            if (resultCode == Activity.RESULT_OK) {
                BrandFiltedEntity brand = (BrandFiltedEntity) data.getSerializableExtra("brand");
                updateBrandText(brand);
                if (filterEntity == null) filterEntity = new NewcarFilterEntity();
                brand.id = System.currentTimeMillis();
                filterEntity.mBrandFiltedEntity = brand;
                requestCarList(true);
            }
        } else if (requestCode == 32) {
            if (resultCode == Activity.RESULT_OK) {
                filterEntity = (NewcarFilterEntity) data.getSerializableExtra("filter");
                NewcarFilterEntity.PriceRange price = filterEntity.mPriceRange;
                updatePriceRange(price.low, price.heigh);
                String pinpaiId = "";
                if (filterEntity.mBrandFiltedEntity != null) {
                    filterEntity.mBrandFiltedEntity.hotWord_Model_ids = "";
                    // A non-null but empty brand leaves the brand tab as it was; only a null brand
                    // resets it to the default label.
                    if (!filterEntity.mBrandFiltedEntity.isEmpty()) {
                        updateBrandText(filterEntity.mBrandFiltedEntity);
                        pinpaiId = filterEntity.mBrandFiltedEntity.pinPaiId;
                    }
                } else {
                    updateBrandText(null);
                }
                requestCarList(true);

                // Each filter set is flattened by getParamFromSet. brand_id stays empty unless a
                // non-empty brand was returned.
                StatisticsTracker.getInstance().track("statistic/newcar_filter_more",
                        "price", filterEntity.mPriceRange.low + "-" + filterEntity.mPriceRange.heigh,
                        "brand_id", pinpaiId,
                        "type", NewcarFilterEntity.getParamFromSet(filterEntity.carTypeSet),
                        "structure", NewcarFilterEntity.getParamFromSet(filterEntity.carConstructSet),
                        "output", NewcarFilterEntity.getParamFromSet(filterEntity.displacementSet),
                        "gear", NewcarFilterEntity.getParamFromSet(filterEntity.gearBoxSet),
                        "mover", NewcarFilterEntity.getParamFromSet(filterEntity.driveTypeSet),
                        "seat", NewcarFilterEntity.getParamFromSet(filterEntity.seatNumSet));
            }
        }
    }

    /**
     * The tab order is sort, brand, price, filter, and the indices 0 to 3 used across this
     * fragment follow it.
     */
    private class SortBarAdapter extends SortBarLayout.SortingBarMenuAdapter {

        private SortBarAdapter(Context context) {
            super(context, new String[]{"排序", "品牌", "价格", "筛选"});
        }

        @Override
        protected SortBarLayout.SortItemCallback createOptionProvider(int position) {
            // Only the sort tab has an option list; the other tabs return null and are handled in
            // showPopup.
            if (position == 0) {
                return new SortOptionProvider();
            }
            return null;
        }

        /**
         * The brand and filter tabs launch screens and return null. The price tab shows the shared
         * popup under the anchor and returns it. Tab 0 falls back to the base class.
         */
        @Override
        public <T> PopupWindow showPopup(ViewGroup anchorView, TextView button, int position) {
            PopupWindow popupWindow = null;

            if (position == 1) {   //品牌按钮点击
                openBrandFilter();
            } else if (position == 3) { //更多按钮点击
                openFilter();
            } else if (position == 2) {


                PopupUtils.showAsDropDown(priceFilterPopup, anchorView, 0, 0);
                popupWindow = priceFilterPopup;
            } else {
                popupWindow = super.showPopup(anchorView, button, position);
            }
            return popupWindow;
        }


    }

    /**
     * 排序选项
     */
    private class SortOptionProvider implements SortBarLayout.SortItemCallback<String> {

        @Override
        public List<String> getSortItems() {
            return Arrays.asList("默认排序", "价格最低", "价格最高");
        }

        @Override
        public String toDisplayText(String text) {
            return text;
        }

        /**
         * Maps the menu position to the sortType codes: position 1 (lowest price) becomes 2 and
         * position 2 (highest price) becomes 1, so the code does not equal the index. It then
         * drops hotWord_Model_ids, passes the code to the presenter and reloads with loading.
         */
        @Override
        public void onSortSelected(int position, String text) {
            switch (position) {
                case 0:  //默认排序
                    sortType = 0;
                    break;
                case 1: //价格最低
                    sortType = 2;
                    break;
                case 2: //价格最高
                    sortType = 1;
                    break;

            }
            StatisticsTracker.getInstance().track("statistic/newcar_sort", "text", text);
            presenter.setSortType(sortType);
            if (filterEntity != null && filterEntity.mBrandFiltedEntity != null)
                filterEntity.mBrandFiltedEntity.hotWord_Model_ids = "";
            requestCarList(true);
        }
    }
}

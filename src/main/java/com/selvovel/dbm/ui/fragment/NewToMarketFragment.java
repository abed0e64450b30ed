/*
 * Shows a paged new-car market list filtered by the current city and by a type value.
 * MarketPresenter fetches the data and calls back into onMarketDataLoaded and onRefreshComplete.
 * Swipe-to-refresh, the retry button and scrolling to the end all go through the presenter, and a
 * tapped item opens either search results for its series or an article.
 */
package com.selvovel.dbm.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.contract.MarketContract;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.presenter.impl.MarketPresenter;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.entity.response.newcar.NewcarMarketEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.activity.SearchResultActivity;
import com.selvovel.dbm.ui.adapter.MarketAdapter;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

public class NewToMarketFragment extends BaseFragment implements MarketContract.MarketView {

    @BindView(R.id.vs)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.vt)
    LoadMoreRecyclerView recyclerView;

    /**
     * Set from newInstance's type argument and passed to the presenter's setType. The city itself
     * comes from CityManager.
     */
    private int cityId;
    /**
     * The list label sent as the "text" value with every item-click event.
     */
    private String listTag;

    private MarketAdapter adapter;
    private MarketPresenter marketPresenter;

    /**
     * Both values are stored directly in the fields rather than in an arguments bundle.
     */
    public static NewToMarketFragment newInstance(int type,String listTag){
        NewToMarketFragment instance = new NewToMarketFragment();
        instance.cityId = type;
        instance.listTag = listTag;
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.eu;
    }

    @Override
    public void initView(View rootView) {
        setupViews();
        AppConfig.CityInfo mCityInfo = CityManager.getInstance().getCurrentCity();
        marketPresenter = new MarketPresenter(this);
        // When no current city is set, the presenter is left without a city id.
        if (mCityInfo != null) {
            marketPresenter.setCityId(mCityInfo.cityid);
        }
        marketPresenter.setType(cityId);
        marketPresenter.attachView(this);
    }

    private void setupViews() {
        refreshLayout.setColorSchemeResources(R.color.ce, android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);

        adapter = new MarketAdapter(getAppContext(), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Reaching the end of the list asks the presenter for the next page, and the result comes
        // back with isRefresh false.
        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                marketPresenter.loadMore();
            }
        });

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view,position,this);
                NewcarMarketEntity.NewcarItem item = adapter.getItem(position);
                // Type 1 opens search results for the item's brand and series, and type 2 opens an
                // article. Any other type opens nothing, but it is still counted by the event
                // below.
                if (item.type == 1) {
                    //列表车型
                    SearchRecommendEntity entity = new SearchRecommendEntity();
                    entity.setBrand_id(item.brand_id);
                    entity.setSeries_id(item.series_id);
                    entity.setType("2");
                    startActivity(new Intent(getAppContext(), SearchResultActivity.class).putExtra("search_params",entity));
                    StatisticsTracker.getInstance().track("statistic/app_series",
                            "text", entity.getText(),
                            "type", entity.getType(),
                            "brand_id", entity.getBrand_id(),
                            "series_id", entity.getSeries_id(),
                            "card", "x");
                } else if (item.type == 2) {
                    //文章
                    startActivity(ShowNavigator.buildArticleIntent(context,String.valueOf(item.article_id),null,null,item.article_type,null));
                }
                // This event is sent for every click, whatever the item type.
                StatisticsTracker.getInstance().track("statistic/newlist_click",
                        "brand_id", item.brand_id,
                        "series_id", item.series_id,
                        "article_id", item.article_id,
                        "article_type",item.article_type,
                        "text",listTag);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh passes a null ApiError, while the retry button passes this
                // fragment.
                marketPresenter.refresh((ApiError) null);
            }
        });
        super.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view,this);
                marketPresenter.refresh(NewToMarketFragment.this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onRefreshComplete() {
        // The views may already be cleared when the callback arrives, so nothing is touched in
        // that case. After a refresh, paging is allowed again.
        if (recyclerView != null) {
            refreshLayout.setRefreshing(false);
            recyclerView.setHasMore(true);
        }
    }

    @Override
    public void onMarketDataLoaded(NewcarMarketEntity marketEntity, boolean isRefresh) {
        if (recyclerView != null) {
            // A refresh replaces the adapter's data, and a load-more appends to it.
            if (isRefresh) {
                adapter.setData(marketEntity.data);
                refreshLayout.setRefreshing(false);
            } else {
                adapter.addData(marketEntity.data);
            }
            // A null or empty page stops further load-more calls. Any non-empty page allows
            // another request.
            if (marketEntity.data == null || marketEntity.data.size() == 0) {
                recyclerView.setHasMore(false);
            } else {
                recyclerView.setHasMore(true);
            }
            // The empty state depends on the adapter's total count, so an empty load-more page
            // after earlier data still counts as loaded content.
            if (adapter.getCount() == 0) {
                showEmpty();
            } else {
                finishLoading(true);
            }
        }
    }
}

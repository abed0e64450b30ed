/*
 * Lists hot topics supplied by HotTopicPresenter. initView loads them once at start and again on
 * each pull to refresh. The presenter answers through onSearchRecommendLoaded or onError, and both
 * stop the spinner. A tap hands the topic to RecommendTracker with "card" and "s". onDestroy
 * detaches the presenter from this view.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.contract.HotTopicContract;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.presenter.impl.HotTopicPresenter;
import com.selvovel.dbm.ui.adapter.SearchRecommendAdapter;

import java.util.List;

/**
 * The side menu of the all-topics / all-models page: the hot topics of the community, pull to
 * reload; a tap opens the topic like a recommendation card.
 */
public class HotTopicListFragment extends BaseFragment implements HotTopicContract.HotTopicView {

    private SwipeRefreshLayout swrefresh;
    private SearchRecommendAdapter adapter;
    private HotTopicPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.a7;
    }

    @Override
    public void initView(View view) {
        swrefresh = (SwipeRefreshLayout) view.findViewById(R.id.fk);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.r);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data and is set to the topic type before any rows arrive.
        adapter = new SearchRecommendAdapter(getContext(), null);
        adapter.setType(SearchRecommendAdapter.TYPE_TOPIC);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // getItem may return null, and then the tap is ignored.
                SearchRecommendEntity entity = adapter.getItem(position);
                if (entity != null) {
                    RecommendTracker.onRecommendClick(getContext(), entity, "card", "s");
                }
            }
        });
        // Created before the refresh listener and the first load, both of which call it.
        presenter = new HotTopicPresenter(this);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData();
            }
        });
        presenter.loadData();
    }

    @Override
    public void onSearchRecommendLoaded(List<SearchRecommendEntity> list) {
        // Null check guards a callback arriving without a view.
        if (swrefresh != null) swrefresh.setRefreshing(false);
        // The loaded list replaces the shown one rather than appending.
        adapter.setData(list);
    }

    @Override
    public void onError(int code, String message) {
        // On error the rows already shown stay as they were.
        if (swrefresh != null) swrefresh.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's link to this view when the fragment is destroyed.
        if (presenter != null) presenter.detachView();
    }
}

/*
 * Shows paged search results for one category keyword taken from the launching intent.
 * afterInjectView builds the presenter, sets the title, wires pull-to-refresh and load-more, then
 * asks for page 1 through loadData. The presenter answers through showResults or showError.
 * showResults replaces or appends adapter rows according to the returned page number and advances
 * pageNum, which loadData reads for the next request. Tapping a row saves it as a search record
 * and reports it to RecommendTracker, and the lifecycle overrides only forward events to the
 * tracing engine around the base calls.
 */
package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.SearchContract;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.presenter.impl.SearchResultPresenter;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.adapter.SearchResultAdapter;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.SearchRecordUtils;

import java.util.List;

@NBSInstrumented
public class CategorySearchResultActivity extends BaseActivity implements SearchContract.SearchResultView, TraceFieldInterface{
    @BindView(R.id.j6)
    Button btnBack;
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.jp)
    XinButton btnRight;
    @BindView(R.id.fk)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.r)
    LoadMoreRecyclerView swipe_target;

    /**
     * Created in afterInjectView before the first loadData call, because every request goes
     * through it and its results come back to this activity as the SearchResultView.
     */
    private SearchResultPresenter searchPresenter;
    private SearchResultAdapter resultAdapter;

    private String searchType;
    private String keyword;
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh, and goes up by one each time a
     * page is delivered, unless a page after the first comes back empty.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.ad;
    }

    @Override
    public void afterInjectView(View view) {
        searchPresenter = new SearchResultPresenter(this);
        searchType = getIntent().getStringExtra("type");
        keyword = getIntent().getStringExtra("keyword");
        String title = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");
        // The two extras are joined as title(data); for example, title "SUV" and data "12" give
        // "SUV(12)".
        tvTitle.setText(title + "(" + data + ")");
        initSwipeRefresh();
        initRecyclerView();
        // The progress view stays up until the first showResults or showError call hides it.
        showProgress(2);
        loadData(false);
    }

    private void initSwipeRefresh() {
        swrefresh.setColorSchemeResources(R.color.ce, android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_target.setLoadMoreEnabled(true);// 下拉重置加载更多
                loadData(false);
            }
        });
        // A zero change duration turns off RecyclerView's change cross-fade when rows are rebound
        // after setData or addData.
        swipe_target.getItemAnimator().setChangeDuration(0L);
        swipe_target.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });
    }

    private void initRecyclerView() {
        swipe_target.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no rows, and showResults fills it.
        resultAdapter = new SearchResultAdapter(getContext(),null);
        resultAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The enter and exit calls bracket the whole handler for the tracing engine.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                SearchRecommendEntity entity = resultAdapter.getItem(position);
                // A null entity is skipped, so neither the search record nor the tracking call
                // receives it.
                if(entity != null) {
                    SearchRecordUtils.save(entity, getContext());
                    RecommendTracker.track(getContext(), entity,"card","s");
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        swipe_target.setAdapter(resultAdapter);
    }

    /**
     * A first load or a refresh resets to page 1, while load-more keeps pageNum, which showResults
     * has already advanced. Example: the first load asks for page 1, showResults(list, 1) moves
     * pageNum to 2, and the next scroll to the end asks for page 2.
     */
    private void loadData(boolean isLoadMore) {
        if (!isLoadMore) {
            pageNum = 1;
        }
        searchPresenter.loadSearchResult(searchType, keyword,pageNum);
    }

    @Override
    @OnClick({R.id.j6, R.id.jp})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Only the back button acts here; the right button is bound to this method but falls
        // through to default.
        switch (view.getId()) {
            case R.id.j6:
                onBackPressed();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void showResults(List<SearchRecommendEntity> list, int pageno) {
        // The refresh spinner and the progress view are both cleared before the early return, so
        // neither stays visible when a page comes back empty.
        swrefresh.setRefreshing(false);
        hideProgress(true);

        // An empty page after the first ends paging: load-more is turned off and pageNum is left
        // as is until a pull-to-refresh turns load-more back on and restarts from page 1. An empty
        // first page does not stop here; it clears the list through setData.
        if((list == null || list.size() == 0) && pageno > 1) {
            swipe_target.setLoadMoreEnabled(false);
            return;
        }

        // The page number reported by the presenter, not the pageNum field, decides between
        // replacing and appending.
        if(pageno == 1) {
            resultAdapter.setData(list);
        } else {
            resultAdapter.addData(list);
        }
        pageNum++;
        swipe_target.setLoadMoreEnabled(true);
    }

    @Override
    public void showError(int errorNo, String strMsg) {
        // Load-more is re-enabled and pageNum is left unchanged, so the next scroll retries the
        // page that failed.
        if (swrefresh != null)
            swrefresh.setRefreshing(false);
        swipe_target.setLoadMoreEnabled(true);
        hideProgress(true);
    }

    /**
     * The overrides from here down only report lifecycle events to the tracing engine and the
     * application state monitor around the base class calls.
     */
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}

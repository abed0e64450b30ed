/*
 * Shows the car series for a vehicle-level type passed in the intent, grouped under headers in a
 * pinned-section list, and opens a search for the series the user taps. afterInjectView reads the
 * intent extras, wires the adapter and calls loadSeries, which rebuilds searchParams and posts the
 * request. The callback flattens the response into seriesList, the same list object the adapter
 * was given, so notifying the adapter is enough to redraw. A tap copies the chosen row's ids into
 * searchParams, starts SearchResultActivity and records a statistics event.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleCacheCallback;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.SearchCarlevelSeriesEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.adapter.SeriesAdapter;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * select model brand series activity
 */

@NBSInstrumented
public class SelectModelSeriesActivity extends BaseActivity implements View.OnClickListener, TraceFieldInterface {

    @BindView(R.id.j6) Button btnBack;
    @BindView(R.id.e4) TextView tvTitle;

    @BindView(R.id.e_) PinnedSectionRecycleView lvBrand;
    private SeriesAdapter adapter;

    /**
     * Shared with SeriesAdapter, so it must be changed in place with clear and add rather than
     * replaced, or the adapter would keep showing the old list.
     */
    private List<SearchCarlevelSeriesEntity> seriesList = new ArrayList<>();
    private String typeId;
    private String name;

    /**
     * Rebuilt synchronously by each loadSeries call and then changed by item clicks, so it already
     * exists before the first tap can read it.
     */
    private SearchRecommendEntity searchParams;
    @Override public int getLayoutResId() {
        return R.layout.c3;
    }

    @Override public void afterInjectView(View mView) {
        String title = getIntent().getStringExtra("title");
        typeId = getIntent().getStringExtra("type_id");
        name = getIntent().getStringExtra("name");
        tvTitle.setText(title);
        setStatusClickListener(this);

        lvBrand.setShadowVisible(false);
        lvBrand.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SeriesAdapter(seriesList,getContext());
        lvBrand.setAdapter(adapter);
        lvBrand.setPinable(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Positions index the flattened seriesList, where header rows and child series sit
                // side by side; a row without a serieid is ignored.
                if (position > -1) {
                    SearchCarlevelSeriesEntity item = seriesList.get(position);
                    if (item == null || item.serieid == null) {
                        NBSEventTraceEngine.onItemClickExit();
                        return;
                    }
                    // brand_id is overwritten only when the row carries one, so an empty brandid
                    // leaves whatever an earlier tap since the last load stored.
                    if(!TextUtils.isEmpty(item.brandid)) {
                        searchParams.setBrand_id(item.brandid);
                    }
                    searchParams.setSeries_id(item.serieid);
                    // The type 4 set by loadSeries is replaced with 2 before the search starts, so
                    // the statistics below also report type 2.
                    searchParams.setType("2");
                    startActivity(new Intent(getContext(), SearchResultActivity.class)
                            .putExtra("search_params", searchParams));
                    // A missing or empty ishot extra is reported as 0.
                    String is_hot = getIntent().getStringExtra("ishot");
                    StatisticsTracker.getInstance().record("statistic/app_series",
                            "text",searchParams.getText(),"type",searchParams.getType(),
                            "brand_id",searchParams.getBrand_id(),
                            "series_id",searchParams.getSeries_id(),"card","t","is_hot",((TextUtils.isEmpty(is_hot)) ? "0" : is_hot));
                    StatisticsTracker.getInstance().onPrepared(null);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        loadSeries(4, typeId, name);
    }

    @Override @OnClick(R.id.j6) public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.j6:
                onBackPressed();
                break;
            // These ids retry the same load with the type id and carlevel type read from the
            // intent.
            case R.id.a1j: case R.id.a1p: case R.id.a1q:
                loadSeries(4, typeId, name);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void loadSeries(int type,String id,String carlevelType) {
        adapter.notifyDataSetChanged();
        searchParams = new SearchRecommendEntity();
        searchParams.setType(type + "");
        // A TreeMap keeps the request parameters in key order: carlevel_type, cityid, type,
        // type_id. cityid is always sent empty.
        TreeMap<String,Object> map = new TreeMap<>();
        String url = ApiUrls.CARLEVEL_SERIES_URL;
        map.put("type_id",id);
        map.put("type",type);
        map.put("carlevel_type",carlevelType);
        searchParams.setType_id(id);
        searchParams.setCarlevel_type(carlevelType);
        map.put("cityid","");
        HttpRequest.post(this, url, map, new SimpleCacheCallback<SearchCarlevelSeriesEntity>() {

            @Override
            protected void onData(int errorCode, SearchCarlevelSeriesEntity entity, String text) throws Exception {
                handleSeries( errorCode, entity, text);
            }

            @Override public void onError(com.selvovel.HttpError apiError, int fromCache) {
                super.onError(apiError, fromCache);
                adapter.notifyDataSetChanged();
            }
            protected void handleSeries(int errorCode, SearchCarlevelSeriesEntity entity, String text) throws Exception {
                    // Clearing first makes a reload replace the list instead of appending to it;
                    // after an error the previous rows stay, because only onError runs.
                    seriesList.clear();
                    for (Map.Entry<String,List<SearchCarlevelSeriesEntity>> tempEntity : entity.serie.entrySet()) {
                        addSeriesItems(tempEntity.getValue());
                    }
                    adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Flattens one group into header-then-children order: each entity is marked itemType 1 as a
     * header and is followed by its serielist entries. For example, groups of 3 and 2 series give
     * 1+3+1+2 = 7 rows.
     */
    private void addSeriesItems(List<SearchCarlevelSeriesEntity> data) {
        if (data != null) {
            for (SearchCarlevelSeriesEntity tempEntity : data) {
                tempEntity.itemType = 1;
                seriesList.add(tempEntity);
                seriesList.addAll(tempEntity.serielist);
            }
        }
    }

    /**
     * In the tracing overrides below, the agent is called before super in every hook except
     * onCreate, where tracing starts after the framework has created the activity.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

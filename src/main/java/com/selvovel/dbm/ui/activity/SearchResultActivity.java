/*
 * Shows one search result page by swapping a fragment into the R.id.it container according to a
 * page type. The type comes from the "search_tab" PagerTableEntity extra if one is present.
 * Otherwise the "search_params" entity picks the type directly (new tags or type "1"), or a
 * presenter search is sent and onPagerTableLoaded supplies the type. showFragmentForType maps
 * types to fragments and finishes with result -404 for unknown ones. The status bar colour is
 * reset on finish and on back, and activity results are forwarded to UMShareAPI.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.socialize.UMShareAPI;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.SearchResultContract;
import com.selvovel.dbm.presenter.impl.SearchResultPresenterImpl;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;
import com.selvovel.dbm.ui.fragment.KeyWordSearchFragment;
import com.selvovel.dbm.ui.fragment.SearchResultListFragment;
import com.selvovel.dbm.ui.fragment.TagListFragment;
import com.selvovel.dbm.ui.fragment.TopicResultFragment;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.statusbar.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索结果展示页
 */
@NBSInstrumented
public class SearchResultActivity extends BaseActivity implements SearchResultContract.ResultView, TraceFieldInterface {

    @BindView(R.id.it)
    FrameLayout container;

    /**
     * 搜索参数
     */
    private SearchRecommendEntity searchParams;
    /**
     * 回显的搜索结果view类别
     */
    private PagerTableEntity pagerTable;

    /**
     * Created only on the search path in afterInjectView, so it stays null when a fragment is
     * chosen straight from the extras; onDestroy checks for that.
     */
    private SearchResultContract.ResultPresenter presenter;
    private FragmentManager fragmentManager;

    @BindView(R.id.a2q)
    ImageView ivLeft;

    @BindView(R.id.a2p)
    RelativeLayout rlSearch;

    @BindView(R.id.a2r)
    RelativeLayout rlPlus;

    @BindView(R.id.jq)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.by;
    }

    @Override
    public void afterInjectView(View view) {
        rlSearch.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.a41);
        rlPlus.setVisibility(View.INVISIBLE);
        //搜索参数
        searchParams = (SearchRecommendEntity) getIntent().getSerializableExtra("search_params");
        pagerTable = (PagerTableEntity) getIntent().getSerializableExtra("search_tab");
        fragmentManager = getSupportFragmentManager();
        // search_tab takes priority over search_params. If neither extra is present, nothing is
        // shown and no request is made.
        if (pagerTable != null) {
            showFragmentForType(pagerTable.getPage_type());
        } else if (searchParams != null) {
            if (searchParams.isNew_tags()) {
                // -1024 is the value that showFragmentForType maps to TagListFragment.
                showFragmentForType(-1024);
            } else if (TextUtils.equals(searchParams.getType(), "1")) {
                // Type "1" goes straight to the topic page without a request; pagerTable is null
                // here, so TopicResultFragment receives null for it.
                showFragmentForType(3);
            } else {
                presenter = new SearchResultPresenterImpl(this);
                requestSearchData();
            }
        }

    }

    private void requestSearchData() {
        // Enters the loading state before the request; onPagerTableLoaded ends it, while onError
        // finishes the activity instead.
        setLoadingState(0);
        HashMap<String, String> params = new HashMap<>();
        // Called only from afterInjectView after searchParams was checked non-null and presenter
        // was just created, so params is always built here.
        if (searchParams != null) {
            buildSearchParams(params);
        }
        presenter.search(params);
    }


    /**
     * Copies only non-empty fields into params, so absent ones are omitted rather than sent blank.
     * For example, type "2" and keyword "abc" with everything else empty gives {type=2,
     * keyword=abc}.
     */
    private void buildSearchParams(Map<String, String> params) {
        if (searchParams != null) {
            if (!TextUtils.isEmpty(searchParams.getType())) {
                params.put("type", searchParams.getType());
            }
            if (!TextUtils.isEmpty(searchParams.getKeyword())) {
                params.put("keyword", searchParams.getKeyword());
            }
            if (!TextUtils.isEmpty(searchParams.getTag_id())) {
                params.put("tag_id", searchParams.getTag_id());
            }
            if (!TextUtils.isEmpty(searchParams.getBrand_id())) {
                params.put("brand_id", searchParams.getBrand_id());
            }
            if (!TextUtils.isEmpty(searchParams.getSeries_id())) {
                params.put("series_id", searchParams.getSeries_id());
            }
            if (!TextUtils.isEmpty(searchParams.getModel_id())) {
                params.put("model_id", searchParams.getModel_id());
            }

            if (!TextUtils.isEmpty(searchParams.getText())) {
                params.put("text", searchParams.getText());
            }

            if (!TextUtils.isEmpty(searchParams.getType_id())) {
                params.put("type_id", searchParams.getType_id());
            }
        }
    }

    @Override
    public void onPagerTableLoaded(PagerTableEntity pagerTable) {
        setLoadComplete(true);
        // A null table or a page_type of 0 counts as no result, and the activity finishes with
        // result code -404 and no transition animation.
        if (pagerTable != null && pagerTable.getPage_type() != 0) {
            this.pagerTable = pagerTable;
            showFragmentForType(this.pagerTable.getPage_type());
        } else {
            setResult(-404);
            finish();
            overridePendingTransition(0, 0);
        }

    }

    private void showFragmentForType(int pageType) {
        // Custom animations of 0,0 turn off the fragment transition, and removeAllViews clears the
        // container before the replace.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(0, 0);
        container.removeAllViews();
        switch (pageType) {
            case -1024:
                transaction.replace(R.id.it, TagListFragment.newInstance(searchParams)).commit();
                break;
            case 1:
            case 2:
                // Types 1 and 2 share the list fragment; the "from" extra is passed along as a
                // Serializable and is null if absent.
                transaction.replace(R.id.it, SearchResultListFragment.newInstance(searchParams, pagerTable, getIntent().getSerializableExtra("from"))).commit();
                break;
            case 3:
                transaction.replace(R.id.it, TopicResultFragment.newInstance(searchParams, pagerTable)).commit();
                break;
            case 1000:
                // Reads the keyword from pagerTable, so type 1000 relies on pagerTable being
                // non-null; both paths that pass a PagerTableEntity's page type have set it.
                transaction.replace(R.id.it, KeyWordSearchFragment.newInstance(pagerTable.getKeyword())).commit();
                break;
            default:
                // An unknown page type gives the same -404 result and silent finish as an empty
                // search result.
                setResult(-404);
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so that its share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // Sets the status bar to opaque black (0xff000000) on every finish path, including the
        // -404 and error exits.
        StatusBarUtils.setStatusBarColor(getActivity(), 0xff000000);
        super.finish();
    }

    @Override
    public void onError(int errno, String error) {
        // Only the exact message "UnknownHostException" gets the network toast, but every error
        // closes the page.
        if ("UnknownHostException".equals(error)) {
            ToastUtils.show("网络连接断开了");
        }
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StatusBarUtils.setStatusBarColor(getActivity(), 0xff000000);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @OnClick(R.id.a2q)
    public void onClick() {
        // The left icon acts as the back button.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The tracing agent starts after super.onCreate, while the hooks below notify it before
        // calling super.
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

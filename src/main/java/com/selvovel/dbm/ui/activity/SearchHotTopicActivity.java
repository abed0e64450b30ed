/*
 * Shows either the full topic list or the full car-model list in one RecyclerView, chosen by the
 * int extra "from" (TYPE_TOPIC, the default, or any other value for cars). afterInjectView reads
 * the extras, sets the title, attaches a HotTopicListFragment, registers with EventBus, builds
 * both adapters and creates the presenter. Each onResume then asks the presenter for topics or car
 * models, and the presenter answers through showHotTopics or onError. Both adapters exist at once,
 * but only the one matching "from" is attached and filled. onDestroy detaches the presenter and
 * unregisters from EventBus.
 */
package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.selvovel.dbm.base.EventBus;
import com.selvovel.dbm.contract.HotTopicContract;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.presenter.impl.HotTopicPresenter;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.adapter.SearchRecommendAdapter;
import com.selvovel.dbm.ui.fragment.HotTopicListFragment;
import com.selvovel.dbm.ui.view.ClickRightMenu;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.List;

/**
 * 全部话题或全部车型列表页，由 "from" 参数决定
 */
@NBSInstrumented
public class SearchHotTopicActivity extends BaseActivity implements EventBus.EventListener,
        HotTopicContract.HotTopicView, ClickRightMenu.OnMenuStateListener, TraceFieldInterface {

    @BindView(R.id.j6)
    Button btnBack;

    @BindView(R.id.e4)
    TextView tvTitle;

    @BindView(R.id.o4)
    RecyclerView rvHotTopic;

    @BindView(R.id.e9)
    ClickRightMenu clickRightMenu;

    private boolean isLoaded = false;

    private HotTopicListFragment hotTopicFragment;
    private HotTopicPresenter presenter;


    /**
     * Only one of these two adapters is attached to rvHotTopic, but both get click listeners;
     * showHotTopics fills whichever one matches from.
     */
    private SearchRecommendAdapter topicAdapter;
    private SearchRecommendAdapter carAdapter;

    /**
     * Read from the intent extras "type" and "name"; they are null when those extras are absent.
     */
    private String type;
    private String name;
    /**
     * Intent extra "from": TYPE_TOPIC (0) selects topics and any other value selects the car title
     * and adapter, though onResume loads data only for 0 or 1.
     */
    private int from;

    /**
     * These are the values compared against from; FROM_SEARCH and FROM_BRAND alias the same two
     * numbers, so a caller passing either name gets identical behaviour.
     */
    public static int TYPE_TOPIC = 0;
    public static int TYPE_CAR = 1;
    /** "from" of the search home's topic header and of the new-car brand page's model header. */
    public static int FROM_SEARCH = TYPE_TOPIC;
    public static int FROM_BRAND = TYPE_CAR;

    @Override
    public int getLayoutId() {
        return R.layout.bx;
    }

    @Override
    public void afterInjectView(View view) {
        setSwipeBackEnabled(false);
        // A missing extra defaults to TYPE_TOPIC, so an intent without "from" shows all topics.
        from =getIntent().getIntExtra("from",TYPE_TOPIC);
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        if (TYPE_TOPIC==from){
            tvTitle.setText("全部话题");
        }else {
            tvTitle.setText("全部车型");
        }

        // Passes this activity as the menu's state listener; onBackPressed separately checks
        // isMenuOpen.
        clickRightMenu.setMenuState(false, true);
        clickRightMenu.setOnMenuOpenListener(this);
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            hotTopicFragment = new HotTopicListFragment();
            if (hotTopicFragment != null) {
                // replace rather than add, so the R.id.o5 container holds just this fragment.
                fragmentManager.beginTransaction().replace(R.id.o5, hotTopicFragment).commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with unregister in onDestroy; without that pairing the bus would keep a reference
        // to the destroyed activity.
        EventBus.getInstance().register(this);
        initList();
        presenter = new HotTopicPresenter(this);
        // onResume and onDestroy call presenter without a null check, so they depend on the
        // assignment just above having run.
        setLoadingState(2);
    }

    private void initList(){
        rvHotTopic.setLayoutManager(new LinearLayoutManager(SearchHotTopicActivity.this));
        carAdapter = new SearchRecommendAdapter(getActivity(),null);
        carAdapter.setType(TYPE_CAR);
        topicAdapter = new SearchRecommendAdapter(getActivity(),null);
        topicAdapter.setType(TYPE_TOPIC);
        if (TYPE_TOPIC==from){
            rvHotTopic.setAdapter(topicAdapter);
        }else {
            rvHotTopic.setAdapter(carAdapter);
        }
        // Car rows report clicks to RecommendTracker with "0" and an empty string, while topic
        // rows below pass "card" and "s"; positions whose getItem returns null are ignored.
        carAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The enter and exit calls bracket the handler for the tracing agent; exit runs
                // even when the item is null.
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                SearchRecommendEntity recommendEntity =carAdapter.getItem(i);
                if (null!=recommendEntity){
                    RecommendTracker.onRecommendClick(getActivity(),recommendEntity,"0","");
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        topicAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                SearchRecommendEntity recommendEntity =topicAdapter.getItem(i);
                if (null!=recommendEntity){
                    RecommendTracker.onRecommendClick(getActivity(),recommendEntity,"card","s");

                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the list. A from value other
        // than 0 or 1 loads nothing, although the car title and adapter were already chosen; for
        // example, from=5 shows 全部车型 with an empty list.
        if (TYPE_TOPIC==from){ //全部话题
                        presenter.loadTopics();

        }else if (TYPE_CAR==from){  //全部车型
            presenter.loadCarModels();
        }
    }

    @OnClick(R.id.j6)
    public void onClick() {
        onBackPressed();

    }


    @Override
    public void onBackPressed() {
        // An open right menu consumes the back press: the first press closes it and the second
        // leaves. The back button reaches this through onClick.
        if(clickRightMenu != null && clickRightMenu.isMenuOpen){
            clickRightMenu.closeMenu();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void showHotTopics(List<SearchRecommendEntity> topicList) {
        // Loading is marked done before choosing between data and the empty view.
        setLoadComplete(true);
        // A null or empty list shows the empty view; otherwise the list goes to the adapter that
        // initList attached, so from=1 fills carAdapter.
        if (null!=topicList&&topicList.size()>0){
            if (TYPE_TOPIC==from){
                topicAdapter.setData(topicList);
            }else {
                carAdapter.setData(topicList);
            }
        }else {
            showEmptyView();
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(int errno, String error) {
        // Ends the loading state and only logs; no empty view or toast is shown.
        setLoadComplete(true);
        LogUtils.log("error", error);
    }

    @Override
    public void onToast(String toast) {

    }

    @Override
    public void onNetworkLost() {
        ToastUtils.show("网络连接断开了", Gravity.CENTER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       // presenter is assigned in afterInjectView and is dereferenced here without a null check.
       presenter.detach();
        EventBus.getInstance().unregister(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The tracing agent starts after super.onCreate, while the other lifecycle hooks below
        // notify it before calling super.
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

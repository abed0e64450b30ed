/*
 * Shows one user's shows in a two-column staggered grid, paged with pull-to-refresh and load-more.
 * afterInjectView reads the user id, list type and title from the Intent, registers for event-bus
 * and local-broadcast updates, creates the presenters and requests page 1. Every request goes
 * through loadData to ShowListPresenter, and results come back through onListLoaded or
 * onLoadFailed. Like and delete broadcasts change only the item last tapped. Event-bus messages
 * either reload the list or patch the like state of matching items. onDestroy undoes what
 * afterInjectView registered.
 */
package com.selvovel.dbm.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.data.ResponseHelper;
import com.selvovel.dbm.contract.ShowListContract;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.presenter.impl.ShowActionPresenter;
import com.selvovel.dbm.presenter.impl.ShowListPresenter;
import com.selvovel.dbm.ui.adapter.FeedRecyclerAdapter;
import com.selvovel.dbm.ui.view.ShowItemAnimator;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人3个动态列表页
 */
@NBSInstrumented
public class UserShowListActivity extends BaseActivity implements ShowListContract.ShowListView, ResponseHelper.ResponseCallback, ShowEventBus.LoginListener, TraceFieldInterface {

    @BindView(R.id.a2p)
    RelativeLayout rlSearch;

    @BindView(R.id.a2q)
    ImageView ivLeft;
    @BindView(R.id.a2r)
    RelativeLayout rlPlus;

    @BindView(R.id.gx)
    ImageView ivEmptyIcon;

    @BindView(R.id.gy)
    TextView tvEmptyDesc;
    @BindView(R.id.gz)
    TextView tvButton;
    @BindView(R.id.jq)
    TextView tvTitle;

    @BindView(R.id.kk)
    ImageView ivRight;
    @BindView(R.id.fk)
    SwipeRefreshLayout swrefresh;

    @BindView(R.id.r)
    LoadMoreRecyclerView swipeTarget;
    @BindView(R.id.gw)
    LinearLayout llEmptyRoot;

    private FeedRecyclerAdapter adapter;
    private ShowListPresenter listPresenter;
    /**
     * Next page to request, starting at 1. loadData(false) resets it, and onListLoaded advances it
     * only after a non-empty result, so a failed page is requested again on the next load.
     */
    private int page = 1;
    private ResponseHelper.ShowActionPresenterContract actionPresenter;

    /**
     * User whose shows are listed. After afterInjectView it is never empty: it falls back to the
     * logged-in user's id, then to "0".
     */
    private String showUserId;
    /**
     * List kind from the Intent. The code compares it only with "1", "2" and "3". It selects the
     * request filters, the plus button and the empty-state text.
     */
    private String listType;
    /**
     * False only when the Intent carried no user id and the logged-in user's id filled it in; true
     * otherwise.
     */
    private boolean isSelfList = false;
    /**
     * Set once the views are bound. It gates the upload-success reload in onEventReceived.
     */
    private boolean viewReady = false;

    @Override
    public int getLayoutId() {
        return R.layout.ch;
    }

    @Override
    public void afterInjectView(View view) {
        viewReady = true;
        rlSearch.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.abz);
        ivRight.setImageResource(R.drawable.acu);
        // Each registration here is paired with an unregister call in onDestroy.
        ShowEventBus.getInstance().register(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selvovel.dbm.community.like");
        filter.addAction("com.selvovel.dbm.community.delete");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(actionReceiver, filter);

        listPresenter = new ShowListPresenter();
        actionPresenter = new ShowActionPresenter(this);

        listPresenter.attachView(this);

        showUserId = getIntent().getStringExtra("show_user_id");
        // Example: with no show_user_id extra and a logged-in user with id "42", showUserId
        // becomes "42" and isSelfList false. An extra of "7" gives "7" and isSelfList true. With
        // neither, isSelfList is true and the id becomes "0" just below.
        if (TextUtils.isEmpty(showUserId) && AppContextApplication.currentUserInfo != null) {
            showUserId = AppContextApplication.currentUserInfo.getUser_id();
            isSelfList = false;
        } else {
            isSelfList = true;
        }
        if (TextUtils.isEmpty(showUserId)) {
            showUserId = "0";
        }
        listType = getIntent().getStringExtra("user_list_type");
        // The plus button shows only for list type "1" when the id came from the logged-in user.
        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
        if("1".equals(listType) && !isSelfList){
            rlPlus.setVisibility(View.VISIBLE);
        }else{
            rlPlus.setVisibility(View.INVISIBLE);
        }
        tvTitle.setText(getIntent().getStringExtra("title"));

        swrefresh.setColorSchemeResources(R.color.ce, android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);

        // Pull-to-refresh restarts at page 1, while reaching the end of the grid asks for the next
        // page.
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
        swipeTarget.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });

        setupRecyclerView();
        setLoadingType(2);
        loadData(false);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupRecyclerView() {
        swipeTarget.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        swipeTarget.setItemAnimator(new ShowItemAnimator());
        // A zero change duration makes notifyItemChanged from like updates redraw an item without
        // a change animation.
        swipeTarget.getItemAnimator().setChangeDuration(0L);
        adapter = new FeedRecyclerAdapter(getContext(), null);
        swipeTarget.setAdapter(adapter);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                VehicleUserShowEntity entity = adapter.getEntity(position);
                if (entity == null) {
                    // The enter and exit trace calls must pair, so the early return calls exit
                    // too.
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                // Remembered so that like and delete broadcasts received later apply to this item.
                selectedEntity = entity;
                // For type "5", the video is cleared on the entity returned by the adapter before
                // it goes to the detail screen.
                if ("5".equals(entity.getType())) {
                    entity.setVideo(null);
                }
                ShowNavigator.openShowDetail(getContext(), entity, "mine");
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        adapter.setLikeChangeListener(new FeedRecyclerAdapter.OnLikeChangeListener() {
            @Override
            public void onLikeChanged(int action, int position) {
                VehicleUserShowEntity entity = adapter.getEntity(position);
                // Builds the like request: type and show id from the item, comment_id fixed at
                // "0", and the action as a decimal string, so 1 becomes "1".
                Map<String, String> map = new HashMap<>();
                map.put("type", entity.getType());
                map.put("master_id", entity == null ? "" : entity.getShow_id());
                map.put("comment_id", "0");
                map.put("action_type", action+"");

                actionPresenter.postAction(map);
            }
        });

        adapter.setOnUserClickListener(new FeedRecyclerAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(String userId) {
                Intent intent;
                // The logged-in user's own page needs no id; any other user's page gets it as
                // show_user_id.
                if (LoginManager.isCurrentUser(userId)) {
                    intent = new Intent(getContext(), PersonHomeActivity.class);
                } else {
                    intent = new Intent(getContext(), OtherPersonHomeActivity.class);
                    intent.putExtra("show_user_id", userId);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the request filters and hands them to the presenter; page is advanced in
     * onListLoaded, not here. Example: a refresh with listType "1" and showUserId "42" sends page
     * "1", user_id "42" and list_type "1". For listType "3", only page is sent.
     */
    public void loadData(boolean isLoadMore) {

        if (!isLoadMore) {
            page = 1;
        }
        Map<String, String> filterMap = new HashMap<String, String>();
        filterMap.put("page", "" + page);
        if ("1".equals(listType) || "2".equals(listType)) {
            if (!TextUtils.isEmpty(showUserId))
                filterMap.put("user_id", showUserId);
            filterMap.put("list_type", listType);
        }
        listPresenter.loadShowList(filterMap, listType, page);
    }

    @Override
    public void onListLoaded(List<VehicleUserShowEntity> showEntities, int page) {
        swrefresh.setRefreshing(false);
        setLoadingFinished(true);
        if (showEntities != null && showEntities.size() > 0) {
            if (page == 1) {
                llEmptyRoot.setVisibility(View.GONE);
                swrefresh.setVisibility(View.VISIBLE);
                // Put shows still being published in front of the first page
                if (!isSelfList && "1".equals(listType) && PublishQueue.pendingShows != null && PublishQueue.pendingShows.size() > 0) {
                    if(showEntities == null) {
                        showEntities = new ArrayList<>();
                    }
                    List<VehicleUserShowEntity> unfinishedEntities = new ArrayList<>();
                    // Keeps only queued entries whose progress is at least 0 and that are not
                    // already in the page, in queue order. Example: 10 shows returned plus queued
                    // entries with progress 30 and -1 give an 11-item list with the progress-30
                    // entry first.
                    for (int i = 0; i < PublishQueue.pendingShows.size(); i++) {
                        VehicleUserShowEntity entity = PublishQueue.pendingShows.get(i);
                        if (entity != null && entity.getProgress() >= 0 && !showEntities.contains(entity)) {
                            unfinishedEntities.add(entity);
                        }
                    }
                    showEntities.addAll(0, unfinishedEntities);
                }
                adapter.setEntities(showEntities);
            } else {
                adapter.addEntities(showEntities);
            }
            // Advanced after page 1 as well, so the first load-more after a refresh asks for page
            // 2.
            this.page++;
            swipeTarget.setLoadMoreEnabled(true);

        } else {
            if (page > 1) {
                swipeTarget.setLoadMoreEnabled(false);
            } else {
                llEmptyRoot.setVisibility(View.VISIBLE);
                swrefresh.setVisibility(View.GONE);
                showEmptyState();
            }
        }
    }

    private void showEmptyState() {

        if ("1".equals(listType)) {
            tvEmptyDesc.setText("还没有发布过内容\n亮出你心中的爱车吧");
            // Overwrites the text set just above.
            if (isSelfList) {
                tvEmptyDesc.setText("还没有发布过内容");
            } else {
                ivEmptyIcon.setImageResource(R.drawable.afi);
                tvButton.setText("发布");
                tvButton.setVisibility(View.VISIBLE);
            }
        } else if ("3".equals(listType)) {
            tvEmptyDesc.setText("还没有看过内容哦");
            ivEmptyIcon.setImageResource(R.drawable.afd);
        } else {
            tvEmptyDesc.setText("好吝啬,还没有赞过");
            ivEmptyIcon.setImageResource(R.drawable.afe);
        }
    }

    @Override
    public void onLoadFailed(int code, String reason) {
        LogUtils.log("error", reason);
        llEmptyRoot.setVisibility(View.VISIBLE);
        swrefresh.setVisibility(View.GONE);
        showEmptyState();
    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    @OnClick({R.id.a2p, R.id.gz, R.id.a2r})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // R.id.a2p is rlSearch, which acts as back. tvButton and rlPlus both start the publish
        // flow.
        switch (v.getId()) {
            case R.id.a2p:
                onBackPressed();
                break;
            case R.id.gz:
            case R.id.a2r:
                RecommendTracker.startPublish(this, this, new Bundle(), "user");
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the presenter attachments and registrations made in afterInjectView.
        listPresenter.detachView();
        actionPresenter.detachView();
        ShowEventBus.getInstance().unregister(this);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(actionReceiver);
    }

    /**
     * Created along with the activity, so it exists before afterInjectView registers it. It acts
     * only on selectedEntity, and only when an item has been tapped. A like broadcast copies
     * like_count and is_like onto that item; a delete broadcast removes it.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (selectedEntity == null || intent == null || adapter == null) {
                return;
            }
            if ("com.selvovel.dbm.community.like".equals(intent.getAction())) {
                selectedEntity.setLike_count(intent.getStringExtra("like_count"));
                selectedEntity.setHas_liked(intent.getBooleanExtra("is_like", false));
                adapter.notifyDataSetChanged();
            } else if ("com.selvovel.dbm.community.delete".equals(intent.getAction())) {
                adapter.removeEntity(selectedEntity);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * The last item opened from the list. It is null until the first tap and is not cleared
     * afterwards.
     */
    private VehicleUserShowEntity selectedEntity;

    /**
     * 刷新内容的逻辑
     */
    @Override
    public void onEventReceived(String showId, String likeCount, boolean isLike, String outerType, int anInt) {
        // At most one branch runs, tried in order. "upload_true" reloads page 1 of a type-"1" list
        // whose id came from the logged-in user. "upload_true_success" reloads unless anInt is 4.
        // "show_detail_zan" updates the like count and state of every item whose show id equals
        // showId and notifies each changed position.
        if (adapter == null) {
            return;
        }
        if ("1".equals(listType) && !isSelfList && "upload_true".equals(outerType)) {
            loadData(false);
        } else if ("upload_true_success".equals(outerType) && 4 != anInt && viewReady) {
            loadData(false);
        } else if ("show_detail_zan".equals(outerType)) {
            List<VehicleUserShowEntity> list = adapter.getEntities();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    VehicleUserShowEntity entity = list.get(i);
                    if (!TextUtils.isEmpty(showId) && showId.equals(entity.getShow_id())) {
                        entity.setLike_count(likeCount);
                        entity.setHas_liked(isLike);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after the superclass has created the activity.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    /**
     * This and the later lifecycle hooks report to the NBS monitoring agent before calling the
     * superclass.
     */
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

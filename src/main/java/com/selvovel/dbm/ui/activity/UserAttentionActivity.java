/*
 * Shows a paged list of followed people, fans, followed car series or followed topics, chosen by
 * the original_user_attention extra, for the user in show_user_id or, when that is absent, for the
 * signed-in user. afterInjectView sets up the title, refresh handlers and adapter, subscribes to
 * follow events on RxBus, and starts the first load. UserAttentionPresenter does the fetching and
 * answers through onListLoaded or onLoadError, which fill the adapter or show the empty view.
 * Follow taps in rows reach onFollowAction and then the presenter, and their result arrives at
 * onFollowResult. Follow events posted elsewhere update matching rows through the same
 * markFollowed and removeEntity helpers.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.AttentionContract;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.user.AttentionListEntity;
import com.selvovel.dbm.presenter.impl.UserAttentionPresenter;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.adapter.AttentionRecylerAdapter;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 我的关注
 */
@NBSInstrumented
public class UserAttentionActivity extends BaseActivity implements AttentionContract.AttentionView, AttentionRecylerAdapter.FollowListener, TraceFieldInterface {
    @BindView(R.id.j6)
    Button btn_back;
    @BindView(R.id.e4) TextView tv_title;
    @BindView(R.id.fk) SwipeRefreshLayout swrefresh;
    @BindView(R.id.ph)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.r)
    RecyclerView swipe_target;
    @BindView(R.id.gw) ViewGroup llEmptyRoot;
    @BindView(R.id.gx) ImageView ivEmptyIcon;
    @BindView(R.id.gy) TextView tvEmptyDesc;
    @BindView(R.id.gz) TextView tvButton;

    private UserAttentionPresenter presenter;
    private AttentionRecylerAdapter adapter;
    /**
     * Next page to request, starting at 1. loadData resets it to 1 for anything but load-more, and
     * onListLoaded advances it only when a non-empty page arrives, so an empty or failed page is
     * requested again on the next load-more.
     */
    private int page=1;
    /**
     * Row index of the most recent follow tap, saved by onFollowAction and read by onFollowResult,
     * which gets no position of its own; a second tap before the first answer overwrites it.
     */
    private int position;
    private Subscription eventSubscription;//关注、取消关注的事件
    private int entryType = 0;//原始入口 0关注的人 1粉丝 2关注的车 3关注的话题
    /**
     * Empty or null means the signed-in user's list; loadData fills it in on the first load.
     */
    private String showUserId = "";
    private boolean isOtherUserList = true;//未传入用户id、看自己的列表时为false

    @Override
    public int getLayoutResId() {
        return R.layout.ce;
    }


    /**
     * entryType must be read before the title, adapter and empty view are set up, because each of
     * them branches on it; the spinner is shown before the first load, which is a full reload from
     * page 1.
     */
    @Override
    public void afterInjectView(View view) {
        entryType = getIntent().getIntExtra("original_user_attention", 0);
        showUserId = getIntent().getStringExtra("show_user_id");
        presenter = new UserAttentionPresenter(this);
        initTitleAndRefresh();
        initRecyclerView();
        subscribeEvents();
        showLoading(2);
        loadData(false);
    }

    private void initTitleAndRefresh(){
        if (entryType == 0){
            tv_title .setText("关注的人");
        }else if (entryType == 1){
            // For fans the title comes from the caller's title extra; an entryType other than 0 to
            // 3 leaves the layout's title untouched.
            tv_title .setText(getIntent().getStringExtra("title"));
        }else if (entryType == 2){
            tv_title .setText("关注的车");
        }else if (entryType == 3){
            tv_title .setText("关注话题");
        }

        swrefresh .setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // Pull-to-refresh reloads from page 1, while reaching the bottom asks for the next page.
        swrefresh .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(boolean isLoadMore) {
        // Example: after two successful pages, page is 3; a pull-to-refresh sets it back to 1,
        // while load-more requests page 3.
        if (!isLoadMore) page = 1;
        // With no user id passed in, the signed-in user's id is used and the list counts as the
        // user's own, which enables the row removal and empty-state button below. Because
        // showUserId is then non-empty, this branch runs at most once. With neither an id nor a
        // signed-in user, the empty id is passed on unchanged.
        if (TextUtils.isEmpty(showUserId) && AppContextApplication.currentUserInfo != null) {
            showUserId = AppContextApplication.currentUserInfo.getUser_id();
            isOtherUserList = false;
        }
        // Pages are requested 20 rows at a time, with the page number sent as a string.
        presenter.loadAttentionList(page + "", "20", showUserId, entryType);
    }

    private void initRecyclerView(){
        swrefresh.setVisibility(View.VISIBLE);
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        swipe_target.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no data and is given entryType, so its rows can match the kind
        // of list shown.
        adapter = new AttentionRecylerAdapter(this, null, entryType);
        swipe_target .setAdapter(adapter);
        adapter.setFollowListener(this);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The trace enter and exit calls bracket the handler, so exit is also called on
                // the early return for a missing row.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                AttentionListEntity entity = adapter.getItem(position);
                if (entity == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                openEntity(entity);

                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * 监听关注和取消关注的事件，保持状态是最新的
     */
    private void subscribeEvents() {
        // Kept for the activity's lifetime and ended in onDestroy; the error action is empty, so a
        // failing stream changes nothing on screen.
        eventSubscription = RxBus.getInstance().toObservable(Event.class).compose(SchedulerCompat.<Event>applyIoSchedulers())
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        if (adapter != null) {
                            List<AttentionListEntity> list = adapter.getData();
                            if (list == null || list.size() == 0) return;

                            // A row matches when the event id equals its user, series or brand id.
                            // Only the first match is updated before returning: isFollow 1 marks
                            // it followed, -1 treats it as unfollowed, and other values change
                            // nothing. The loop also stops at the first null row, so later rows
                            // are not checked.
                            for (int i = 0; i < list.size(); i++) {
                                AttentionListEntity entity = list.get(i);
                                if (entity == null) return;

                                if (event.id.equals(entity.getUser_id()) || event.id.equals(entity.getSeries_id()) || event.id.equals(entity.getBrand_id())) {
                                    if (event.isFollow == 1) {
                                        markFollowed(entity, i);
                                    } else if (event.isFollow == -1) {
                                        removeEntity(entity, i);
                                    }
                                    return;
                                }
                            }
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Followed cars open a search of type "2" for the row's series and brand and report the tap to
     * statistics. Followed topics open a search of type "1" by tag id. People and fans open the
     * user's own home page when the row is the signed-in user, and otherwise the other user's page
     * with their id.
     */
    private void openEntity(AttentionListEntity entity) {
        if (entryType == 2){
            //跳转到搜索车界面
            SearchRecommendEntity s = new SearchRecommendEntity();
            s.setType("2");
            s.setSeries_id(entity.getSeries_id());
            s.setBrand_id(entity.getBrand_id());
            Intent intentSearch = new Intent(getContext(), SearchResultActivity.class);
            intentSearch.putExtra("search_params", s);
            startActivity(intentSearch);
            StatisticsTracker.getInstance().track("statistic/app_series", "card", "m", "type",
                    s.getType(), "text", entity.getSeries_name(), "brand_id", entity.getBrand_id(),
                    "series_id", entity.getSeries_id());
            StatisticsTracker.getInstance().onPrepared(null);
        }else if(entryType == 3){
            SearchRecommendEntity s = new SearchRecommendEntity();
            s.setType("1");
            s.setTag_id(entity.getTag_id());
            Intent intentTag = new Intent(getContext(), SearchResultActivity.class);
            intentTag.putExtra("search_params", s);
            startActivity(intentTag);
        }else {
            if (LoginManager.isCurrentUser(entity.getUser_id())) {
                Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, OtherPersonHomeActivity.class);
                intent.putExtra("show_user_id", entity.getUser_id());
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both callback sources are released here: the presenter is detached, and the RxBus
        // subscription is ended if still live and then dropped.
        presenter.detach();
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
            eventSubscription = null;
        }
    }

    @Override
    public void onListLoaded(List<AttentionListEntity> list, int page) {
        llEmptyRoot.setVisibility(View.GONE);
        swrefresh .setVisibility(View.VISIBLE);
        swrefresh .setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        stopLoading(true);
        if (list != null && list.size() > 0){
            if (page == 1){
                adapter.setData(list);
            }else {
                adapter.addData(list);
            }
            this.page++;
        }else {
            if (page > 1) {
                ToastUtils.show("没有更多数据了");
            } else {
                showEmptyView();
            }
        }
    }

    /**
     * 显示空状态
     */
    public void showEmptyView() {
        llEmptyRoot.setVisibility(View.VISIBLE);
        swrefresh.setVisibility(View.GONE);

        if (entryType == 0) {
            ivEmptyIcon.setImageResource(R.drawable.afg);

            if (isOtherUserList) {
                tvEmptyDesc.setText("还没有关注的老司机");
            } else {
                tvEmptyDesc.setText("还没有关注的老司机\n更多车友推荐");
                tvButton.setText("推荐车友");
                tvButton.setVisibility(View.VISIBLE);
            }
        } else if (entryType == 1) {
            ivEmptyIcon.setImageResource(R.drawable.afg);
            tvEmptyDesc.setText("还没有人关注");
        } else if (entryType == 2) {
            ivEmptyIcon.setImageResource(R.drawable.adc);

            if (isOtherUserList) {
                tvEmptyDesc.setText("还没有关注的车");
            } else {
                tvEmptyDesc.setText("还没有关注的车\n去找车看看");
                tvButton.setText("找车");
                tvButton.setVisibility(View.VISIBLE);
            }
        } else if (entryType == 3) {
            ivEmptyIcon.setImageResource(R.drawable.afj);

            if (isOtherUserList) {
                tvEmptyDesc.setText("还没有关注的话题");
            } else {
                tvEmptyDesc.setText("还没有关注的话题");
                tvButton.setText("更多话题");
                tvButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadError(int code, String message) {
        // Both refresh indicators are stopped whichever kind of load failed.
        if (swrefresh != null) {
            swrefresh.setRefreshing(false);
        }

        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setLoadingMore(false);
        }

        stopLoading(true);
        // Only a first-page error shows the empty view. A failed load-more keeps the loaded rows.
        if (page == 1) {
            showEmptyView();
        }

        // Only the disconnection message is shown to the user, centred on screen; every message is
        // logged.
        if ("网络连接断开了".equals(message)) {
            ToastUtils.showWithGravity("网络连接断开了", Gravity.CENTER);
        }

        LogUtils.log("error", message);
    }

    /**
     * The empty-state button leads to a place where the user can fill an empty list of the current
     * kind. Those are friend recommendations (also tracked), contacts, car brand and series
     * selection that continues to search results, or hot topics. The back button behaves like
     * system back.
     */
    @Override
    @OnClick({R.id.gz, R.id.j6})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {

            case R.id.gz:
                if (entryType == 0){
                    //推荐好友
                    Intent toFriends = new Intent(getContext(), RecommendFriendActivity.class);
                    StatisticsTracker.getInstance().track("statistic/find_friends");
                    startActivity(toFriends);
                } else if(entryType == 1) {
                    startActivity(new Intent(getContext(), ContactsActivity.class));
                } else if(entryType == 2) {
                    Intent intent = new Intent(getContext(), SelectCarBrandSeriesActivity.class);
                    intent.putExtra("is_show_number", true);
                    intent.putExtra("price", true);
                    intent.putExtra("filter", false);
                    intent.putExtra("ishow_no_limit_serie", true);
                    intent.putExtra("nextactivity", SearchResultActivity.class);
                    startActivity(intent);
                } else if(entryType == 3) {
                    Intent intent = new Intent(getContext(), SearchHotTopicActivity.class);
                    intent.putExtra("from", SearchHotTopicActivity.TYPE_TOPIC);
                    startActivity(intent);
                }
                break;
            case R.id.j6:
                //返回
                onBackPressed();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The result applies to the row saved in position by onFollowAction: 1 marks it followed, -1
     * unfollows it, and any other code is ignored.
     */
    @Override
    public void onFollowResult(int code, String msg) {
        final AttentionListEntity entity = adapter.getItem(position);
        if (code == 1) {
            markFollowed(entity, position);
        } else if (code == -1) {
            removeEntity(entity, position);
        }
    }

    //取消关注某人(车/话题)
    private void removeEntity(AttentionListEntity entity, final int position) {
        if (entity != null) {
            entity.setFollow("0");
            entity.setIs_followed("0");
        }

        if (isOtherUserList || entryType == 1) {
            adapter.notifyItemChanged(position);
        } else {
            adapter.removeItem(position);

            if (adapter.getItemCount() == 0) {
                showEmptyView();
            }
        }
    }
    //关注某人(车/话题)
    private void markFollowed(AttentionListEntity entity, final int position) {
        // Sets both follow flags to "1" and redraws the row; it never adds rows, so an item
        // followed elsewhere updates here only if it is already listed.
        if (entity != null) {
            entity.setFollow("1");
            entity.setIs_followed("1");
        }
        adapter.notifyItemChanged(position);
    }


    @Override
    public void onFollowAction(int id, int followType, String user_id, String series_id, String brand_id, int position) {
        boolean isLogin = LoginManager.isLoggedIn();
        if (isLogin) {
            this.position = position;

            if (2 == followType) {
                presenter.changeFollow(id, followType, series_id, brand_id);
            } else if (3 == followType) {
                presenter.changeFollow(id, followType, series_id, "");
            } else {
                presenter.changeFollow(id, followType, user_id, "");
            }

        } else {
            StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "follow");
        }
    }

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

/*
 * Shows one tab of a paged feed of show entries in a pull-to-refresh list that can also load more
 * at the bottom. loadFeed builds the request from the tab entity and the page counter and hands it
 * to FeedPresenter. The result comes back through onFeedLoaded or onRequestError, which merge it
 * into the adapter's list and switch between the loading, empty and error views. The fragment
 * reacts to EventBus, ShowEventBus and RxBus events: it registers in onCreate and initView and
 * releases them in onDestroy. Only the tab at pagerIndex 0 merges locally queued posts from
 * PublishQueue and re-places its extra card entries from the last feed it kept.
 */
package com.selvovel.dbm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.dbm.R;
import com.selvovel.dbm.data.DataHelper;
import com.selvovel.dbm.data.ResponseHelper;
import com.selvovel.dbm.mvp.presenter.FeedPresenter;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.response.live.LiveContent;
import com.selvovel.dbm.model.entity.response.ownerdetail.FeedTableEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleFeedEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.activity.LiveOrderDetailActivity;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.base.EventBus;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.helper.AnimationUtil;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.config.abtest.AbTestHelper;
import com.selvovel.dbm.ui.view.ShowItemAnimator;
import com.selvovel.cblplayer.VideoPlayerManager;
import com.selvovel.dbm.utils.AdapterFactory;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.event.ShowActionListener;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@NBSInstrumented
public class HomeFragment extends BaseFragment implements EventBus.EventListener, DataHelper.DataCallback, ResponseHelper.ResponseCallback, ShowEventBus.LoginListener {
    /**
     * Pull-to-refresh container; its listener reloads the first page, and every load result or
     * error turns its spinner off.
     */
    @BindView(R.id.fk)
    SwipeRefreshLayout swrefresh;
    /**
     * Feed list; onLoadMore requests the next page. An empty appended page turns load-more off,
     * and a pull, a load result or an error turns it back on.
     */
    @BindView(R.id.r)
    LoadMoreRecyclerView swipeTarget;
    /**
     * Tip text that shows how many new items arrived after a first-page load.
     */
    @BindView(R.id.k1)
    TextView tvAnimation;
    /**
     * Container shared by the empty view and the error view; it is also the click target that
     * onClick uses to reload.
     */
    @BindView(R.id.a1j)
    LinearLayout llNoNet;
    @BindView(R.id.a1k)
    ImageView img_empty;
    @BindView(R.id.qt)
    TextView tv_empty;//为空时的提示
    @BindView(R.id.a1r)
    TextView tv_reload;
    /**
     * Next page number for load-more; onFeedLoaded sets it to loadStatus + 1 after data arrives.
     */
    private int page = 1;
    private VehicleShowAdapter adapter;
    /**
     * Remembers whether the last loadFeed call was a load-more, so onRequestError does not show
     * the error view for a failed append.
     */
    private boolean loadingMore = false;
    private FeedPresenter presenter;
    private FeedTableEntity tableEntity;
    /**
     * Rebuilt on every insertLocalPosts call with the queued posts that were not yet in the list.
     */
    private List<VehicleUserShowEntity> newItems;
    private Subscription eventSubscription;
    /**
     * Tab index from the arguments; 0 turns on local-post, card-entry and line-break handling.
     */
    private int pagerIndex;
    /**
     * One-based list positions where "l1" placeholder items are put after each first-page load; it
     * may be null, and then no placeholders are handled.
     */
    private int[] positions;
    private String TAG;

    /**
     * Last feed received by tab 0, reused by refreshCardEntries to re-add the card entries after
     * list changes.
     */
    VehicleFeedEntity mFeedEntity;

    /**
     * The keys written here must match the ones initView reads back.
     */
    public static HomeFragment newInstance(FeedTableEntity entity, int[] positions, int index) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putSerializable("table_entity", entity);
        args.putInt("index", index);
        args.putIntArray("position", positions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.eg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the views exist, means events can arrive before initView, which
        // is why onEventReceived checks for a null adapter.
        EventBus.getInstance().register(this);
        ShowEventBus.getInstance().register(this);
    }

    @Override
    public void initView(View v) {
        // Reads the three arguments stored by newInstance.
        tableEntity = (FeedTableEntity) getArguments().getSerializable("table_entity");
        pagerIndex = getArguments().getInt("index", 0);
        positions = getArguments().getIntArray("position");
        // TAG only appears in log output.
        TAG = "home" + pagerIndex;
        LogUtils.log("devlog", "afterInjectView pagerIndex:" + pagerIndex + " mTag: " + TAG);
        presenter = new FeedPresenter(this);
        setupRefresh();
        setupRecyclerView();
        showLoadingView(2);
        // Listens only for RxBus events whose id is "update_feed". When this tab is visible and
        // its views are bound, it scrolls to the top and reloads the first page, or just stops the
        // spinner when offline. The error handler ignores the throwable, but under RxJava an error
        // still ends this subscription.
        eventSubscription = RxBus.getInstance().toObservable(Event.class)
                .filter(new Func1<Event, Boolean>() {
                    //过滤除了满足'update_feed'条件其他事件
                    @Override
                    public Boolean call(Event locationEvent) {
                        return "update_feed".equals(locationEvent.id);
                    }
                })
                .compose(SchedulerCompat.<Event>applyIoSchedulers())   //线程调整

                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event locationEvent) {
                        // The visibility check makes one broadcast refresh only the tab on screen;
                        // the null checks cover a moment when the views are not bound.
                        if (getUserVisibleHint() && swrefresh != null && swipeTarget != null) {

                            if (NetworkUtils.isNetworkAvailable(context)) {
                                swrefresh.setRefreshing(true);
                                swipeTarget.getLayoutManager().scrollToPosition(0);
                                loadFeed(false, "0");
                                if (tableEntity != null) {
                                    // Unlike the pull handler, this statistic also carries "from"
                                    // = "home".
                                    StatisticsTracker.getInstance().track("statistic/pull_down",
                                            "tab_txt", tableEntity.text, "from", "home");
                                } else {
                                    LogUtils.log("HomeFragment", "suSubscription  feedTableEntity=null");
                                }
                            } else {
                                swrefresh.setRefreshing(false);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    //忽略错误
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the tab releases every player, but only when one is playing.
        if (!isVisibleToUser) {
            if (VideoPlayerManager.isPlaying()) {
                VideoPlayerManager.releaseAll();
            }
        }
    }

    @Override
    public void reloadData() {
        // Passes "1" as first_load, while pull-to-refresh and event reloads pass "0".
        showLoadingView(2);
        loadFeed(false, "1");
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log("devlog", "onResume index:" + pagerIndex);
        if (getUserVisibleHint()) {
            LogUtils.log("devlog", "onResume index:" + pagerIndex + " mTag: " + TAG);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.log("devlog", "onPause index:" + pagerIndex);
    }

    private void setupRecyclerView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setItemAnimator(new ShowItemAnimator());
        // A zero change duration makes notifyItemChanged updates, such as likes and reservations,
        // redraw without a change animation.
        swipeTarget.getItemAnimator().setChangeDuration(0L);
        adapter = AdapterFactory.createShowAdapter(context, null);
        swipeTarget.setAdapter(adapter);
        if (tableEntity != null) {
            adapter.setTabText(tableEntity.text);
        }

        // Ignores null items and fast repeated taps. It builds the extras from "home", the item's
        // data source and the tab text, then branches on the item type string.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VehicleUserShowEntity item = adapter.getItem(position);
                if (item == null || ClickUtils.isFastDoubleClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("ddref", "home");
                bundle.putString("source", item.data_source);
                if (tableEntity != null) {
                    bundle.putString("ddtext", tableEntity.text);
                }
                // Types "5" and "13" open the detail without an image view, "99" reloads the first
                // page from the top, and "10" first queries the live status.
                if ("5".equals(item.getType()) || "13".equals(item.getType())) {
                    ShowNavigator.openDetail(context, item, null, bundle, "information");
                } else if ("99".equals(item.getType())) {
                    swipeTarget.getLayoutManager().scrollToPosition(0);
                    swrefresh.setRefreshing(true);
                    loadFeed(false, "0");
                    if (tableEntity != null) {
                        StatisticsTracker.getInstance().track("statistic/browse_sign",
                                "tab_txt", tableEntity.text);
                    }
                } else if ("10".equals(item.getType())) {
                    checkLiveStatus(item);
                } else {
                    // Every other type opens the detail and passes the item's image view; "98"
                    // also adds card = "y", and "97" also records a statistic.
                    ImageView imageView = (ImageView) view.findViewById(R.id.kr);
                    if ("98".equals(item.getType())) {
                        bundle.putString("card", "y");
                    } else if ("97".equals(item.getType())) {
                        StatisticsTracker.getInstance().track("statistic/user_card");
                    }
                    ShowNavigator.openDetail(context, item, imageView, bundle, "information");
                }
            }
        });
        // Posts a like or other action for the item at that position, with comment_id fixed to "0"
        // and the action type sent as a string.
        adapter.setShowActionListener(new ShowActionListener() {
            @Override
            public void onAction(int actionType, int position) {
                VehicleUserShowEntity entity = adapter.getItem(position);
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", entity.getType());
                params.put("master_id", entity.getShow_id());
                params.put("comment_id", "0");
                params.put("action_type", actionType + "");
                presenter.postAction(params);
            }
        });
        adapter.setAdapterActionListener(new VehicleShowAdapter.AdapterActionListener() {
            @Override
            public void onRepublish(int position) {
                // The parent is cast to NewHomeFragment; when there is no parent, nothing happens.
                NewHomeFragment fragment = (NewHomeFragment) getParentFragment();
                if (null != fragment)
                    fragment.hidePublishFailure();
            }

            @Override
            public void onDelete(int position) {
                // After removing the item, the tab-0 card entries are re-placed so they stay at
                // their feed-given positions.
                adapter.removeItem(position);
                refreshCardEntries();
            }
        });
        swipeTarget.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {//滑出屏幕的条目释放视频播放器
                // Looks up a view with id 10000 inside each row that leaves the screen and, if it
                // is there, releases it as a video player.
                if (view instanceof ViewGroup) {
                    BaseVideoPlayer videoPlayer = (BaseVideoPlayer) view.findViewById(10000);
                    if (videoPlayer != null) {
                        videoPlayer.release();
                    }
                }
            }
        });
    }

    private void setupRefresh() {
        swrefresh.setColorSchemeResources(R.color.ce,
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns load-more back on, because an earlier empty page may have turned it off.
                swipeTarget.setLoadMoreEnabled(true);
                if (NetworkUtils.isNetworkAvailable(context)) {
                    loadFeed(false, "0");
                } else {
                    // When offline, the spinner stops at once; the pull statistic below is still
                    // recorded.
                    swrefresh.setRefreshing(false);
                }
                if (tableEntity != null) {
                    StatisticsTracker.getInstance().track("statistic/pull_down",
                            "tab_txt", tableEntity.text);
                } else {
                    LogUtils.log("HomeFragment", "feedTableEntity=null");
                }
            }

        });
        swipeTarget.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // true marks an append of the next page, not a reload.
                loadFeed(true, "0");
            }
        });


    }

    /**
     * Posts the show id to LIVE_CONTENT and branches on the returned status. -1 shows a toast that
     * the live has ended, 1 starts the live through RecommendTracker, and any other value opens
     * LiveOrderDetailActivity with the content as the "data" extra.
     */
    private void checkLiveStatus(VehicleUserShowEntity item) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("master_id", item.getShow_id());
        HttpRequest.post(this, ApiUrls.LIVE_CONTENT, params, new SimpleHttpCallback<LiveContent>() {
            @Override
            protected void onData(int status, LiveContent data, String message) throws Exception {
                handleLiveContent(status, data, message);
            }

            protected void handleLiveContent(int status, LiveContent liveContent, String message) throws Exception {
                if (liveContent.getStatus() == -1) {
                    ToastUtils.show("直播已结束");
                } else if (liveContent.getStatus() == 1) {
                    RecommendTracker.startLive(HomeFragment.this.getHostActivity(), HomeFragment.this, liveContent);
                } else {
                    Intent intent = new Intent(HomeFragment.this.context, LiveOrderDetailActivity.class);
                    intent.putExtra("data", liveContent);
                    HomeFragment.this.context.startActivity(intent);
                }
            }
        });
    }

    /**
     * isRefresh true appends the page held in page; false requests page 1 and sends firstLoad as
     * first_load. Example: with page = 3, a load-more sends page "3" with loadStatus 3, and
     * success sets page to 4. A first-page load sends "1" with loadStatus 1. When nothing is
     * presenter yet, before initView, the call does nothing.
     */
    public void loadFeed(boolean isRefresh, String firstLoad) {
        // Set before the request, so the error callback knows which kind of load failed.
        loadingMore = isRefresh;
        if (presenter != null) {
            int loadStatus = page;
            Map<String, String> params = new HashMap<>();

            if (!isRefresh) {
                loadStatus = 1;
                params.put("page", "1");
                params.put("first_load", firstLoad);

            } else {
                params.put("page", page + "");
            }
            if (tableEntity != null) {
                // Empty tab fields are sent as "" instead of being left out.
                params.put("pindao_id", TextUtils.isEmpty(tableEntity.pindao_id) ? "" : tableEntity.pindao_id);
                params.put("text", TextUtils.isEmpty(tableEntity.text) ? "" : tableEntity.text);
                params.put("channel_position", TextUtils.isEmpty(tableEntity.channel_position) ? "" : tableEntity.channel_position);
            }
            presenter.requestFeed(params, isRefresh, loadStatus, pagerIndex);
        }
    }

    /**
     * Resets the spinners, load-more and no-net view, then merges the result. Load-more appends,
     * while a first-page load puts new items on top of the existing ones. Placeholders are
     * re-placed around a first-page merge, and page is advanced by the rule explained below.
     */
    @Override
    public void onFeedLoaded(VehicleFeedEntity feedEntity, boolean isRefresh, int loadStatus) {
        hideLoadingView(true);
        swrefresh.setRefreshing(false);
        swipeTarget.setLoadMoreEnabled(true);
        llNoNet.setVisibility(View.GONE);
        if (!isRefresh) {
            // A first-page result asks the parent NewHomeFragment to hide its publish-failure
            // display.
            NewHomeFragment fragment = (NewHomeFragment) getParentFragment();
            if (null != fragment)
                fragment.hidePublishFailure();
        }

        if (pagerIndex == 0) {//首页保存一份数据，用于重新插入找车卡片
            mFeedEntity = feedEntity;
        }
        List<VehicleUserShowEntity> data = feedEntity.getData();
        List<VehicleUserShowEntity> currentData = adapter.getData();
        // Removes the old "l1" placeholders from last position to first, so each removal cannot
        // shift the indexes still to be checked. Example: with positions {3, 6}, index 5 is
        // checked before index 2, and each is removed only if it exists and has type "l1".
        if (!isRefresh && positions != null) {//先删除数据
            for (int index = positions.length - 1; index >= 0; index--) {//按位置之前先移除，然后再添加。添加会影响原来位置，所以先删除
                int position = positions[index] - 1;
                if (currentData.size() > position && "l1".equals(currentData.get(position).getType())) {
                    currentData.remove(position);
                }

            }
        }
        // The count is taken after the placeholders are removed and before the merge; it decides
        // the page advance and the empty view.
        int count = ListUtils.size(currentData);//刷新之前的数据
        if (data != null && data.size() > 0) {
            if (pagerIndex == 0) {
                stripLineBreaks(data);
            }
            // Drops existing items equal to incoming ones, so a repeated item appears once, at its
            // new place.
            currentData.removeAll(data);
            if (!isRefresh) {
                currentData.addAll(0, data);
                // The feed's total is shown as a tip when it is positive; for example, "12" shows
                // "12条新推荐".
                int countNew = NumberUtils.toInt(feedEntity.getTotal());
                if (countNew > 0) {
                    tvAnimation.setText(countNew + "条新推荐");
                    AnimationUtil.playTipAnimation(tvAnimation);
                }
            } else {
                currentData.addAll(data);
            }
            // Re-inserts the placeholders in ascending order, so each lands at its one-based
            // position; its show_id is its index in positions. Example: with positions {3, 6} and
            // 4 items, one goes at index 2 (giving 5 items), and index 5 is skipped because 5 is
            // not less than 5.
            if (!isRefresh && positions != null)
                for (int index = 0; index < positions.length; index++) {
                    int position = positions[index] - 1;
                    if (position < currentData.size()) {
                        VehicleUserShowEntity item = new VehicleUserShowEntity();
                        item.setShow_id(String.valueOf(index));
                        item.setType("l1");
                        currentData.add(position, item);
                    }

                }
            adapter.notifyDataSetChanged();

            // Advances the page after an append, or after a first page into an empty list. A first
            // page put on top of existing data leaves page alone, so load-more resumes where it
            // was.
            if ((isRefresh) || (!isRefresh && count <= 0)) {
                page = loadStatus + 1;
            }
            if (isRefresh && tableEntity != null) {
                StatisticsTracker.getInstance().track("statistic/app_xinstatic",
                        "action", String.valueOf(page),
                        "tab", tableEntity.text);

            }
        } else {
            // With no data, an append shows a no-more-data toast and turns load-more off. A first
            // page shows the empty view only if the list held nothing before.
            adapter.notifyDataSetChanged();
            if (isRefresh) {
                ToastUtils.show("没有更多数据了");
                swipeTarget.setLoadMoreEnabled(false);
            } else {
                if (count <= 0)
                    showEmptyView();
            }
        }
    }

    /**
     * Only on tab 0 with non-empty quick_find_car data: builds a synthetic item of type "96" and
     * inserts it at the position the feed gives, read through NumberUtils.toInt.
     */
    private void addQuickFindCar(VehicleFeedEntity feedEntity) {
        if (pagerIndex == 0 && (feedEntity != null && feedEntity.getAddition() != null
                && feedEntity.getAddition().getQuick_find_car() != null
                && feedEntity.getAddition().getQuick_find_car().getData() != null
                && feedEntity.getAddition().getQuick_find_car().getData().size() > 0)) {
            int position = NumberUtils.toInt(feedEntity.getAddition().getQuick_find_car().getPosition());
            VehicleUserShowEntity item = new VehicleUserShowEntity();
            item.setType("96");
            item.setShow_id("96");
            item.setQuick_find_car(feedEntity.getAddition().getQuick_find_car());
            adapter.addItem(item, position);
        }
    }

    /**
     * Same as addQuickFindCar, but for intelligent_find_car with type "94"; the data is still
     * stored through setQuick_find_car.
     */
    private void addIntelligentFindCar(VehicleFeedEntity feedEntity) {
        if (pagerIndex == 0 && (feedEntity != null && feedEntity.getAddition() != null
                && feedEntity.getAddition().getIntelligent_find_car() != null
                && feedEntity.getAddition().getIntelligent_find_car().getData() != null
                && feedEntity.getAddition().getIntelligent_find_car().getData().size() > 0)) {
            int position = NumberUtils.toInt(feedEntity.getAddition().getIntelligent_find_car().getPosition());
            VehicleUserShowEntity item = new VehicleUserShowEntity();
            item.setType("94");
            item.setShow_id("94");
            item.setQuick_find_car(feedEntity.getAddition().getIntelligent_find_car());
            adapter.addItem(item, position);
        }
    }

    /**
     * Hands adapter.removeEntry an item with the same type and id ("96") as the card built by
     * addQuickFindCar; refreshQuickFind calls it right before that add.
     */
    private void addQuickFindEntry() {
        if (pagerIndex == 0) {
            VehicleUserShowEntity item = new VehicleUserShowEntity();
            item.setType("96");
            item.setShow_id("96");
            adapter.removeEntry(item);
        }
    }

    /**
     * Like addQuickFindEntry, but for the "94" card that addIntelligentFindCar builds.
     */
    private void addIntelligentFindEntry() {
        if (pagerIndex == 0) {
            VehicleUserShowEntity item = new VehicleUserShowEntity();
            item.setType("94");
            item.setShow_id("94");
            adapter.removeEntry(item);
        }
    }

    /**
     * Handles the quick card first, then the intelligent card, each only on tab 0.
     */
    private void refreshCardEntries() {
        refreshQuickFind();
        refreshIntelligentFind();
    }

    private void refreshQuickFind() {
        if (pagerIndex == 0) {
            //快速找车卡片
            addQuickFindEntry();
            addQuickFindCar(mFeedEntity);
        }
    }

    private void refreshIntelligentFind() {
        if (pagerIndex == 0) {
            //智能找车卡片
            addIntelligentFindEntry();
            addIntelligentFindCar(mFeedEntity);
        }
    }

    /**
     * The first branch removes the two-character text backslash-n through the regex "\\\\n"; only
     * if that is absent are real newline characters removed. Example: "a\\nb" becomes "ab", and an
     * item holding both forms keeps its real newlines.
     */
    private void stripLineBreaks(List<VehicleUserShowEntity> datas) {
        for (int i = 0; i < datas.size(); i++) {
            String content = datas.get(i).getContent();
            if (datas.get(i) != null && !TextUtils.isEmpty(content) && content.contains("\\n")) {
                datas.get(i).setContent(content.replaceAll("\\\\n", ""));
            } else if (datas.get(i) != null && !TextUtils.isEmpty(content) && content.contains("\n")) {
                datas.get(i).setContent(content.replaceAll("\n", ""));
            }
        }
    }

    /**
     * Only on tab 0, removes through the adapter the first item whose show_id equals id, and only
     * when id starts with "↘H_D↙". The index comes from datas, so datas must be the adapter's own
     * list. The card entries are refreshed and the list scrolls to the top even when nothing
     * matched.
     */
    private void removeItemById(List<VehicleUserShowEntity> datas, String id) {//仅仅在首页删除
        if (pagerIndex != 0) {
            return;
        }
        // A null list becomes empty, so the loop below does nothing.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        for (int i = 0; i < datas.size(); i++) {
            VehicleUserShowEntity item = datas.get(i);
            if (item != null && !TextUtils.isEmpty(id) && id.startsWith("↘H_D↙") && id.equals(item.getShow_id())) {
                adapter.removeItem(i);
                break;
            }
        }
        refreshCardEntries();
        swipeTarget.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Only on tab 0, takes the first queued post. If an equal item carrying the "↘H_D↙" prefix is
     * already in datas, it is removed from that list directly. The post then has its newlines
     * stripped and is added through the adapter, but only when the A/B style is not the default.
     */
    private void insertLocalPost(List<VehicleUserShowEntity> datas, int position) {//仅仅在首页插入
        if (pagerIndex != 0) {
            return;
        }
        if (PublishQueue.items != null && PublishQueue.items.size() > 0) {
            if (datas == null) {
                datas = new ArrayList<>();
            }
            VehicleUserShowEntity entity = PublishQueue.items.get(0);
            int index = datas.indexOf(entity);
            if (index >= 0 && entity.getShow_id() != null && entity.getShow_id().startsWith("↘H_D↙")) {
                datas.remove(index);
            }
            String content = entity.getContent();
            if (!TextUtils.isEmpty(content)) {
                entity.setContent(content.replaceAll("\n", ""));
            }
            // In the default style the post is not inserted here; onEventReceived instead reloads
            // the feed on "upload_true_success".
            if (!AbTestHelper.getStyle().equals(AdapterFactory.DEFAULT_STYLE)) {
                adapter.addItem(entity, position);
            }

        }
        refreshCardEntries();
        swipeTarget.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Only on tab 0, adds every queued post not already in datas at the given position, in queue
     * order, with newlines removed. If the queue is empty, nothing is added.
     */
    private void insertLocalPosts(List<VehicleUserShowEntity> datas, int position) {//仅仅在首页插入
        if (pagerIndex != 0) {
            return;
        }
        LogUtils.log("publishlog", "本地发布size--" + PublishQueue.items);
        if (PublishQueue.items != null && PublishQueue.items.size() > 0) {
            if (datas == null) {
                datas = new ArrayList<>();
            }
            newItems = new ArrayList<>();
            for (int i = 0; i < PublishQueue.items.size(); i++) {
                VehicleUserShowEntity entity = PublishQueue.items.get(i);
                if (!datas.contains(entity)) {
                    String content = entity.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        entity.setContent(content.replaceAll("\n", ""));
                    }

                    newItems.add(entity);
                }
            }

            adapter.addItems(newItems, position);
        }
    }

    /**
     * Stops the spinners and restores load-more, then still puts the queued local posts at the
     * top. The error view appears only for a failed non-append load whose message equals the fixed
     * network-failure text while the list is empty.
     */
    @Override
    public void onRequestError(int type, String msg) {
        if (swrefresh != null)
            swrefresh.setRefreshing(false);
        swipeTarget.setLoadMoreEnabled(true);
        hideLoadingView(true);
        insertLocalPosts(adapter.getData(), 0);
        if (!loadingMore&&"网络请求失败".equals(msg)&&(adapter.getData()==null||adapter.getData().size()==0)) {
            showErrorView();
        }
        LogUtils.log("error", msg);
    }

    /**
     * The empty view hides the reload text, so tapping the container in this state does nothing.
     */
    private void showEmptyView() {
        llNoNet.setVisibility(View.VISIBLE);
        tv_reload.setVisibility(View.GONE);
        img_empty.setImageResource(R.drawable.adq);
        tv_empty.setText(getResources().getString(R.string.fy));
    }

    /**
     * The error view shows the reload text, which onClick needs before it reloads.
     */
    private void showErrorView() {
        llNoNet.setVisibility(View.VISIBLE);
        tv_reload.setVisibility(View.VISIBLE);
        img_empty.setImageResource(R.drawable.ahf);
        tv_empty.setText(getResources().getString(R.string.g0));
    }

    @Override
    public void onNetworkChanged(String tabIdentity) {
    }

    /**
     * On tab 0, "upload_true" dispatches by uploadType: 1 inserts a local post, 7 removes the item
     * whose id is in msg, and 4 reloads; any other type just returns. In the default A/B style,
     * "upload_true_success" on tab 0 reloads. Otherwise "live_order_stauts" sets the item's
     * is_reserve to "1" or "0" from hasMine, and "show_detail_zan" copies the like count and liked
     * flag. Each of these updates only the first item whose id equals msg.
     */
    @Override
    public void onEventReceived(String msg, String likeCount, boolean hasMine, String tag, int uploadType) {
        if (adapter == null)
            return;
        if ((pagerIndex == 0 && "upload_true".equals(tag))) {//发现本地发布
            if (1 == uploadType) {
                insertLocalPost(adapter.getData(), 0);

            } else if (7 == uploadType) {
                removeItemById(adapter.getData(), msg);
            } else if (4 == uploadType) {
                loadFeed(false, "0");
            }

            return;
        } else if ( AbTestHelper.getStyle().equals(AdapterFactory.DEFAULT_STYLE)&&pagerIndex == 0 && "upload_true_success".equals(tag)) {//上传成功刷新界面
            loadFeed(false, "0");
            return;
        }
        List<VehicleUserShowEntity> entities = adapter.getData();
        // An empty list has no item to update, so the tag-based updates below are skipped.
        if (entities == null || entities.size() <= 0)
            return;
        if ("live_order_stauts".equals(tag)) {
            for (int i = 0; i < entities.size(); i++) {
                VehicleUserShowEntity entity = entities.get(i);
                if (!TextUtils.isEmpty(msg) && msg.equals(entity.getShow_id()) && entity.getLive() != null) {
                    if (hasMine) {
                        entity.getLive().is_reserve = "1";
                    } else {
                        entity.getLive().is_reserve = "0";
                    }
                    adapter.notifyItemChanged(i);
                    return;
                }

            }
            return;
        } else if ("show_detail_zan".equals(tag)) {
            for (int i = 0; i < entities.size(); i++) {
                VehicleUserShowEntity entity = entities.get(i);
                if (!TextUtils.isEmpty(msg) && msg.equals(entity.getShow_id())) {
                    entity.setLike_count(likeCount);
                    entity.setHas_liked(hasMine);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
            return;
        }

    }

    @Override
    public void onMessageReceived(String msg) {

    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.log("devlog", "onStop index:" + pagerIndex);
    }

    @Override
    public void onDestroy() {
        // Releases the bus registrations from onCreate and the RxBus subscription from initView,
        // and detaches the presenter so later results are not delivered here.
        EventBus.getInstance().unregister(this);
        ShowEventBus.getInstance().unregister(this);
        if (presenter != null)
            presenter.detach();
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
        LogUtils.log("devlog", "onDestroy index:" + pagerIndex);
        super.onDestroy();
    }

    @Override
    public void onNetworkDisconnected() {
        // Only hides the loading view; the current list is kept.
        hideLoadingView(true);
    }

    /**
     * Reloads only when the reload text is visible, that is, from the error view. It sends
     * first_load "0" if items are already listed and "1" if the list is empty.
     */
    @Override
    @OnClick({R.id.a1j})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a1j:
                if (tv_reload.getVisibility() == View.VISIBLE) {
                    showLoadingView(2);
                    loadFeed(false, ListUtils.size(adapter.getData()) > 0 ? "0" : "1");
                }
                break;
        }
    }
}

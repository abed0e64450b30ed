/*
 * Shows one user's profile header above a paged list of that user's posts, and lets the viewer
 * follow or unfollow them. afterInjectView reads owner_id and data from the intent, sets up the
 * list, refresh and scroll listeners, and requests page 1. The presenter answers through
 * showUgcData, onLoadError and onFollowResult. Follow state lives in userInfo.follow, and header
 * collapse state lives in expanded. Both feed updateFollowButton, which is called on collapse
 * changes, on server results and on RxBus follow events for the same owner.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.config.abtest.AbTestHelper;
import com.selvovel.dbm.contract.UgcContract;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.listener.AppBarStateListener;
import com.selvovel.dbm.event.ShowActionListener;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.response.search.UgcUserShowEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.presenter.impl.UgcPresenter;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.view.ShowItemAnimator;
import com.selvovel.dbm.ui.view.StretchSwipeRefreshLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.AdapterFactory;
import com.selvovel.dbm.utils.ColorUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.statusbar.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

@NBSInstrumented
public class UGCcardActivity extends BaseActivity implements UgcContract.UgcView, ShowEventBus.LoginListener, TraceFieldInterface {
    /**
     * Paged list of the user's posts; it fires onLoadMore, which asks for the next page.
     */
    @BindView(R.id.r)
    LoadMoreRecyclerView search_rw;
    @BindView(R.id.n0)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.nb)
    Toolbar toolbar;
    @BindView(R.id.na)
    ImageView ivAvtarV;
    @BindView(R.id.n_)
    ImageView ivUserPic;
    @BindView(R.id.n3)
    ImageView imgBrand;
    @BindView(R.id.nc)
    ImageView imgLeft;
    @BindView(R.id.nd)
    TextView tvConcern;
    @BindView(R.id.n9)
    TextView tvUserName;
    @BindView(R.id.n8)
    TextView tvUserDescRecommendDesc;
    @BindView(R.id.n5)
    TextView tvUserContentNum;
    @BindView(R.id.n6)
    TextView tvUserBrowsedNum;
    @BindView(R.id.n7)
    TextView tvUserFansNum;
    /**
     * Header area under the pull-to-refresh; showUgcData sets its height to three quarters of the
     * screen and hands it to the refresh layout with setPathView.
     */
    @BindView(R.id.n1)
    ScrollView scroll_view;
    @BindView(R.id.mz)
    AppBarLayout appBarLayout;
    @BindView(R.id.n2)
    ViewGroup headLayout;
    @BindView(R.id.e4)
    TextView tv_title;
    @BindView(R.id.fk)
    StretchSwipeRefreshLayout swrefresh;


    private UgcPresenter presenter;
    /**
     * Profile from the latest page response, or null until the first response has arrived. The
     * follow flag, look count and nickname are read and changed here, so each reader checks for
     * null first.
     */
    private UgcUserShowEntity.UserInfo userInfo;
    /**
     * Owner user id taken from the intent. It is sent as user_id in every list request and follow
     * call, and follow events are filtered against it.
     */
    private String ownerId;
    /**
     * Description text from the intent. It is shown as-is under the user name and not taken from
     * the server profile.
     */
    private String data;
    private VehicleShowAdapter adapter;

    private ImageLoader.DisplayOptions displayOptions;
    private Subscription subscription;
    /**
     * Built from this instance's hash code so each open copy of the page gets its own value.
     */
    private String tag;


    /**
     * 头部是否展开
     */
    private boolean expanded = true;


    @Override
    public int getLayoutId() {
        return R.layout.bq;
    }

    @Override
    public void afterInjectView(View rootView) {

        StatusBarUtils.setup(getActivity(), appBarLayout, collapsingToolbarLayout, toolbar, Color.BLACK);
        ShowEventBus.getInstance().register(this);
        displayOptions = new ImageLoader.DisplayOptions();
        displayOptions.loadingRes = R.drawable.abl;
        displayOptions.errorRes = R.drawable.abl;
        tv_title.setTextColor(ColorUtils.getColor(getActivity(), R.color.aq));
        presenter = new UgcPresenter(this);

        ownerId = getIntent().getStringExtra("owner_id");
        data = getIntent().getStringExtra("data");
        initRecyclerView();
        // 订阅用户关注/取消关注事件
        subscribeFollowEvents();
        imgLeft.setImageResource(R.drawable.a41);
        // Pull-to-refresh is first disabled on every state change and turned back on only in the
        // EXPANDED branch. This way a drag can refresh only while the header is fully open; other
        // states leave it disabled.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, ExpandState state) {
                swrefresh.setEnabled(false);
                if (state == ExpandState.COLLAPSED) {
                    expanded = false;
                    imgLeft.setImageResource(R.drawable.a41);
                    // The follow button is restyled here because its look depends on expanded,
                    // which was just changed above.
                    updateFollowButton(getActivity(), isFollowed(), tvConcern);
                    tv_title.setTextColor(ColorUtils.getColor(getActivity(), R.color.aq));
                    tv_title.setVisibility(View.VISIBLE);
                } else if (state == ExpandState.EXPANDED) {
                    expanded = true;
                    swrefresh.setEnabled(true);
                    updateFollowButton(getActivity(), isFollowed(), tvConcern);
                    imgLeft.setImageResource(R.drawable.a40);
                    tv_title.setTextColor(ColorUtils.getColor(getActivity(), R.color.px));
                    tv_title.setVisibility(View.GONE);
                }

            }
        });


        swrefresh.setColorSchemeResources(R.color.ce, android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // Places the refresh spinner between 50dp and 120dp from the top; at density 3 that is
        // 150px to 360px.
        swrefresh.setProgressViewOffset(false, (int) (50 * Dimens.density), (int) (120 * Dimens.density));
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets paging through loadData(false), which sets page back to 1, so
                // the reply replaces the list instead of appending to it.
                search_rw.setLoading(true);
                loadData(false);
            }
        });
        search_rw.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is skipped while a pull refresh is running, so two requests for
                // different pages do not race.
                if (!swrefresh.isRefreshing()) {//正在下拉刷新时不加载更多
                    loadData(true);
                }
            }
        });
        // Passes page type 2 to the base activity before the first load.
        setPageType(2);
        // Initial load with loadMore true; page is still 1 here, so it fetches the first page.
        loadData(true);

    }


    /**
     * Listens for follow and unfollow events for this owner from anywhere in the app and keeps the
     * button and userInfo.follow in line with them. The subscription is stored so onDestroy can
     * cancel it.
     */
    private void subscribeFollowEvents() {
        subscription = RxBus.getInstance().toObservable(Event.class)
                .filter(new Func1<Event, Boolean>() {
                    public Boolean call(Event event) {
                        // Only events whose id matches this page's ownerId pass.
                        return ownerId.equals(event.id);
                    }
                }).compose(SchedulerCompat.applyIoSchedulers())
                .subscribe(new Action1<Event>() {
                    public void call(Event event) {
                        // isFollow 1 means followed and -1 means unfollowed; any other value
                        // changes nothing.
                        if (event.isFollow == 1) { // 关注
                            if (userInfo != null) {
                                userInfo.follow = "true";
                            }
                            updateFollowButton(getActivity(), true, tvConcern);
                        } else if (event.isFollow == -1) { // 取消关注
                            if (userInfo != null) {
                                userInfo.follow = "false";
                            }
                            updateFollowButton(getActivity(), false, tvConcern);
                        }
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable throwable) {
                    }
                });
    }


    private void initRecyclerView() {
        search_rw.setLayoutManager(new LinearLayoutManager(getActivity()));
        search_rw.setItemAnimator(new ShowItemAnimator());
        // The adapter is created with no initial data; rows arrive through setData or addData in
        // showUgcData.
        adapter = AdapterFactory.createShowAdapter(getActivity(), null);
        search_rw.setAdapter(adapter);
        tag = "UGC" + hashCode();//每个页面的tag都不一样
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The tracing enter and exit calls must pair up, so the early return below also
                // calls onItemClickExit.
                NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
                VehicleUserShowEntity vehicleUserShowEntity = adapter.getItem(position);
                if (vehicleUserShowEntity == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                // Type "5" posts are opened using the view with id ado as the shared element; all
                // other types use the ImageView with id kr.
                if ("5".equals(vehicleUserShowEntity.getType())) {
                    View commentIcon = itemView.findViewById(R.id.ado);
                    ShowNavigator.open(getActivity(), vehicleUserShowEntity, commentIcon, null, null);
                } else {
                    ImageView commentIcon = (ImageView) itemView.findViewById(R.id.kr);
                    ShowNavigator.open(getActivity(), vehicleUserShowEntity, commentIcon, null, null);
                }
                // Opening a post bumps the browse count on the page right away, without a reload.
                // For example, look_count "12" becomes "13" and the label shows that number.
                if (userInfo != null) {
                    int look_count = NumberUtils.parseInt(userInfo.look_count);
                    look_count = look_count + 1;
                    userInfo.look_count = look_count + "";
                    tvUserBrowsedNum.setText("浏览 " + userInfo.look_count);
                }

                NBSEventTraceEngine.onItemClickExit();
            }
        });

        // Turns an item action into a request: type and master_id come from the post (empty
        // strings if the row is null), comment_id is always "0", and action_type is the code the
        // adapter passed in.
        adapter.setShowActionListener(new ShowActionListener() {
            @Override
            public void onAction(int actionType, int position) {
                VehicleUserShowEntity vusEntity = adapter.getItem(position);
                Map<String, String> data = new HashMap<>();
                data.put("type", (vusEntity == null) ? "" : vusEntity.getType());
                data.put("master_id", (vusEntity == null) ? "" : vusEntity.getShow_id());
                data.put("comment_id", "0");
                data.put("action_type", actionType + "");
                presenter.sendAction(data);
            }

        });
        search_rw.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {


            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                //根据id找到对应的播放器，回收资源
                if (view instanceof ViewGroup) {
                    final BaseVideoPlayer videoPlayer = (BaseVideoPlayer) view.findViewById(10000);
                    if (videoPlayer != null) {
                        videoPlayer.release();
                    }
                }
            }
        });

    }


    /**
     * Styles the follow button from two inputs, expanded and followed. The expanded header uses
     * background a3p and color px, the collapsed bar uses a3o and color bs. Only the not-followed
     * case shows a leading icon (aei or aeg) and the text "关注"; the followed case clears the icons
     * and shows "已关注".
     */
    public void updateFollowButton(Context context, boolean followed, TextView view) {

        if (expanded) {
            if (followed) {
                view.setText("已关注");
                view.setBackgroundResource(R.drawable.a3p);
                view.setCompoundDrawables(null, null, null, null);
                view.setTextColor(ColorUtils.getColor(context, R.color.px));
            } else {
                view.setBackgroundResource(R.drawable.a3p);
                Drawable drawable = ColorUtils.getDrawable(context, R.drawable.aei);
                // The icon's bounds start 10dp from the left (density × 20 / 2) and keep its own
                // minimum size. At density 2 the left edge is 20px and the right edge is 20px plus
                // the drawable's minimum width.
                drawable.setBounds((int) (Dimens.density * 20.0F / 2.0F), 0, (int) (Dimens.density * 20.0F / 2.0F) + drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.setCompoundDrawables(drawable, null, null, null);
                view.setText("关注");
                view.setTextColor(ColorUtils.getColor(context, R.color.px));
            }
        } else {
            if (followed) {
                view.setText("已关注");
                view.setBackgroundResource(R.drawable.a3o);
                view.setCompoundDrawables(null, null, null, null);
                view.setTextColor(ColorUtils.getColor(context, R.color.bs));
            } else {
                view.setBackgroundResource(R.drawable.a3o);
                Drawable drawable = ColorUtils.getDrawable(context, R.drawable.aeg);
                drawable.setBounds((int) (Dimens.density * 20.0F / 2.0F), 0, (int) (Dimens.density * 20.0F / 2.0F) + drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.setCompoundDrawables(drawable, null, null, null);
                view.setText("关注");
                view.setTextColor(ColorUtils.getColor(context, R.color.bs));
            }
        }

    }

    /**
     * Next page to request. It starts at 1, is reset to 1 by a refresh, and goes up by one only
     * when a reply holds at least one item.
     */
    private int page = 1;

    /**
     * Builds the request from page, user_id and the A/B test value. The current page is also
     * passed to the presenter so it can be handed back to showUgcData with the result.
     */
    public void loadData(boolean loadMore) {
        if (presenter != null) {
            Map<String, String> params = new HashMap();
            if (!loadMore) {
                page = 1;
            }
            params.put("page", page + "");
            params.put("user_id", ownerId);
            params.put("abtest", AbTestHelper.getAbTest());
            presenter.loadUgcList(params, page);
        }
    }


    /**
     * The page parameter hides the field: it is the page this reply answers, while this.page is
     * the next page to ask for. Page 1 replaces the adapter data and later pages append. Example:
     * page 1 returns 10 items and this.page becomes 2; page 2 returns 10 and it becomes 3; page 3
     * returns none, so the toast shows and setLoading(false) is called.
     */
    @Override
    public void showUgcData(UgcUserShowEntity data, int page) {
        setContentShown(true);
        swrefresh.setRefreshing(false);
        // setLoading(true) is called here and after errors and refreshes; setLoading(false) is
        // called only when a later page returns empty.
        search_rw.setLoading(true);
        userInfo = data.getUser_info();
        if (userInfo != null) {
            // All three branches set the header to three quarters of the screen height and
            // register it with the refresh layout. They differ only in the image URL: the
            // background picture's URL, or an empty string when there is no picture or no profile.
            if (userInfo.bg_pic != null) {
                ImageLoader.getInstance().displayImage(getActivity(), imgBrand, userInfo.bg_pic.getUrl(), displayOptions);
                scroll_view.getLayoutParams().height = Dimens.screenHeight * 3 / 4;
                scroll_view.requestLayout();
                swrefresh.setPathView(scroll_view);

            } else {
                ImageLoader.getInstance().displayImage(getActivity(), imgBrand, "", displayOptions);
                scroll_view.getLayoutParams().height = Dimens.screenHeight * 3 / 4;
                scroll_view.requestLayout();
                swrefresh.setPathView(scroll_view);

            }
            tv_title.setText(userInfo.nickname);
            tv_title.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(getActivity(), ivUserPic, userInfo.avatar);
            // The V badge is hidden when vip equals "1" and shown for any other value, including
            // null.
            if ("1".equals(userInfo.vip)) {
                ivAvtarV.setVisibility(View.GONE);
            } else {
                ivAvtarV.setVisibility(View.VISIBLE);
            }
            tvUserName.setText(userInfo.nickname);
            tvUserDescRecommendDesc.setText(this.data);
            // Each count falls back to "0" when the server value is null or empty.
            tvUserContentNum.setText("内容 " + (TextUtils.isEmpty(userInfo.content) ? "0" : userInfo.content));
            tvUserBrowsedNum.setText("浏览 " + (TextUtils.isEmpty(userInfo.look_count) ? "0" : userInfo.look_count));
            tvUserFansNum.setText("粉丝 " + (TextUtils.isEmpty(userInfo.fans_count) ? "0" : userInfo.fans_count));
        } else {
            ImageLoader.getInstance().displayImage(getActivity(), imgBrand, "", displayOptions);
            scroll_view.getLayoutParams().height = Dimens.screenHeight * 3 / 4;
            scroll_view.requestLayout();
            swrefresh.setPathView(scroll_view);

        }
        // Called after userInfo is replaced, so the button matches the follow flag from the newest
        // response.
        updateFollowButton(getActivity(), isFollowed(), tvConcern);

        List<VehicleUserShowEntity> datalist = data.getData();
        if (datalist != null && datalist.size() > 0) {
            if (page == 1) {
                adapter.setData(datalist);
            } else {
                adapter.addData(datalist);
            }
            this.page++;
        } else if (page > 1) {//第一页不需要做处理
            ToastUtils.show("没有更多数据了");
            search_rw.setLoading(false);
        }

    }


    /**
     * Counts as followed only when a profile exists and its follow field is exactly "true"; any
     * other value, or a null profile, counts as not followed.
     */
    private boolean isFollowed() {
        return userInfo != null && "true".equals(userInfo.follow);
    }

    @Override
    public void onLoadError(int status, String msg) {
        if (swrefresh != null && swrefresh.isRefreshing()) {
            swrefresh.setRefreshing(false);
        }
        search_rw.setLoading(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    @OnClick({R.id.nd, R.id.nc, R.id.n9, R.id.n_})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        switch (v.getId()) {
            case R.id.nc://返回
                getActivity().onBackPressed();
                break;
            case R.id.nd://关注
                // A logged-in user who already follows gets a confirm dialog before unfollowing;
                // otherwise a follow request (1) is sent right away. A user who is not logged in
                // only has a statistics event recorded.
                if (LoginManager.isLogin()) {
                    if (isFollowed()) { // 已关注，取消关注操作
                        showUnfollowDialog();
                    } else {
                        //关注操作

                        presenter.followUser(1, ownerId);

                    }
                } else {
                    StatisticsTracker.getInstance().onEvent("statistic/login_express", "entrance", "follow");
                }
                break;
            case R.id.n9:
            case R.id.n_:
                RecommendTracker.trackClick(getActivity(), ownerId);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();

    }

    private void showUnfollowDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage("确定不再关注吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The unfollow request (-1) is sent only when the network is up and a
                        // profile is loaded; otherwise a centered toast is shown.
                        if (NetworkUtils.isNetworkAvailable(getActivity()) && userInfo != null) {
                            presenter.followUser(-1, ownerId);
                        } else {
                            ToastUtils.show("网络连接断开了", Gravity.CENTER);
                        }
                    }
                }).create().show();
    }


    @Override
    public void onEventReceived(String showId, String like, boolean liking, String action, int liketype) {
        if (adapter != null) {
            List<VehicleUserShowEntity> dataList = adapter.getData();
            if (dataList != null && dataList.size() > 0) {
                if ("show_detail_zan".equals(action)) {
                    for (int i = 0; i < dataList.size(); i++) {
                        VehicleUserShowEntity vusEntity = dataList.get(i);
                        if (!TextUtils.isEmpty(showId)) {//指定了showId，只更新这个showId的内容
                            if (showId.equals(vusEntity.getShow_id())) {
                                vusEntity.setLike_count(like);
                                vusEntity.setHas_liked(liking);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFollowResult(int status, String msg) {
        if (status == 1) { // 关注
            if (userInfo != null) {
                userInfo.follow = "true";
            }
            updateFollowButton(getActivity(), true, tvConcern);

        } else { // 取消关注
            if (userInfo != null) {
                userInfo.follow = "false";
            }
            updateFollowButton(getActivity(), false, tvConcern);

        }

    }

    @Override
    public void onMessageReceived(String msg) {

    }

    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
        ShowEventBus.getInstance().unregister(this);
        StatusBarUtils.restore(getActivity(), Color.BLACK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after the base onCreate, while the post-create, post-resume, start and
        // stop hooks below report before calling super.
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

/*
 * Shows one topic's search results as a paged list of user shows, under a collapsing header with
 * the topic's logo, title and follow button. initViews reads the search arguments, asks the search
 * presenter for the topic info and for page 1, and wires up refresh, load-more and app-bar
 * listeners. setTopicInfo stores the returned PagerTableEntity, which drives the header and the
 * follow state. onSearchResult either replaces the list (page 1) or appends to it, while pageNum,
 * loadingMore and the refresh spinner keep a pull-to-refresh and a load-more from running at once.
 * Shows the user publishes, announced through ShowEventBus, are kept in publishedList and placed
 * at the top of page 1.
 */
package com.selvovel.dbm.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.Dimens;
import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.config.abtest.AbTestHelper;
import com.selvovel.dbm.contract.FollowContract;
import com.selvovel.dbm.contract.SearchContract;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.listener.AppBarStateListener;
import com.selvovel.dbm.event.ShowActionListener;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.response.search.BrandFollowEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.search.SearchResultEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.presenter.impl.FollowPresenter;
import com.selvovel.dbm.presenter.impl.SearchPresenter;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.view.ShowItemAnimator;
import com.selvovel.dbm.ui.view.StretchSwipeRefreshLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.viewholder.BrandEmptyViewHolder;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.dbm.utils.AdapterFactory;
import com.selvovel.dbm.utils.ColorUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果 用户分享
 */
@NBSInstrumented
public class TopicResultFragment extends BaseFragment implements FollowContract.View, SearchContract.View, ShowEventBus.LoginListener {

    @BindView(R.id.e4)
    TextView tv_title;
    @BindView(R.id.o6)
    TextView tvTopicTitle;

    @BindView(R.id.nb)
    Toolbar toolbar;
    @BindView(R.id.n2) // 品牌信息
            LinearLayout headLayout;
    @BindView(R.id.nd) // 关注
    TextView tvConcern;

    @BindView(R.id.fk)
    StretchSwipeRefreshLayout swrefresh;
    @BindView(R.id.ie)
    TabLayout tabLayout;
    @BindView(R.id.mz)
    AppBarLayout appBarLayout;
    @BindView(R.id.n0)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.r)
    LoadMoreRecyclerView search_rw;
    @BindView(R.id.o7)
    ImageButton mImageButton;
    @BindView(R.id.n3)
    ImageView imgBrand;

    @BindView(R.id.nc)
    ImageView imgLeft;
    @BindView(R.id.n1)
    ScrollView scroll_view;

    Map<Integer, BrandFollowEntity.SeriesListEntity> seriesMap = new HashMap<>();
    private SearchContract.Presenter presenter;
    private String topicTag;

    private SearchRecommendEntity searchParams; // 搜索参数
    private String tagId; // 话题id
    /**
     * Next page to request: reset to 1 by a refresh and incremented only in onSearchResult, so a
     * failed request retries the same page.
     */
    private int pageNum = 1;
    /**
     * True from the start of a load-more until onSearchResult or onRefreshError clears it; while
     * it is set, pull-to-refresh is cancelled at once.
     */
    private boolean loadingMore = false;
    private HeaderWrapperAdapter wrapperAdapter;
    private BrandEmptyViewHolder emptyViewHolder;
    private VehicleShowAdapter listAdapter;

    /**
     * Selects which of the two follow-button styles updateFollowButton draws; kept in step with
     * the app bar by the offset listener.
     */
    private boolean isExpanded = true;

    private int clickedPosition;
    /**
     * Null until setTopicInfo runs; isFollowed treats null, or missing brand info, as "not
     * followed".
     */
    private PagerTableEntity pagerTable;

    private FollowPresenter followPresenter;
    /**
     * The page most recently received; on page 1 it also carries publishedList at its front.
     */
    private List<VehicleUserShowEntity> resultList;
    /**
     * Shows published from this screen, newest first; they are merged into every page 1 and they
     * stop the empty-state header from appearing.
     */
    private List<VehicleUserShowEntity> publishedList = new ArrayList<>();

    /**
     * "search_params" must be non-null, because initViews reads its tag id without a null check.
     */
    public static TopicResultFragment newInstance(SearchRecommendEntity searchParams, PagerTableEntity pager) {
        TopicResultFragment fragment = new TopicResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("search_params", searchParams);
        bundle.putSerializable("search_tab", pager);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bz;
    }

    @Override
    public void initViews(View view) {
        StatusBarUtils.setCollapsingStatusBar(getHostActivity(), appBarLayout, collapsingToolbarLayout, toolbar, Color.BLACK);

        // Registration happens before initRecyclerView runs, so an event can arrive while
        // listAdapter is still null; onEventReceived returns early in that case. The matching
        // unregister is in onDestroy.
        ShowEventBus.getInstance().register(this);

        // Arguments must exist and carry search params, or this line and the next throw.
        searchParams = (SearchRecommendEntity) getArguments().getSerializable("search_params");
        tagId = searchParams.getTag_id();

        presenter = new SearchPresenter(this);
        // An empty user id is sent when nobody is logged in; the answer arrives later through
        // setTopicInfo.
        presenter.loadTopicInfo(AppContextApplication.currentUserInfo == null ? "" : AppContextApplication.currentUserInfo.getUser_id(), tagId);
        followPresenter = new FollowPresenter(this);

        tv_title.setTextColor(ColorUtils.getColor(mContext, R.color.aq));

        initRecyclerView();
        imgLeft.setImageResource(R.drawable.a41);
        // pagerTable is still null here, so the button always starts in the unfollowed style until
        // topic info arrives.
        updateFollowButton(mContext, isFollowed(), tvConcern);

        // Pull-to-refresh is switched off on every state change and switched back on only when
        // fully expanded, so any partly collapsed state leaves it disabled.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, ExpandState state) {
                swrefresh.setEnabled(false);
                if (state == ExpandState.COLLAPSED) {
                    isExpanded = false;
                    imgLeft.setImageResource(R.drawable.a41);
                    updateFollowButton(mContext, isFollowed(), tvConcern);
                    tv_title.setTextColor(ColorUtils.getColor(mContext, R.color.aq));
                } else if (state == ExpandState.EXPANDED) { // 完全展开
                    isExpanded = true;
                    swrefresh.setEnabled(true);
                    updateFollowButton(mContext, isFollowed(), tvConcern);
                    imgLeft.setImageResource(R.drawable.a40);
                    tv_title.setTextColor(ColorUtils.getColor(mContext, R.color.px));
                }
            }
        });
        swrefresh.setColorSchemeResources(R.color.ce, android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // The cast truncates the scale before multiplying: a scale of 2.75 becomes 2, giving
        // offsets of 100 and 240 pixels.
        swrefresh.setProgressViewOffset(false, 50 * (int) Dimens.scale, 120 * (int) Dimens.scale);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pending load-more has to finish before page 1 can be reloaded.
                if (loadingMore) {
                    swrefresh.setRefreshing(false);
                    return;
                }
                // Re-arms load-more, which an empty later page may have ended, before page 1 is
                // requested again.
                search_rw.notifyMoreFinish(true);
                loadData(false);
            }
        });
        search_rw.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Skipped during a refresh so the two requests cannot both advance pageNum.
                if (!swrefresh.isRefreshing()) {
                    loadingMore = true;
                    loadData(true);
                }
            }
        });
        // pageNum is still 1 at this point, so this first load requests page 1 without resetting
        // anything.
        loadData(true);
    }

    /**
     * 取消关注提示弹窗
     */
    private void showUnfollowDialog() {
        // Unfollowing is optimistic: the stored flag and the button change before the request is
        // sent, and onFollowError reloads the topic info to restore the real state.
        new AlertDialog.Builder(mContext)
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
                        if (NetworkUtils.isConnected(mContext)) {
                            // pagerTable is non-null here, because the dialog is only opened when
                            // isFollowed() is true.
                            pagerTable.getBrand_info().setIs_followed_tag(0);
                            updateFollowButton(mContext, false, tvConcern);
                            // Action code 2 unfollows; onClick sends 1 to follow.
                            followPresenter.follow(2, tagId);
                        } else {
                            ToastUtils.show("网络连接断开了", Gravity.CENTER);
                        }
                    }
                }).create().show();
    }

    /**
     * Only a flag value of exactly 1 counts as followed.
     */
    private boolean isFollowed() {
        return pagerTable != null && pagerTable.getBrand_info() != null && pagerTable.getBrand_info().getIs_followed_tag() == 1;
    }

    /**
     * Builds the request from the page number, the A/B test value and the search filters; the map
     * is copied into a String-to-Object map for the presenter.
     */
    public void loadData(boolean isLoadMore) {
        if (!isLoadMore) {
            pageNum = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageNum);
        map.put("abtest", AbTestHelper.getAbTest());
        addSearchParams(map);
        presenter.search(new HashMap<String, Object>(map));

    }

    /**
     * Only non-empty fields are sent; with no search params nothing is added.
     */
    private void addSearchParams(Map<String, String> params) {
        if (searchParams != null) {
            if (!TextUtils.isEmpty(searchParams.getType()))
                params.put("type", searchParams.getType());
            if (!TextUtils.isEmpty(searchParams.getKeyword()))
                params.put("keyword", searchParams.getKeyword());
            if (!TextUtils.isEmpty(searchParams.getTag_id()))
                params.put("tag_id", searchParams.getTag_id());
            if (!TextUtils.isEmpty(searchParams.getText()))
                params.put("text", searchParams.getText());
            if (!TextUtils.isEmpty(searchParams.getBrand_id()))
                params.put("brand_id", searchParams.getBrand_id());
            if (!TextUtils.isEmpty(searchParams.getSeries_id()))
                params.put("series_id", searchParams.getSeries_id());
            if (!TextUtils.isEmpty(searchParams.getModel_id()))
                params.put("model_id", searchParams.getModel_id());
        }
    }

    /**
     * listAdapter is wrapped so the empty-state view holder can be shown as a header; that holder
     * is created here but is attached only when a result is empty.
     */
    private void initRecyclerView() {
        search_rw.setLayoutManager(new LinearLayoutManager(mContext));
        search_rw.setItemAnimator(new ShowItemAnimator());
        listAdapter = AdapterFactory.createShowAdapter(getContext(), null);
        wrapperAdapter = new HeaderWrapperAdapter(listAdapter);
        emptyViewHolder = new BrandEmptyViewHolder(getHostActivity(), R.layout.d2);
        emptyViewHolder.bindSearchParams(searchParams);
        search_rw.setAdapter(wrapperAdapter);
        topicTag = "topic" + hashCode();

        listAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                VehicleUserShowEntity data = listAdapter.getItem(position);
                if (data == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                // Rows of type "5" lay out their image under a different view id, so the shared
                // image view for the detail transition is looked up by that id.
                if ("5".equals(data.getType())) {
                    View imageView = view.findViewById(R.id.ado);
                    ShowNavigator.openShowDetail(mContext, data, imageView, null, null);
                } else {
                    ImageView imageView = (ImageView) view.findViewById(R.id.kr);
                    ShowNavigator.openShowDetail(mContext, data, imageView, null, null);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        listAdapter.setShowActionListener(new ShowActionListener() {

            @Override
            public void onAction(int tag, int position) {
                // A null row still sends a request, with empty type and id.
                VehicleUserShowEntity data = listAdapter.getItem(position);
                clickedPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("type", data == null ? "" : data.getType());
                map.put("master_id", data == null ? "" : data.getShow_id());
                map.put("comment_id", "0");
                map.put("action_type", tag + "");
                presenter.doShowAction(new HashMap<String, Object>(map));
            }

        });

        // When a row leaves the window, any video player inside it (view id 10000) is released, so
        // off-screen rows do not keep playing or holding the player.
        search_rw.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (view instanceof ViewGroup) {
                    BaseVideoPlayer baseVideoPlayer = (BaseVideoPlayer) view.findViewById(10000);
                    if (baseVideoPlayer != null) {
                        baseVideoPlayer.release();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 插入 我的分享
     */
    private void prependMyShow(List<VehicleUserShowEntity> data, int position) {
        if (PublishQueue.items == null || PublishQueue.items.size() <= 0) {
            return;
        }
        // The adapter's data may be null before the first result; an empty list then makes the
        // contains check below false.
        List<VehicleUserShowEntity> list = listAdapter.getData() == null ? new ArrayList<VehicleUserShowEntity>() : listAdapter.getData();
        VehicleUserShowEntity mine = PublishQueue.items.get(0);
        publishedList.add(0, mine);
        if (!list.contains(mine)) {
            // The empty-state header must go before the first real row is shown.
            wrapperAdapter.removeHeader(emptyViewHolder);
            listAdapter.insertItem(PublishQueue.items.get(0), position);
            search_rw.getLayoutManager().scrollToPosition(0);
        }
    }

    /**
     * Returns early while listAdapter is still null (see the comment in initViews).
     */
    @Override
    public void onEventReceived(String showId, String zan_num, boolean is_liked, String event, int type) {
        if (listAdapter == null) {
            return;
        }
        if ("upload_true".equals(event)) {
            if (3 == type) {
                prependMyShow(resultList, 0);
            } else if (4 == type) {
                // The loop stops right after removing, because removing inside a for-each loop and
                // then continuing would throw ConcurrentModificationException.
                for (VehicleUserShowEntity show : publishedList) {
                    if (TextUtils.equals(show.getShow_id(), showId)) {
                        publishedList.remove(show);
                        break;
                    }
                }
                // Reloads page 1, so the list is rebuilt from the server with any remaining
                // publishedList entries on top.
                loadData(false);
            }
        } else if ("show_detail_zan".equals(event)) {
            List<VehicleUserShowEntity> data = listAdapter.getData();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    VehicleUserShowEntity show = data.get(i);
                    if (!TextUtils.isEmpty(showId) && showId.equals(show.getShow_id())) {
                        show.setLike_count(zan_num);
                        show.setHas_liked(is_liked);
                        listAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Example: after a refresh pageNum is 1; a reply with 10 rows replaces the list and pageNum
     * becomes 2, so the next load-more asks for page 2.
     */
    @Override
    public void onSearchResult(SearchResultEntity entity) {
        loadingMore = false;
        swrefresh.setRefreshing(false);
        search_rw.setAutoLoadMoreEnable(true);
        resultList = entity.data;
        // The empty-state header is removed on every reply and added back only when this reply is
        // empty.
        wrapperAdapter.removeHeader(emptyViewHolder);
        if (resultList == null || resultList.size() <= 0) {
            // An empty later page ends load-more and leaves the list as it was.
            if (pageNum > 1) {
                search_rw.notifyMoreFinish(false);
                return;
            }
            // An empty page 1 with no published shows turns off auto load-more and shows the empty
            // message. It then falls through to setData below, so older rows are replaced.
            if (publishedList.size() <= 0) {
                search_rw.setAutoLoadMoreEnable(false);
                wrapperAdapter.addHeader(emptyViewHolder);
                emptyViewHolder.setEmptyText("此话题还没有内容\n快占领这块领地", 1);
            }
        }
        if (pageNum == 1) {
            if (publishedList.size() > 0) {
                if (resultList == null) {
                    resultList = new ArrayList<>();
                }
                // Published shows go in front of the server rows, which modifies the reply's own
                // list.
                resultList.addAll(0, publishedList);
            }
            listAdapter.setData(resultList);
        } else {
            listAdapter.addData(resultList);
        }
        pageNum++;
        search_rw.notifyMoreFinish(true);
    }

    @Override
    public void onRequestError(int errorCode, String message) {

    }

    private void bindTopicInfo() {

        // Reads the brand info without a null check, so setTopicInfo must supply a table with
        // brand info.
        ImageLoader.getInstance().displayImage(getHostActivity(), imgBrand, pagerTable.getBrand_info().getBrand_logo());
        // Header height is three quarters of the screen width, e.g. 1080 pixels wide gives 810.
        scroll_view.getLayoutParams().height = Dimens.screenWidth * 3 / 4;
        scroll_view.requestLayout();

        swrefresh.setPathView(scroll_view);
        updateFollowButton(mContext, isFollowed(), tvConcern);
        // Falls back to a placeholder name when the brand info or its name is missing.
        tv_title.setText(pagerTable != null && pagerTable.getBrand_info() != null && pagerTable.getBrand_info().getBrand_name() != null ? pagerTable.getBrand_info().getBrand_name() : "示例车市");
        tvTopicTitle.setText(pagerTable != null && pagerTable.getBrand_info() != null && pagerTable.getBrand_info().getBrand_name() != null ? pagerTable.getBrand_info().getBrand_description() : "示例车市");
    }

    @Override
    @OnClick({R.id.nd, R.id.o7, R.id.nc})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // When not logged in, only a statistics event is recorded; nothing else happens here.
            case R.id.nd: // 关注 or 取消关注
                // 判断是否登录
                if (LoginManager.isLogin()) {
                    if (isFollowed()) {
                        showUnfollowDialog();
                    } else {
                        followPresenter.follow(1, tagId);
                    }
                } else {
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "follow");
                }
                break;
            case R.id.o7: // 我去分享
                // 判断是否登录
                if (LoginManager.isLogin()) {
                    Bundle bundle = new Bundle();
                    // The publish screen gets the search text, the topic id as channel and a
                    // publish-origin value of 3.
                    bundle.putString("show", searchParams == null ? null : searchParams.getText());
                    bundle.putString("channel_id", searchParams.getTag_id());
                    bundle.putInt("publish_original", 3);
                    RecommendTracker.startPublish(mContext, this, bundle, "tag");
                } else {

                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "publish");
                }
                break;
            case R.id.nc:
                getHostActivity().onBackPressed();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDetach() {
        StatusBarUtils.resetStatusBar(getHostActivity(), Color.BLACK);
        super.onDetach();
    }

    /**
     * Draws one of four looks: expanded uses the a3p background and px text color, collapsed uses
     * a2n and f_, and the unfollowed state adds a left icon.
     */
    public void updateFollowButton(Context context, boolean isFollowed, TextView tvFollow) {
        if (isExpanded) {
            if (isFollowed) {
                tvFollow.setText("已关注");
                tvFollow.setBackgroundResource(R.drawable.a3p);
                tvFollow.setCompoundDrawables(null, null, null, null);
                tvFollow.setTextColor(ColorUtils.getColor(context, R.color.px));
            } else {
                tvFollow.setBackgroundResource(R.drawable.a3p);
                Drawable drawable = ColorUtils.getDrawable(context, R.drawable.aei);
                // setCompoundDrawables needs explicit bounds. The icon is shifted right by
                // scale*10 pixels, e.g. scale 3 gives left 30 and right minWidth+30.
                drawable.setBounds((int) (Dimens.scale * 20 / 2), 0, drawable.getMinimumWidth() + (int) (Dimens.scale * 20 / 2), drawable.getMinimumHeight());
                tvFollow.setCompoundDrawables(drawable, null, null, null);
                tvFollow.setText("关注");
                tvFollow.setTextColor(ColorUtils.getColor(context, R.color.px));
            }
        } else {
            if (isFollowed) {
                tvFollow.setText("已关注");
                tvFollow.setBackgroundResource(R.drawable.a2n);
                tvFollow.setCompoundDrawables(null, null, null, null);
                tvFollow.setTextColor(ColorUtils.getColor(context, R.color.f_));
            } else {
                tvFollow.setBackgroundResource(R.drawable.a2n);
                Drawable drawable = ColorUtils.getDrawable(context, R.drawable.aeh);
                drawable.setBounds((int) (Dimens.scale * 20 / 2), 0, drawable.getMinimumWidth() + (int) (Dimens.scale * 20 / 2), drawable.getMinimumHeight());
                tvFollow.setCompoundDrawables(drawable, null, null, null);
                tvFollow.setText("关注");
                tvFollow.setTextColor(ColorUtils.getColor(context, R.color.f_));
            }
        }
    }

    @Override
    public void onFollowError(String message) {
        // Fetches the topic info again so the button shows the server's follow state after a
        // failed request.
        presenter.loadTopicInfo(AppContextApplication.currentUserInfo == null ? "" : AppContextApplication.currentUserInfo.getUser_id(), tagId);
    }

    @Override
    public void onRefreshError(int errorCode, String message) {
        // Clears both in-progress states so the next gesture can start; pageNum is left unchanged.
        loadingMore = false;
        if (swrefresh != null && swrefresh.isRefreshing())
            swrefresh.setRefreshing(false);
        search_rw.notifyMoreFinish(true);
    }

    @Override
    public void onDestroy() {
        StatusBarUtils.resetStatusBar(getHostActivity(), Color.BLACK);
        super.onDestroy();
        // Presenters are detached so late replies do not reach a destroyed view.
        if (presenter != null) {
            presenter.detach();
        }
        if (followPresenter != null) {
            followPresenter.detach();
        }
        ShowEventBus.getInstance().unregister(this);
    }

    @Override
    public void onFollowStatusChanged(int isFollow, String followId) {
        if (pagerTable != null && pagerTable.getBrand_info() != null) {
            pagerTable.getBrand_info().setIs_followed_tag(isFollow);
        }
        updateFollowButton(mContext, isFollowed(), tvConcern);
    }

    @Override
    public void setTopicInfo(PagerTableEntity pagerTable) {
        this.pagerTable = pagerTable;
        bindTopicInfo();
    }
}

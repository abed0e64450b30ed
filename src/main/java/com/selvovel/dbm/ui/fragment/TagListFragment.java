/*
 * Shows the paged list of show entries for one tag, described by a SearchRecommendEntity passed in
 * the arguments. initView reads the tag, sets up the title bar, creates a TagSearchPresenter for
 * loading and a ShowActionPresenter for like and delete actions, and starts the first load.
 * Pull-to-refresh reloads page 1, and scrolling to the end loads the next page. onDataLoaded fills
 * or extends the VehicleShowAdapter and advances the shared page counter. Like-count changes from
 * the detail screen arrive through ShowEventBus and are matched by show id.
 */
package com.selvovel.dbm.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.data.ResponseHelper;
import com.selvovel.dbm.contract.TagListContract;
import com.selvovel.dbm.event.ShowActionListener;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.presenter.impl.ShowActionPresenter;
import com.selvovel.dbm.presenter.impl.TagSearchPresenter;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.view.ShowItemAnimator;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.AdapterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe：标签内容列表
 */
@NBSInstrumented
public class TagListFragment extends BaseFragment implements TagListContract.TagListView,
        ShowEventBus.LoginListener {


    @BindView(R.id.r)
    LoadMoreRecyclerView swipeTarget;

    private VehicleShowAdapter adapter;
    /**
     * Tag description from the arguments; initView and every loadData read it without a null
     * check, so it must be present.
     */
    private SearchRecommendEntity searchParams;
    private ResponseHelper.ShowActionPresenterContract actionPresenter;
    private TagListContract.TagListPresenterContract listPresenter;
    private String listSource;

    @BindView(R.id.a2q)
    ImageView ivLeft;

    /**
     * Clicking it goes back, through onClick.
     */
    @BindView(R.id.a2p)//搜索部分
    RelativeLayout rlSearch;

    @BindView(R.id.a2r)//加号部分
    RelativeLayout rlPlus;

    @BindView(R.id.jq)
    TextView tvTitle;

    @BindView(R.id.fk)//刷新控件
    SwipeRefreshLayout swrefresh;

    @BindView(R.id.fp)
    View viewLine;

    /**
     * Next page to request; loadData(false) resets it to 1 and each accepted onDataLoaded
     * increments it.
     */
    private int page = 1;

    /**
     * The entity is stored as a Serializable under "search_params" and read back in initView.
     */
    public static TagListFragment newInstance(SearchRecommendEntity searchParams) {
        TagListFragment fragment = new TagListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("search_params", searchParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.en;
    }

    @Override
    public void initView(View view) {
        searchParams = (SearchRecommendEntity) getArguments().getSerializable("search_params");
        tvTitle.setText(searchParams.getTag_content());//设置标题

        rlSearch.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.a41);//设置左边返回箭头图片
        // The plus area is invisible, and its click branch in onClick does nothing.
        rlPlus.setVisibility(View.INVISIBLE);

        // Registered here but unregistered only in onDestroy.
        ShowEventBus.getInstance().register(this);

        listPresenter = new TagSearchPresenter(this);
        actionPresenter = new ShowActionPresenter(this);

        initSwipeRefresh();
        initRecyclerView();

        setViewState(2);
        loadData(false);
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        swipeTarget.setItemAnimator(new ShowItemAnimator());
        swipeTarget.getItemAnimator().setChangeDuration(0);
        // Adapter starts with no data; page 1 fills it through setData.
        adapter = AdapterFactory.createShowAdapter(activity, null);
        swipeTarget.setAdapter(adapter);
        listSource="tagList";
        //设置点击条目的回调
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view,
                                    int position, long id) {
                //点击
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                VehicleUserShowEntity entity = adapter.getItem(position);
                if (entity == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }

                // Entries of type "5" use the view R.id.ado as the shared transition element; all
                // others use the image R.id.kr.
                if ("5".equals(entity.getType())) {
                    View icon = view.findViewById(R.id.ado);
                    ShowNavigator.startShowDetailWithTransition(activity, entity, icon, null, null);
                } else {
                    ImageView icon = (ImageView) view.findViewById(R.id.kr);
                    ShowNavigator.startShowDetailWithTransition(activity, entity, icon, null, null);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        adapter.setShowActionListener(new ShowActionListener() {
            @Override
            public void onAction(int actionType, int position) {
                VehicleUserShowEntity entity = null;
                //点赞、删除
                entity = adapter.getItem(position);


                Map<String, String> paramsMap = new HashMap<String, String>();

                // A missing entry still posts the action, with empty type and master_id;
                // comment_id is always "0".
                paramsMap.put("type", entity == null ? "" : entity.getType());

                paramsMap.put("master_id",entity==null?"":entity.getShow_id());

                paramsMap.put("comment_id", "0");

                paramsMap.put("action_type", actionType + "");
                actionPresenter.postAction(paramsMap);
            }
        });
        swipeTarget.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A BaseVideoPlayer with id 10000 inside a row is released when that row leaves
                // the window.
                if (view instanceof ViewGroup) {
                    //视频播放器控件的 id
                    BaseVideoPlayer videoPlayer = (BaseVideoPlayer)view.findViewById(10000);
                    if (videoPlayer!=null){
                        videoPlayer.release();
                    }
                }
            }
        });
    }

    //初始化刷新Swipe
    private void initSwipeRefresh() {
        swrefresh.setColorSchemeResources(R.color.ce,
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Turns load-more back on, in case an earlier empty page switched it off, before
                // reloading from page 1.
                swipeTarget.setLoadMoreEnabled(true);
                loadData(false);
            }
        });

        swipeTarget.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //请求下一页数据
                loadData(true);
            }
        });
    }

    //加载数据
    public void loadData(boolean loadMore) {
        // Request always carries page, type, tag_id and a fixed page_size of 20; tag_content is
        // added only when it is non-empty.
        if (!loadMore) {
            page = 1;
        }
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("page", page + "");
        paramsMap.put("type", searchParams.getType());
        paramsMap.put("tag_id", searchParams.getTag_id());

        if (!TextUtils.isEmpty(searchParams.getTag_content())) {
            paramsMap.put("tag_content", searchParams.getTag_content());
        }
        paramsMap.put("page_size","20");
        listPresenter.loadTagList(paramsMap);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //标签列表数据返回
    @Override
    public void onDataLoaded(List<VehicleUserShowEntity> showEntityList, int page) {
        // The refresh spinner is stopped and load-more re-enabled before the result is judged, and
        // the empty branch below can turn load-more off again.
        swrefresh.setRefreshing(false);
        swipeTarget.setLoadMoreEnabled(true);
        showContentView(true);

        // && binds tighter than ||, so a result is accepted when it is non-empty or when page is 1
        // or less. An empty page 1 therefore reaches setData and replaces the list, while an empty
        // later page only ends load-more.
        if (showEntityList != null && showEntityList.size() > 0 || page <= 1) {

            if (page == 1) {
                adapter.setData(showEntityList);
            } else {
                adapter.addData(showEntityList);
            }
            // Reports the counter before it is advanced. For example, when page 2 arrives the
            // field is still 2, so "2" is sent; page 1 sends nothing.
            if(this.page >1){
                StatisticsTracker.getInstance().onEvent("statistic/app_xinstatic","action",String.valueOf(this.page));
            }
            this.page++;
        } else { //加载更多时，没有数据了
            swipeTarget.setLoadMoreEnabled(false);
        }
    }

    /**
     * 请求数据失败
     */
    @Override
    public void onLoadError(int code, String error) {
        // Stops the spinner and re-enables load-more, so scrolling to the end retries the request;
        // the list keeps its current data.
        if (swrefresh != null) {
            swrefresh.setRefreshing(false);
        }
        swipeTarget.setLoadMoreEnabled(true);

        showContentView(true);
    }

    @OnClick({R.id.a2p, R.id.a2r})
    @Override
    public void onClick(View view) {
        // Only the search area has an action, going back; the plus area does nothing.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.a2p:
                activity.onBackPressed();
                break;
            case R.id.a2r:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onMessageReceived(String message) {

    }

    //点赞数变化回调
    @Override
    public void onEventReceived(String showId, String newLikeCount, boolean isLike, String resultTag, int position) {
        // Events tagged "upload_true" are ignored before anything else.
        if ("upload_true".equals(resultTag)) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // Every entry whose show id matches is updated and redrawn; an empty showId matches
        // nothing.
        if ("show_detail_zan".equals(resultTag)) {
            List<VehicleUserShowEntity> dataList = adapter.getData();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    VehicleUserShowEntity entity = dataList.get(i);
                    if (!TextUtils.isEmpty(showId) && showId.equals(entity.getShow_id()) ) {
                        entity.setLike_count(newLikeCount);
                        entity.setHas_liked(isLike);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        ShowEventBus.getInstance().unregister(this);
    }
}

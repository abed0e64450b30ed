/*
 * Shows paged search results for a single keyword passed in the fragment's arguments. initView
 * reads the keyword, registers with ShowEventBus, creates the search and like presenters, wires
 * pull-to-refresh and load-more, and requests page 1. onListLoaded either replaces or appends data
 * and advances the page counter, or turns off load-more when a later page comes back empty. Like
 * changes made on the detail screen arrive through onEventReceived and update the matching rows.
 * onDestroy unregisters from the bus, pairing the registration in initView.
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
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.presenter.impl.ShowActionPresenter;
import com.selvovel.dbm.presenter.impl.TagSearchPresenter;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.view.ShowItemAnimator;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.AdapterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class KeyWordSearchFragment extends BaseFragment implements TagListContract.TagListView, ShowEventBus.LoginListener {
    @BindView(R.id.jq)
    TextView tvTitle;
    @BindView(R.id.a2p)
    RelativeLayout rlSearch;
    @BindView(R.id.a2q)
    ImageView ivLeft;
    @BindView(R.id.a2r)
    RelativeLayout rlPlus;
    @BindView(R.id.fk)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.r)
    LoadMoreRecyclerView swipeTarget;
    @BindView(R.id.fp)
    View viewLine;
    /**
     * Next page to request: it starts at 1, goes back to 1 on refresh, and grows by one after each
     * accepted response.
     */
    private int page = 1;
    private TagListContract.TagListPresenterContract searchPresenter;
    private VehicleShowAdapter adapter;
    private String keyword;
    private ResponseHelper.ShowActionPresenterContract likePresenter;
    private String keywordParam;

    public static KeyWordSearchFragment newInstance(String keyWord) {
        KeyWordSearchFragment keyWordSearchFragment = new KeyWordSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keywordquery", keyWord);
        keyWordSearchFragment.setArguments(bundle);
        return keyWordSearchFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.en;
    }


    @Override
    public void initView(View view) {
        // If the argument is missing, a fixed app name is searched instead.
        keyword = getArguments().getString("keywordquery", "示例应用");
        tvTitle.setText(keyword);
        keywordParam = "key=" + keyword;
        rlSearch.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.a41);
        rlPlus.setVisibility(View.INVISIBLE);
        // Registered here and unregistered in onDestroy, so like events reach this fragment only
        // while it exists.
        ShowEventBus.getInstance().register(this);
        searchPresenter = new TagSearchPresenter(this);
        likePresenter = new ShowActionPresenter(this);
        setupRefresh();
        setupList();
        setLoadingStatus(2);
        loadData(false);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setupList() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        swipeTarget.setItemAnimator(new ShowItemAnimator());
        // Zero change duration makes refreshItem redraw a liked row without a crossfade.
        swipeTarget.getItemAnimator().setChangeDuration(0L);
        adapter = AdapterFactory.createShowAdapter(getContext(), null);
        swipeTarget.setAdapter(adapter);

        //item 点击
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                // A null item returns early, but still calls the exit trace so that enter and exit
                // stay paired.
                VehicleUserShowEntity show = adapter.getItem(i);
                if (show == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                // Type "5" passes the avatar view to openShowDetail, while every other type passes
                // the photo view.
                if ("5".equals(show.getType())) {
                    View imgAvatar = view.findViewById(R.id.ado);
                    ShowNavigator.openShowDetail(activity, show, imgAvatar, null,"search");
                } else {
                    ImageView photo = (ImageView) view.findViewById(R.id.kr);
                    ShowNavigator.openShowDetail(activity, show, photo, null,"search");
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        //点赞
        adapter.setShowActionListener(new ShowActionListener() {
            @Override
            public void onAction(int action, int position) {
                VehicleUserShowEntity entity = adapter.getItem(position);
                Map<String, String> map = new HashMap<>();
                // A null entity sends empty type and master_id. comment_id is always "0", and the
                // action code is sent as a string.
                map.put("type", entity == null ? "" : entity.getType());
                map.put("master_id", entity == null ? "" : entity.getShow_id());
                map.put("comment_id", "0");
                map.put("action_type", action + "");
                likePresenter.postAction(map);
            }
        });

        //回收播放器
        swipeTarget.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row leaves the window, the child with id 10000 is looked up as a
                // BaseVideoPlayer and released if found.
                if (view instanceof ViewGroup) {
                    BaseVideoPlayer player = (BaseVideoPlayer) view.findViewById(10000);
                    if (player != null) player.release();
                }
            }
        });

    }


    private void setupRefresh() {
        swrefresh.setColorSchemeResources(R.color.ce,
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh turns load-more back on, since a previous empty page may have turned
                // it off.
                swipeTarget.setLoadMoreEnabled(true);
                loadData(false);
            }

        });
        swipeTarget.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });
    }

    public void loadData(boolean loadMore) {
        // A refresh restarts from page 1, while load-more asks for the current counter.
        if (!loadMore) page = 1;
        searchPresenter.search(keyword, page);
    }

    @Override
    public void onListLoaded(List<VehicleUserShowEntity> entityList, int page) {
        swrefresh.setRefreshing(false);
        swipeTarget.setLoadMoreEnabled(true);
        finishLoading(true);
        // Data is accepted when it is non-empty or the response is for page 1 or below. An empty
        // page 1 clears the list through setData and still advances the counter; an empty page 3
        // only turns off load-more.
        if ((entityList != null && entityList.size() > 0) || page <= 1) {
            if (page == 1) {
                adapter.setData(entityList);
            } else {
                adapter.addData(entityList);
            }
            // Tracking uses this fragment's counter, not the page number the presenter passed
            // back.
            if (this.page > 1) {
                StatisticsTracker.getInstance().track("statistic/app_xinstatic", "action", String.valueOf(this.page));
            }
            this.page++;
        } else {
            swipeTarget.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onLoadError(int code, String message) {
        // The null check covers errors that arrive after the views are gone.
        if (swrefresh != null) {
            swrefresh.setRefreshing(false);
        }
        // Load-more is re-enabled after an error so the user can try again.
        swipeTarget.setLoadMoreEnabled(true);
        finishLoading(true);
    }

    @OnClick({R.id.a2p, R.id.a2r})
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Only the search bar acts, by going back; the other bound id, rlPlus, which initView
            // makes invisible, falls to default.
            case R.id.a2p://左上搜索
                activity.onBackPressed();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onMessageReceived(String s) {
    }

    //点赞改变
    @Override
    public void onEventReceived(String show_id, String likeCount, boolean hasLiked, String action, int position) {
        // Only "show_detail_zan" events are handled, and "upload_true" is skipped outright. Every
        // row whose show_id matches is updated, and the passed position is ignored.
        if (!"upload_true".equals(action)) {
            if ("show_detail_zan".equals(action)) {
                if (adapter != null) {
                    List<VehicleUserShowEntity> entities = adapter.getData();
                    if (entities != null && entities.size() > 0) {
                        for (int i = 0; i < entities.size(); i++) {
                            VehicleUserShowEntity entity = entities.get(i);
                            if (!TextUtils.isEmpty(show_id) && show_id.equals(entity.getShow_id())) {
                                entity.setLike_count(likeCount);
                                entity.setHas_liked(hasLiked);
                                adapter.refreshItem(i);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        ShowEventBus.getInstance().unregister(this);
    }
}

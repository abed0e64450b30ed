/*
 * Shows a paged list of show entries for one user, either the shows they posted or the shows they
 * liked, picked by the "index" argument. initView registers on ShowEventBus and a local broadcast
 * receiver, creates a list presenter and an action presenter, and starts the first load. loadData
 * builds the request from the page counter, and onDataLoaded or onLoadError then either fills the
 * FeedAdapter or shows the empty view. The page field is shared state: loadData(false) resets it
 * to 1 and every non-empty result advances it. Like and delete results reach the list through the
 * receiver, which acts on the entry last clicked, and through ShowEventBus, which matches entries
 * by show id.
 */
package com.selvovel.dbm.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.data.ResponseHelper;
import com.selvovel.dbm.contract.ShowListContract;
import com.selvovel.dbm.event.ShowActionListener;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.presenter.impl.ShowActionPresenter;
import com.selvovel.dbm.presenter.impl.ShowListPresenter;
import com.selvovel.dbm.ui.adapter.FeedAdapter;
import com.selvovel.dbm.ui.view.ShowItemAnimator;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherShowListFragment extends BaseFragment implements ShowListContract.ShowListView, ResponseHelper.ResponseCallback,
        ShowEventBus.LoginListener {

    /**
     * Recycler view that holds the feed and raises load-more requests when scrolled to its end.
     */
    @BindView(R.id.r)
    LoadMoreRecyclerView swipeTarget;

    private ShowListPresenter presenter;
    private FeedAdapter adapter;
    /**
     * Next page to request, starting at 1. loadData(false) resets it and each non-empty
     * onDataLoaded increments it, so a load-more always asks for the page after the last one
     * filled.
     */
    private int page = 1;
    private String showUserId;  //用户id
    /**
     * Stays null when the index argument is neither 0 nor 1; loadData then sends only the page,
     * and showEmptyView falls through to its last branch.
     */
    private String listType;   //查询类型  1：用户发的show信息；2：赞过的show信息
    /**
     * Entry most recently clicked; likeDeleteReceiver applies every like or delete broadcast to
     * this entry without checking which show the broadcast came from.
     */
    private VehicleUserShowEntity selectedEntity;

    @BindView(R.id.gw)
    LinearLayout llEmptyRoot;  //空视图
    @BindView(R.id.gx)
    ImageView ivEmptyIcon;

    @BindView(R.id.gy)
    TextView tvEmptyDesc;
    @BindView(R.id.gz)
    TextView tvButton;

    /**
     * Set in initView: false only when no user id was passed and a current user exists. It decides
     * whether showEmptyView offers the publish button.
     */
    private boolean isOtherUser = false;

    /**
     * Posts like and delete actions for single entries, while presenter only loads the list.
     */
    private ResponseHelper.ShowActionPresenterContract listPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.ew;
    }

    /**
     * Packs the user id and tab index into the arguments read by initView; an empty or null id
     * selects the logged-in user's own list, index 0 lists posted shows and index 1 liked shows.
     */
    public static OtherShowListFragment newInstance(String showUserId, int index) {
        OtherShowListFragment fragment = new OtherShowListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("show_user_id", showUserId);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Keeps the empty view hidden until a load reports no data or an error.
        llEmptyRoot.setVisibility(View.GONE);
    }

    @Override
    public void initView(View view) {
        // Receives like-count changes through onEventReceived; undone in onDestroyView.
        ShowEventBus.getInstance().register(this);

        // These two actions are the only ones likeDeleteReceiver handles; the receiver is
        // unregistered in onDestroyView.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.selvovel.dbm.community.like");
        intentFilter.addAction("com.selvovel.dbm.community.delete");

        //register a BroadcastReceiver
        LocalBroadcastManager.getInstance(getHostActivity()).registerReceiver(likeDeleteReceiver, intentFilter);

        presenter = new ShowListPresenter();
        listPresenter = new ShowActionPresenter(this);
        // The view must be attached before the loadData call at the end of initView uses the
        // presenter.
        presenter.attachView(this);

        showUserId = getArguments().getString("show_user_id");
        // With no user id passed, the logged-in user's id is used. If nobody is logged in, the id
        // stays empty, isOtherUser becomes true and loadData leaves out user_id.
        if (TextUtils.isEmpty(showUserId) && AppContextApplication.currentUserInfo != null) {
            showUserId = AppContextApplication.currentUserInfo.getUser_id();
            isOtherUser = false;
        } else {
            isOtherUser = true;
        }

        // Maps the tab index to the request's list type: 0 gives "1" and 1 gives "2".
        if (0 == getArguments().getInt("index")) {
            listType = "1";  //我发其的内容列表
        } else if (1 == getArguments().getInt("index")) {
            listType = "2"; //赞过的
        }

        // Reaching the end of the list requests the page held in the page counter.
        swipeTarget.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //请求下一页数据
                loadData(true);
            }
        });

        initRecyclerView();

        // Puts the base fragment into view state 2 before the first request; onDataLoaded later
        // switches to the content view.
        setViewState(2);
        loadData(false);
    }

    private void initRecyclerView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        swipeTarget.setItemAnimator(new ShowItemAnimator());
        // A zero change duration makes notifyItemChanged updates from like events show without a
        // change animation.
        swipeTarget.getItemAnimator().setChangeDuration(0);
        // Starts with no data; page 1 fills it through setDataList.
        adapter = new FeedAdapter(getHostActivity(), null);
        // Static flag, so every FeedAdapter sees it; it stays true until onDestroy resets it.
        FeedAdapter.isUserShowList = true;
        swipeTarget.setAdapter(adapter);
        //设置点击条目的回调

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                // Each trace enter must be matched by an exit, so the early return for a missing
                // entry also calls onItemClickExit.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                VehicleUserShowEntity entity = adapter.getItem(position);
                if (entity == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                // Remembered so likeDeleteReceiver can update or remove this entry when the detail
                // screen broadcasts a result.
                selectedEntity = entity;

                ShowNavigator.startShowDetail(OtherShowListFragment.this.getHostActivity(), entity, "other_people");
                NBSEventTraceEngine.onItemClickExit();
            }
        });


        adapter.setOnShowActionListener(new ShowActionListener() {
            @Override
            public void onAction(int actionType, int position) {
                //点赞、删除
                VehicleUserShowEntity entity = adapter.getItem(position);

                Map<String, String> paramsMap = new HashMap<String, String>();

                // A missing entry still posts the action, with empty type and master_id instead of
                // throwing; comment_id is always "0" here.
                paramsMap.put("type", entity == null ? "" : entity.getType());
                paramsMap.put("master_id",entity==null?"":entity.getShow_id());
                paramsMap.put("comment_id", "0");

                paramsMap.put("action_type", actionType + "");

                listPresenter.postAction(paramsMap);
            }
        });

        swipeTarget.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row leaves the window, any BaseVideoPlayer with id 10000 inside it is
                // released, so players don't outlive their rows.
                if (view instanceof ViewGroup) {
                    //视频播放器控件的 id
                    BaseVideoPlayer videoPlayer = (BaseVideoPlayer) view.findViewById(10000);
                    if (videoPlayer != null) {
                        videoPlayer.release();
                    }
                }
            }
        });
    }

    /**
     * With loadMore false the request restarts at page 1; with true it reuses the counter that
     * onDataLoaded already advanced. For example, after pages 1 and 2 have arrived, page is 3, so
     * a load-more sends page=3.
     */
    public void loadData(boolean loadMore) {
        if (!loadMore) {
            page = 1;
        }
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("page", page + "");


        // user_id and list_type are sent only for the two known list types, and user_id is left
        // out when it is empty.
        if ("1".equals(listType) || "2".equals(listType)) {
            if (!TextUtils.isEmpty(showUserId)) {
                paramsMap.put("user_id", showUserId);
            }
            paramsMap.put("list_type", listType);
        }

        // listType and page go to the presenter as well, so the result can be matched to the page
        // that was asked for.
        presenter.loadShowList(paramsMap, listType, page);
    }

    /**
     * Uses the page argument from the response, not the field, to decide between replacing and
     * appending.
     */
    @Override
    public void onDataLoaded(List<VehicleUserShowEntity> showEntityList, int page) {
        showContentView(true);
        if (showEntityList == null || showEntityList.size() <= 0) { //没有数据了
            // An empty page after the first means the end was reached, so load-more is turned off;
            // an empty first page shows the empty view instead.
            if (page > 1) { //加载更多时，没有数据了
                swipeTarget.setLoadMoreEnabled(false);
            } else {  //显示 空背景
                llEmptyRoot.setVisibility(View.VISIBLE);
                showEmptyView();
            }
        } else {
            if (page == 1) {
                llEmptyRoot.setVisibility(View.GONE);
                adapter.setDataList(showEntityList);
            } else {
                adapter.addDataList(showEntityList);
            }
            // Advances the counter only after data arrives. For example, a filled page 1 makes it
            // 2, and load-more is switched back on.
            this.page++;
            swipeTarget.setLoadMoreEnabled(true);
        }
    }

    /**
     * Chooses text, icon and button by list type. Type "1" shows the longer prompt, an icon and a
     * visible publish button for the user's own list, and only short text for others. Type "3" has
     * its own text, and any other value, including "2" and null, gets the liked-list text.
     */
    private void showEmptyView() {
        if ("1".equals(listType)) {
            // Default text for type "1"; it is replaced below when the list belongs to another
            // user.
            tvEmptyDesc.setText("还没有发布过内容\n亮出你心中的爱车吧");

            if(isOtherUser){
                tvEmptyDesc.setText("还没有发布过内容");
            }else{
                ivEmptyIcon.setImageResource(R.drawable.afi);
                tvButton.setText("发布");
                tvButton.setVisibility(View.VISIBLE);
            }
        } else  if ("3".equals(listType)) {
            tvEmptyDesc.setText("还没有看过内容哦");
            ivEmptyIcon.setImageResource(R.drawable.afd);
        } else {
            tvEmptyDesc.setText("好吝啬,还没有赞过");
            ivEmptyIcon.setImageResource(R.drawable.afe);
        }
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * 请求数据失败
     */
    @Override
    public void onLoadError(int code, String error) {
        // Logs the error and shows the empty view, whatever page failed.
        LogUtils.log("error", error);

        llEmptyRoot.setVisibility(View.VISIBLE);
        showEmptyView();
    }


    @Override
    public void onDestroyView() {
        // Undoes both registrations made in initView.
        super.onDestroyView();
        ShowEventBus.getInstance().unregister(this);
        LocalBroadcastManager.getInstance(getHostActivity()).unregisterReceiver(likeDeleteReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static flag set in initRecyclerView.
        FeedAdapter.isUserShowList = false;
        if (presenter != null) {
            presenter.detachView();
        }

        if (listPresenter != null) {
            listPresenter.detachView();
        }
    }


    /**
     * Applies like and delete results broadcast elsewhere in the app to selectedEntity, then
     * refreshes the whole list.
     */
    BroadcastReceiver likeDeleteReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Nothing is updated until an entry has been clicked.
            if (null == selectedEntity) {
                return;
            }
            if(null == intent){
                return;
            }
            if (null == adapter){
                return;
            }

            if ("com.selvovel.dbm.community.like".equals(intent.getAction())) {
                // like_count is stored as a string; is_like defaults to false when the extra is
                // missing.
                selectedEntity.setLike_count(intent.getStringExtra("like_count"));
                selectedEntity.setHas_liked(intent.getBooleanExtra("is_like", false));
                adapter.notifyDataSetChanged();
            } else if ("com.selvovel.dbm.community.delete".equals(intent.getAction())) {
                // Removes the clicked entry and redraws every row.
                adapter.remove(selectedEntity);
                adapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * @see ShowEventBus.LoginListener#onEventReceived(String showId, String newLikeCount, boolean isLike, String resultTag, int position)
     */
    @Override
    public void onEventReceived(String showId, String newLikeCount, boolean isLike, String resultTag, int position) {
        // Only "show_detail_zan" events are handled. Every entry whose show id matches is updated
        // and redrawn, so duplicates all change; an empty showId matches nothing.
        if (adapter == null) {
            return;
        }
        if ("show_detail_zan".equals(resultTag)) {
            List<VehicleUserShowEntity> dataList = adapter.getDataList();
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
}

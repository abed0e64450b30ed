/*
 * Shows one paged list of followed items, with models when listType is 0 and cars otherwise, plus
 * tap-to-open, long-press-to-unfollow, load-more paging and an empty state. listType comes from
 * the arguments that newInstance sets. onLazyLoad requests page 1. Each non-empty page stores the
 * next page number and the server's last_time for the next request. A local broadcast lets another
 * screen report follow changes, and those changes apply to the row last tapped.
 */
package com.selvovel.ownerrent.user.followcar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovel.HttpError;
import com.selvovel.StatusViewController;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.BaseFragment;
import com.selvovel.baserent.TrackingKeys;
import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleCacheCallback;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.utils.PageUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.ownerrent.CarDetailLauncher;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: statis_no:xczz_14
 */

public class MyFollowCarFragment extends BaseFragment {

    @BindView(R.id.rv_orders)
    LoadMoreRecyclerView rvOrders;
    @BindView(R.id.vs_empty_data)
    ViewStub vsEmptyData;
    /**
     * Index of the row last tapped to open details. It stays -1 until a tap, and the follow
     * broadcast is ignored while it is -1.
     */
    public int selectedPosition = -1;
    /**
     * Inflated from the ViewStub the first time it is needed, then reused.
     */
    View emptyView;

    private MyFollowCarAdapter adapter;
    private int listType;
    /**
     * Next page to request, set to the loaded page plus one after each non-empty response.
     */
    private int currentPage = 1;
    /**
     * last_time from the latest non-empty page, sent back with the next request whenever it is not
     * empty.
     */
    private String lastTime;

    /**
     * The list type travels in the arguments bundle under "type", so the value comes back if the
     * system recreates the fragment.
     */
    public static MyFollowCarFragment newInstance(int listType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", listType);
        MyFollowCarFragment fragment = new MyFollowCarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public StatusViewController createDelegate(View view) {
        return new StatusViewController((FrameLayout) view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_follow_layout;
    }

    @Override
    public void initView(View rootView) {
        // Assumes arguments exist, so the fragment has to be created through newInstance.
        listType = getArguments().getInt("type");
        rvOrders.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // The adapter starts empty; items arrive through setItems when page 1 loads.
        adapter = new MyFollowCarAdapter(getActivity(),null,listType);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyFollowCarBean.FollowCarBean data = adapter.getItem(position);
                // Model rows always open the model detail. Used-car rows open only when is_online
                // is "1", yet selectedPosition is updated for every tapped row either way.
                if (data != null) {
                    //进入车型/在线车详情
                    selectedPosition = position;
                    if(listType==0){
                        // Rank is logged 1-based, so the first row sends "1".
                        StatisManager.getInstance().trackClick(MyFollowCarFragment.this, TrackingKeys.attendListMy,
                                "rank",String.valueOf(position+1),"modeid",data.mode_id);
                        CarDetailLauncher.openCarDetailFrom(getActivity(), data.mode_id , "myfollow", data.city_id, data.city_name);
                    }else{
                        if("1".equals(data.is_online)){
                            StatisManager.getInstance().trackClick(MyFollowCarFragment.this, TrackingKeys.attendListMy,
                                    "rank",String.valueOf(position+1),"modeid",data.mode_id,"carid",data.car_id);
                            CarDetailLauncher.openUsedCarDetail(getActivity(), data.car_id, "myfollow", data.city_id, data.city_name);
                        }
                    }
                }

            }
        });
        adapter.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final MyFollowCarBean.FollowCarBean data = adapter.getItem(position);
                if (data != null) {
                    //删除关注的车/车型
                    new AlertDialog.Builder(getActivity())
                            .setMessage("确定不再关注吗？")
                            .setNegativeButton("取消",null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Connectivity is checked when the user confirms, not when the
                                    // dialog opens.
                                    if(!PageUtils.isNetworkAvailable(getActivity())){
                                        ToastUtils.showToastResId(R.string.net_error);
                                        return;
                                    }
                                    if(listType==0){
                                        // position is the index captured when the long press
                                        // happened; that index is what gets removed when the reply
                                        // arrives.
                                        unfollowMode(data.mode_id, data.city_id, position);
                                    }else{
                                        unfollowCar(data.car_id, data.brand_id, data.series_id, data.mode_id, data.city_id, position);
                                    }
                                }
                            })
                            .create().show();
                }
                return true;
            }
        });
        rvOrders.setAdapter(adapter);
        rvOrders.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When offline, no request is made, and loading ends with true, the same flag used
                // after a successful page and on error. false is passed only when a later page
                // comes back empty.
                if(!PageUtils.isNetworkAvailable(getActivity())){
                    ToastUtils.showToastResId(R.string.net_error);
                    rvOrders.loadMoreComplete(true);
                    return;
                }
                // currentPage was set by the last success to the page after it.
                loadData(currentPage);
            }
        });
        // Unregistered in onDestroy(). The "MYFOLLOW" action must match the action the sender broadcasts.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(followReceiver, new IntentFilter("MYFOLLOW"));
    }

    /**
     * 取消关注 车型
     */
    private void unfollowMode(String mode_id,String city_id, final int pos) {
        // Removes the row on any data callback, whatever the response body holds. The empty state
        // appears once the last row is gone.
        Map<String, Object> params = new HashMap<>();
        params.put("mode_id", mode_id);
        params.put("city_id",city_id);

        HttpRequest.post(null, ApiUrls.unfollowModeUrl, params, new SimpleHttpCallback<String>(){
            @Override
            protected void onData(int statusCode, String responseObject, String message) throws Exception {
                handleResponse(statusCode, responseObject, message);
            }

            protected void handleResponse(int statusCode, String response, String message) throws Exception {
                adapter.removeItem(pos);
                if(adapter.getItemCount()==0){
                    showEmptyView();
                }
            }
        });
    }

    /**
     * 取消关注 在线车
     */
    private void unfollowCar(String car_id,String brand_id,String series_id,String mode_id,String city_id,final int position){
        Map<String, Object> params = new HashMap<>();
        params.put("car_id", car_id);
        params.put("brand_id", brand_id);
        params.put("series_id", series_id);
        params.put("mode_id", mode_id);
        params.put("city_id", city_id);

        HttpRequest.post(null, ApiUrls.unfollowCarUrl, params, new SimpleHttpCallback<String>(){
            @Override
            protected void onData(int statusCode, String responseObject, String message) throws Exception {
                handleResponse(statusCode, responseObject, message);
            }

            protected void handleResponse(int statusCode, String response, String message) throws Exception {
                // Only a non-empty body whose isfollow reads as "-1" removes the row. For example,
                // {"isfollow":"-1"} removes it, while {"isfollow":"1"} or a body without the key
                // leaves the list as it was.
                if(!TextUtils.isEmpty(response)){
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.has("isfollow")){
                        if("-1".equals(jsonObject.getString("isfollow"))) {
                            adapter.removeItem(position);
                            if(adapter.getItemCount()==0){
                                showEmptyView();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public String getPageId() {
        return "xczz_14";
    }

    @Override
    public void onLazyLoad() {
        // Page 1 replaces the adapter's items instead of appending.
        loadData(1);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a user who is no longer logged in sees the empty state instead
        // of the list.
        checkLogin();
    }

    private void checkLogin() {
        if (!UserManager.getInstance().isLoggedIn()) {
            showEmptyView();
        }
    }

    /**
     * 加载关注的车/车型列表
     */
    private void loadData(final int page) {
        // The page argument decides replace versus append and what is passed as the first
        // HttpRequest argument. The "page" parameter itself is taken from currentPage.
        Map params = new HashMap();
        params.put("page", "" + currentPage);
        if (!TextUtils.isEmpty(lastTime)) {
            params.put("last_time", lastTime);
        }

        // Page 1 passes this fragment to HttpRequest and later pages pass null. The URL is the
        // model list for listType 0 and the car list otherwise.
        HttpRequest.post(page == 1 ? this : null, listType == 0 ? ApiUrls.followModeListUrl : ApiUrls.followCarListUrl,
        params, new SimpleCacheCallback<MyFollowCarBean>() {
            @Override
            protected void onData(int statusCode, MyFollowCarBean responseObject, String message) throws Exception {
                handleResponse(statusCode,responseObject,message);
            }
            protected void handleResponse(int statusCode, MyFollowCarBean responseObject, String message) throws Exception {
                // Drops the response if the host activity is finishing or destroyed, so the views
                // of a closing screen are not touched.
                if(activity != null && activity.isFinishing()){
                    return;
                }

                if (activity != null && activity.isDestroyed()) {
                    return;
                }

                // A null body, a null list and an empty list all count as no data.
                if (responseObject != null && responseObject.list != null && responseObject.list.size() > 0) {
                    rvOrders.setVisibility(View.VISIBLE);
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    // Later pages append to the list; page 1 replaces whatever was shown.
                    if (page != 1) {
                        adapter.addItems(responseObject.list);
                    } else {
                        adapter.setItems(responseObject.list);
                    }

                    rvOrders.loadMoreComplete(true);
                    // For example, loading page 2 sets currentPage to 3.
                    currentPage = page + 1;
                    lastTime = responseObject == null ? "" : responseObject.last_time;
                } else {
                    // An empty first page shows the empty state, and an empty later page ends
                    // load-more with false.
                    if (page == 1) {
                        showEmptyView();
                    } else {
                        rvOrders.loadMoreComplete(false);
                    }
                }
            }

            @Override
            public void onError(HttpError error, int statusCode) {
                // Ends the load-more state with true, then falls through to the base callback's
                // error handling.
                rvOrders.loadMoreComplete(true);
                super.onError(error, statusCode);
            }
        });
    }

    /**
     * A ViewStub can inflate only once, so the inflated view is kept, and later calls only make it
     * visible again.
     */
    private void showEmptyView() {
        rvOrders.setVisibility(View.GONE);

        if (emptyView == null) {
            emptyView = vsEmptyData.inflate();
            ImageView ivEmptyIcon = (ImageView) emptyView.findViewById(R.id.ivEmptyIcon);
            TextView tvEmptyDesc = (TextView) emptyView.findViewById(R.id.tvEmptyDesc);
            tvEmptyDesc.setText("您暂无关注任何车型\n快去看看吧");
            ivEmptyIcon.setImageResource(R.drawable.ic_empty_car);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(followReceiver);
        super.onDestroy();
    }

    /**
     * Acts only on broadcasts whose type equals this page's listType, and only after a row has
     * been tapped. With isfollow false, the tapped row is removed and kept in removedBean. With
     * isfollow true, a kept bean is put back at the top and index 0 becomes the tapped row. For
     * example, an unfollow followed by a refollow moves that item to the first position.
     */
    BroadcastReceiver followReceiver = new BroadcastReceiver() {
        MyFollowCarBean.FollowCarBean removedBean;
        @Override
        public void onReceive(Context context, Intent intent) {
            if(selectedPosition>-1){
                // Missing extras default to isfollow false and type 0, so a broadcast without
                // extras acts as an unfollow on the model list.
                boolean isfollow = intent.getBooleanExtra("isfollow", false);
                int type = intent.getIntExtra("type", 0);
                if(type == listType){
                    if(isfollow){
                        if(removedBean!=null){
                            adapter.getItems().add(0,removedBean);
                            selectedPosition = 0;
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        removedBean = adapter.getItem(selectedPosition);
                        adapter.removeItem(selectedPosition);
                    }
                }

            }

        }
    };
}

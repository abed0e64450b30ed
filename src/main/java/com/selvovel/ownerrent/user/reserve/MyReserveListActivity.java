/*
 * Shows the user's reserved cars as a paged list, 20 per request, and opens a car's detail screen
 * when a row is tapped. afterInjectView registers a local "login" receiver, sets up the list and
 * requests page 1. loadReserves takes the page explicitly, and its callback replaces rows for page
 * 1, appends them otherwise, or shows an empty placeholder. pageIndex only records the next page
 * for load-more and is set from the page that succeeded. The receiver is unregistered in
 * onDestroy.
 */
package com.selvovel.ownerrent.user.reserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.AppConfig;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.PageUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.HttpError;
import com.selvovel.ownerrent.CarDetailLauncher;

import java.util.HashMap;
import java.util.Map;

public class MyReserveListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    XinButton btnRight;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.topbar_relative)
    RelativeLayout topbarRelative;
    @BindView(R.id.lRecylerView)
    LoadMoreRecyclerView lRecylerView;
    @BindView(R.id.vsEmpty)
    ViewStub vsEmpty;

    View emptyView;
    MyReserveAdapter adapter;
    /**
     * Next page for load-more; set to page + 1 after a non-empty response, e.g. 2 after page 1
     * returns rows.
     */
    private int pageIndex = 1;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A login broadcast reloads from page 1, which replaces the shown rows.
            loadReserves(1);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_reserve_list;
    }

    @Override
    public void afterInjectView(View view) {
        tvTitle.setText("我的预约");
        IntentFilter intentFilter = new IntentFilter("login");
        LocalBroadcastManager.getInstance(AppConfig.getContext()).registerReceiver(receiver, intentFilter);
        initRecyclerView();
        setStatusBarColor(Color.TRANSPARENT);
        loadReserves(1);
        bindViews(getContentView());
    }

    private void initRecyclerView() {
        lRecylerView.setLayoutManager(new LinearLayoutManager(this));
        lRecylerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyReserveAdapter(getContext(), null);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReserveEntity.ReserveItemEntity entity = adapter.getItem(position);
                // Opens car detail only when getItem yields an entity for the tapped position,
                // passing its mode_id and city_id.
                if (entity != null) {
                    CarDetailLauncher.openCarDetailFrom(getContext(), entity.mode_id, "myreserve", entity.city_id, "");
                }
            }
        });
        lRecylerView.setAdapter(adapter);
        lRecylerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without a network no request is sent and pageIndex is kept, so the next
                // load-more asks for the same page.
                if (!PageUtils.isNetworkAvailable(getContext())) {
                    ToastUtils.showToastResId(R.string.net_error);
                    lRecylerView.loadMoreComplete(true);
                } else {
                    loadReserves(pageIndex);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a user who is not logged in sees the placeholder.
        if (!UserManager.getInstance().isLoggedIn()){
            showEmptyView();
        }
    }

    private void loadReserves(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", "" + page);
        // Every request asks for 20 rows per page.
        params.put("page_size", "" + 20);
        // Only page 1 passes this activity to HttpRequest.post; load-more pages pass null.
        HttpRequest.post(page == 1 ? this : null, ApiUrls.MY_RESERVE_LIST, params, new SimpleHttpCallback<ReserveEntity>() {
            @Override
            protected void onData(int errno, ReserveEntity data, String errmsg) throws Exception {
                handleReserves(errno, data, errmsg);
            }

            @Override
            public void onCallback(HttpError error) {
                // lRecylerView is null once the view binding is unbound, hence the check before
                // completing load-more.
                hideLoading(true);
                if (lRecylerView != null) {
                    lRecylerView.loadMoreComplete(true);
                }
            }

            protected void handleReserves(int errno, ReserveEntity data, String errmsg) throws Exception {
                // Responses are dropped once the screen is finishing or destroyed.
                if (!MyReserveListActivity.this.isFinishing() && !MyReserveListActivity.this.isDestroyed()) {
                    if (data != null && data.list != null && data.list.size() != 0) {
                        // Page 1 replaces every row and hides the placeholder if it was inflated;
                        // later pages append.
                        if (page == 1) {
                            adapter.setItems(data.list);
                            if (emptyView != null) {
                                emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            adapter.addItems(data.list);
                        }
                        // Derived from the page just loaded rather than incremented, so any
                        // non-empty reload of page 1 sets load-more back to page 2.
                        pageIndex = page + 1;
                    } else {
                        // An empty first page shows the placeholder; an empty later page completes
                        // load-more with false and leaves pageIndex unchanged.
                        if (page == 1) {
                            showEmptyView();
                        } else {
                            lRecylerView.loadMoreComplete(false);
                        }
                    }
                }
            }
        });
    }

    private void showEmptyView() {
        // A ViewStub inflates only once, so the result is kept and later calls just show it again.
        if (emptyView == null) {
            emptyView = vsEmpty.inflate();
            TextView mEmptyDesc = (TextView) emptyView.findViewById(R.id.tvEmptyDesc);
            ImageView mEmptyIcon = (ImageView) emptyView.findViewById(R.id.ivEmptyIcon);
            mEmptyDesc.setText("暂无预约");
            mEmptyIcon.setImageResource(R.drawable.ic_empty_notice);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(AppConfig.getContext()).unregisterReceiver(receiver);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The no-network view restarts from page 1; pageIndex is then reset by the response.
        if (view.getId() == R.id.llNoNet) {
            loadReserves(1);
        }
    }

    @Override
    public String getPageId() {
        return "xczz_15";
    }

}

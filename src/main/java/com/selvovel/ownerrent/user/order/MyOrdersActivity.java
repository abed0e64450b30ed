/*
 * Shows the user's orders as a paged list that loads more on scroll. afterInjectView wires the
 * adapter, the load-more listener and a local "login" receiver, then requests page 1. loadOrders
 * posts pageIndex, and its callback replaces or appends rows or shows an empty placeholder.
 * pageIndex is shared by every path and is reset to 1 by a login broadcast or by a tap on the
 * no-network view.
 */
package com.selvovel.ownerrent.user.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.AppConfig;
import com.selvovel.baserent.ActivityLauncher;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.utils.PageUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.HttpError;

import java.util.HashMap;
import java.util.Map;

public class MyOrdersActivity extends BaseActivity {

    @BindView(R.id.rv_orders)
    LoadMoreRecyclerView rvOrders;
    @BindView(R.id.vs_empty_data)
    ViewStub vsEmptyData;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    View emptyView;
    private MyOrdersAdapter adapter;
    /**
     * Next page to request, starting at 1; e.g. after pages 1 and 2 each return rows it is 3.
     */
    private int pageIndex = 1;
    private OrderReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_orders_layout;
    }

    @Override
    public void afterInjectView(View rootView) {
        tvTitle.setText("我的订单");
        rvOrders.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new MyOrdersAdapter(getContext(), null);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the order's web page only when getItem yields an order for the tapped
                // position.
                if(adapter.getItem(position)!=null){
                    ActivityLauncher.startWebView(getContext(),adapter.getItem(position).order_info_url);
                }
            }
        });
        rvOrders.setAdapter(adapter);
        rvOrders.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without a network no request is sent and pageIndex is unchanged, so the next
                // load-more retries the same page.
                if (!PageUtils.isNetworkAvailable(getContext())) {
                    rvOrders.loadMoreComplete(true);
                    ToastUtils.showToastResId(R.string.net_error);
                } else {
                    loadOrders();
                }
            }
        });

        IntentFilter intentFilter = new IntentFilter("login");
        receiver = new OrderReceiver();
        // Registered on the application context and removed in onDestroy, so a login broadcast
        // reloads this list.
        LocalBroadcastManager.getInstance(AppConfig.getContext()).registerReceiver(receiver, intentFilter);

        loadOrders();
        bindViews(getContentView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a user who is not logged in sees the placeholder instead of
        // the list.
        if (!UserManager.getInstance().isLoggedIn()){
            showEmptyView();
        }
    }

    private void loadOrders() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", "" + pageIndex);
        // Captured so the callback can tell whether pageIndex changed while the request was in
        // flight.
        final int requestedPage = pageIndex;
        HttpRequest.post(pageIndex == 1 ? getContext() : null, ApiUrls.MY_ORDER_LIST, params, new SimpleHttpCallback<MyOrderBean>() {
            @Override
            protected void onData(int errno, MyOrderBean data, String errmsg) throws Exception {
                handleOrders(errno, data, errmsg);
            }

            @Override
            public void onError(HttpError error, int errno) {
                // Ends the load-more state on failure before the default error handling runs.
                rvOrders.loadMoreComplete(true);
                super.onError(error, errno);
            }

            protected void handleOrders(int errno, MyOrderBean data, String errmsg) throws Exception {
                // Drops responses that arrive after the screen closes or after pageIndex moved on;
                // e.g. a login broadcast resets pageIndex to 1 while page 3 loads, so
                // requestedPage 3 no longer matches and those rows are not appended.
                if (!MyOrdersActivity.this.isFinishing() && !MyOrdersActivity.this.isDestroyed()
                        && requestedPage == pageIndex) {
                    if (data != null && data.list != null && data.list.size() > 0) {
                        rvOrders.setVisibility(View.VISIBLE);
                        if (emptyView != null) {
                            emptyView.setVisibility(View.GONE);
                        }
                        // Page 1 replaces all rows, so a reload after login keeps no earlier
                        // orders; later pages append.
                        if (pageIndex != 1) {
                            adapter.addItems(data.list);
                        } else {
                            adapter.setItems(data.list);
                        }
                        rvOrders.loadMoreComplete(true);
                        // Advanced only after a non-empty page, so page 1 with rows leads to page
                        // 2 on the next load-more.
                        pageIndex++;
                    } else {
                        // An empty first page means there are no orders at all; an empty later
                        // page completes load-more with false instead of true.
                        if (pageIndex == 1) {
                            showEmptyView();
                        } else {
                            rvOrders.loadMoreComplete(false);
                        }
                    }
                }
            }
        });
    }

    private void showEmptyView() {
        rvOrders.setVisibility(View.GONE);
        // A ViewStub can be inflated only once, so the inflated view is kept and later calls just
        // make it visible.
        if (emptyView == null) {
            emptyView = vsEmptyData.inflate();
            ImageView mEmptyIcon = (ImageView) emptyView.findViewById(R.id.ivEmptyIcon);
            TextView mEmptyDesc = (TextView) emptyView.findViewById(R.id.tvEmptyDesc);
            mEmptyDesc.setText("暂无订单");
            mEmptyIcon.setImageResource(R.drawable.ic_empty_order);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.llNoNet) {
            pageIndex = 1;
            loadOrders();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(AppConfig.getContext()).unregisterReceiver(receiver);
    }

    @Override
    public String getPageId() {
        return "xczz_17";
    }

    class OrderReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets paging before reloading so the response goes through the page-1 replace path.
            pageIndex = 1;
            loadOrders();
        }
    }

}

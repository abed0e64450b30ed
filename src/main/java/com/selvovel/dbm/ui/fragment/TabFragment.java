package com.selvovel.dbm.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.community.CommunityPraiseListEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.AdapterFactory;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * One tab of the word-of-mouth list (PraiseListActivity): the tab's posts from PRAISE_LIST
 * (tab_id, page), pull to refresh, more at the end; a post opens its detail.
 */
public class TabFragment extends BaseFragment {

    private LoadMoreRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private VehicleShowAdapter adapter;
    private String tabId;
    private int page = 1;

    public static TabFragment newInstance(int position, String tabId) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("tab_id", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.praise_tab_list;
    }

    @Override
    public void initView(View view) {
        tabId = getArguments() == null ? null : getArguments().getString("tab_id");
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.fk);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.r);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = AdapterFactory.createShowAdapter(getActivity(), null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                VehicleUserShowEntity entity = adapter.getItem(position);
                if (entity != null) {
                    ShowNavigator.startShowDetailWithTransition(getActivity(), entity, null, null, null);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(1);
            }
        });
        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                load(page + 1);
            }
        });
        load(1);
    }

    private void load(final int asked) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("tab_id", tabId == null ? "" : tabId);
        params.put("page", String.valueOf(asked));
        HttpRequest.post(null, ApiUrls.PRAISE_LIST, params, new SimpleHttpCallback<CommunityPraiseListEntity>() {
            @Override
            protected void onData(int code, CommunityPraiseListEntity result, String msg) throws Exception {
                if (recyclerView == null) return;
                refreshLayout.setRefreshing(false);
                java.util.List<VehicleUserShowEntity> rows = result == null || result.list == null
                        ? new ArrayList<VehicleUserShowEntity>() : result.list;
                if (asked == 1) {
                    adapter.setData(rows);
                } else {
                    adapter.addData(rows);
                }
                if (!rows.isEmpty()) page = asked;
                recyclerView.loadMoreComplete(!rows.isEmpty());
            }

            @Override
            public void onCodeFalse(com.selvovel.HttpError error, int code, String msg, String data) {
                if (recyclerView == null) return;
                refreshLayout.setRefreshing(false);
                recyclerView.loadMoreComplete(true);
                ToastUtils.show(msg);
            }

            @Override
            public void onError(com.selvovel.HttpError error, int type) {
                if (recyclerView == null) return;
                refreshLayout.setRefreshing(false);
                recyclerView.loadMoreComplete(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
    }
}

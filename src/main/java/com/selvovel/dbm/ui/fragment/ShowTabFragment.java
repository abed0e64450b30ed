package com.selvovel.dbm.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

/**
 * A word-of-mouth tab: a list of posts (praise_tab_list) where a post opens its detail, pull to
 * refresh loads page 1 again and the end of the list the page after the last one with rows.
 */
public abstract class ShowTabFragment extends BaseFragment {

    protected LoadMoreRecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    protected int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.praise_tab_list;
    }

    /** Shows the posts of shows through listAdapter (shows itself or a wrapper) and loads page 1. */
    protected void initList(View view, final VehicleShowAdapter shows, RecyclerView.Adapter listAdapter) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.fk);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.r);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(listAdapter);
        shows.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                VehicleUserShowEntity entity = shows.getItem(position);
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

    /** Asks for page asked; on rows sets page to it. */
    protected abstract void load(int asked);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
    }
}

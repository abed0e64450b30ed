/*
 * initView creates a show adapter and passes it to ShowTabFragment.initList, which calls load for
 * page 1 and again on refresh and load-more. load posts tab_id and page to PRAISE_LIST. A page-1
 * reply replaces the rows and any later page appends to them. page moves forward only when a reply
 * has rows. A failure stops the refresh and load-more indicators, and a server error also shows
 * its message as a toast.
 */
package com.selvovel.dbm.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.community.CommunityPraiseListEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.utils.AdapterFactory;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * One tab of the word-of-mouth list (PraiseListActivity): the tab's posts from PRAISE_LIST
 * (tab_id, page), pull to refresh, more at the end; a post opens its detail.
 */
public class TabFragment extends ShowTabFragment {

    /**
     * The same adapter is given to initList both as the source of post items and as the
     * RecyclerView adapter.
     */
    private VehicleShowAdapter adapter;
    private String tabId;

    public static TabFragment newInstance(int position, String tabId) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("tab_id", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Without arguments tabId stays null, and load then sends an empty tab_id.
        tabId = getArguments() == null ? null : getArguments().getString("tab_id");
        adapter = AdapterFactory.createShowAdapter(getActivity(), null);
        initList(view, adapter, adapter);
    }

    @Override
    protected void load(final int asked) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("tab_id", tabId == null ? "" : tabId);
        params.put("page", String.valueOf(asked));
        HttpRequest.post(null, ApiUrls.PRAISE_LIST, params, new SimpleHttpCallback<CommunityPraiseListEntity>() {
            @Override
            protected void onData(int code, CommunityPraiseListEntity result, String msg) throws Exception {
                // ShowTabFragment.onDestroyView clears recyclerView, so a reply that arrives after
                // the view is gone is ignored.
                if (recyclerView == null) return;
                refreshLayout.setRefreshing(false);
                // A null result or a null list is treated as an empty page.
                java.util.List<VehicleUserShowEntity> rows = result == null || result.list == null
                        ? new ArrayList<VehicleUserShowEntity>() : result.list;
                if (asked == 1) {
                    adapter.setData(rows);
                } else {
                    adapter.addData(rows);
                }
                // Example: after page 3 has loaded, load(4) returns no rows. page stays 3, the
                // next load-more asks for 4 again, and loadMoreComplete gets false.
                if (!rows.isEmpty()) page = asked;
                recyclerView.loadMoreComplete(!rows.isEmpty());
            }

            @Override
            public void onCodeFalse(com.selvovel.HttpError error, int code, String msg, String data) {
                if (recyclerView == null) return;
                refreshLayout.setRefreshing(false);
                // A failed request reports true, the same as a page with rows.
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
}

/*
 * Reads brand, series, model, filter and from out of the arguments, then wraps a show adapter in a
 * FriendCircleAdapter. Both go to ShowTabFragment's initList. load posts the requested page to
 * PRAISE_SERIES_LIST, sending only the ids that are non-empty. Page 1 replaces the rows and may
 * add the host's header once; later pages append. The inherited page field advances only when rows
 * arrive, and every callback stops early once recyclerView is null.
 */
package com.selvovel.dbm.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.selvovel.HttpError;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.CommunityEntity;
import com.selvovel.dbm.model.entity.FriendCircleEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.adapter.FriendCircleAdapter;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.utils.AdapterFactory;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * One tab of a series' word of mouth (CommunityListSeriesActivity): the tab's posts from
 * PRAISE_SERIES_LIST, under a header row the host builds and binds (CommunityListener); pull to
 * refresh, more at the end, a post opens its detail. Arguments: the host's extras (brandid,
 * seriesid, modelid) with "filter" (the tab id) and "from".
 */
public class CommunityTabFragment extends ShowTabFragment {

    /** What the host adds to the list: its header row. */
    public interface CommunityListener {
        int getHeaderLayoutId();

        void bindHeaderView(CommunityTabFragment fragment, CommunityEntity entity, View view);

        /** The header row for this page, or null for none. */
        FriendCircleEntity buildFriendCircle(CommunityTabFragment fragment, CommunityEntity entity);
    }

    public String filter;
    public String brandId;
    public String seriesId;
    public String modelId;
    private String from;

    private CommunityListener communityListener;
    private FriendCircleAdapter adapter;

    public void setCommunityListener(CommunityListener listener) {
        this.communityListener = listener;
    }

    @Override
    public void initView(View view) {
        // Missing arguments act as an empty bundle, so every id is null and left out of the
        // request.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        filter = args.getString("filter");
        brandId = args.getString("brandid");
        seriesId = args.getString("seriesid");
        modelId = args.getString("modelid");
        from = args.getString("from");
        // Null data makes the show adapter start empty; rows come only from load.
        final VehicleShowAdapter shows = AdapterFactory.createShowAdapter(getActivity(), null);
        adapter = new FriendCircleAdapter(shows);
        initList(view, shows, adapter);
    }

    @Override
    protected void load(final int asked) {
        TreeMap<String, Object> params = new TreeMap<>();
        put(params, "brand_id", brandId);
        put(params, "series_id", seriesId);
        put(params, "model_id", modelId);
        put(params, "filter", filter);
        put(params, "from", from);
        // The page number is always sent, unlike the ids, which are sent only when non-empty.
        params.put("page", String.valueOf(asked));
        HttpRequest.post(null, ApiUrls.PRAISE_SERIES_LIST, params, new SimpleHttpCallback<CommunityEntity>() {
            @Override
            protected void onData(int code, CommunityEntity result, String msg) throws Exception {
                if (recyclerView == null) return;
                // The refresh spinner is stopped on every outcome, success, refusal or error.
                refreshLayout.setRefreshing(false);
                // A null response is treated as an empty one, so page 1 then clears the list.
                if (result == null) result = new CommunityEntity();
                List<VehicleUserShowEntity> rows = result.list == null ? new ArrayList<VehicleUserShowEntity>() : result.list;
                if (asked == 1) {
                    // The header is tried before page 1's rows are set, and only on page 1.
                    showHeader(result);
                    adapter.getShows().setData(rows);
                } else {
                    adapter.getShows().addData(rows);
                }
                // An empty page leaves page at the last page that had rows.
                if (!rows.isEmpty()) page = asked;
                recyclerView.loadMoreComplete(!rows.isEmpty());
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (recyclerView == null) return;
                refreshLayout.setRefreshing(false);
                // After a refusal or error load-more stays enabled, unlike an empty page.
                recyclerView.loadMoreComplete(true);
                // Only a refusal shows the server's message; network errors in onError stay
                // silent.
                ToastUtils.show(msg);
            }

            @Override
            public void onError(HttpError error, int type) {
                if (recyclerView == null) return;
                refreshLayout.setRefreshing(false);
                recyclerView.loadMoreComplete(true);
            }
        });
    }

    private void showHeader(CommunityEntity entity) {
        // hasHeader stops a second header from being added on each pull-to-refresh.
        if (communityListener == null || adapter.hasHeader()) {
            return;
        }
        FriendCircleEntity circle = communityListener.buildFriendCircle(this, entity);
        // The built row is used only when its type is TYPE_HEADER; null or any other type adds no
        // header.
        if (circle != null && circle.type == FriendCircleAdapter.TYPE_HEADER) {
            // Inflated against recyclerView for its layout params but not attached; the adapter
            // places it.
            View header = LayoutInflater.from(getActivity()).inflate(communityListener.getHeaderLayoutId(), recyclerView, false);
            communityListener.bindHeaderView(this, entity, header);
            adapter.setHeader(header);
        }
    }

    private static void put(TreeMap<String, Object> params, String key, String value) {
        // Null and empty values are both dropped, so such keys never reach the request.
        if (!TextUtils.isEmpty(value)) params.put(key, value);
    }
}

/*
 * Pages dealers for a city, brand and series from MODEL_DEALERS, ten per request, into a list that
 * DealerAdapter also holds. The tab position chooses the order_type sent. onCreateView builds the
 * list and adapter and loads page 1. Load-more asks for nextPage unless the adapter's footer
 * reports type 2, and reload starts over at page 1. onDestroyView nulls listView, and responses
 * arriving after that are dropped.
 */
package com.selvovel.dbm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.selvovel.HttpError;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.FranchiserInfo;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.dbm.ui.adapter.DealerAdapter;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One tab of the dealer list of a series (CarDealerActivity): the dealers in the city, in the
 * tab's order (0 overall, 1 lowest price, 2 nearest), page by page. A tap opens the dealer's page.
 */
public class CarDealerFragment extends Fragment {

    /**
     * Indexed by tab position; index 0 holds null, so the overall tab sends no order_type, and an
     * out-of-range position sends none either.
     */
    private static final String[] ORDERS = {null, "price", "distance"};

    private String cityId, brandId, seriesId;
    private int position;
    /**
     * The next page to request; it advances only when a page brings rows.
     */
    private int nextPage = 1;
    private int total;
    private LoadMoreRecyclerView listView;
    private DealerAdapter adapter;
    /**
     * DealerAdapter is given this same list, so filling it and calling notifyDataChanged is how
     * rows appear.
     */
    private final ArrayList<FranchiserInfo.DealerInfoList> dealers = new ArrayList<>();

    public static CarDealerFragment newInstance(String cityId, String brandId, String seriesId, int position) {
        CarDealerFragment fragment = new CarDealerFragment();
        Bundle args = new Bundle();
        args.putString("cityid", cityId);
        args.putString("brandid", brandId);
        args.putString("seriesid", seriesId);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            cityId = args.getString("cityid");
            brandId = args.getString("brandid");
            seriesId = args.getString("seriesid");
            position = args.getInt("position");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new LoadMoreRecyclerView(getActivity());
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DealerAdapter(getActivity(), dealers, brandId, seriesId, null);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // A null entry left by an empty first page fails the instanceof check, so tapping
                // it does nothing.
                Object item = adapter.getItem(pos);
                if (item instanceof FranchiserInfo.DealerInfoList
                        && !TextUtils.isEmpty(((FranchiserInfo.DealerInfoList) item).redirect_url)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", ((FranchiserInfo.DealerInfoList) item).redirect_url);
                    startActivity(intent);
                }
            }
        });
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Footer type 2 is treated as the end here and in onData: no request is made, and
                // load-more ends with false, the value an empty page also gives.
                if (adapter.getFooterType(1) == 2) {
                    listView.loadMoreComplete(false);
                } else {
                    load(nextPage);
                }
            }
        });
        // Page 1 is requested each time the view is created, e.g. after returning to this tab once
        // its view was destroyed.
        load(1);
        return listView;
    }

    /**
     * Only stores the id; reload must be called for the list to follow it.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /** Loads the first page again (after a city change). */
    public void reload() {
        // Without a view nothing loads now; the next onCreateView loads page 1 with the new city
        // anyway.
        if (listView != null) {
            load(1);
        }
    }

    private void load(final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        if (!TextUtils.isEmpty(brandId)) params.put("brand_id", brandId);
        if (!TextUtils.isEmpty(seriesId)) params.put("series_id", seriesId);
        if (!TextUtils.isEmpty(cityId)) params.put("current_cityid", cityId);
        // Tab position 2, for example, sends order_type "distance".
        String order = position >= 0 && position < ORDERS.length ? ORDERS[position] : null;
        if (order != null) params.put("order_type", order);
        HttpRequest.post(null, ApiUrls.MODEL_DEALERS, params, new SimpleHttpCallback<FranchiserInfo>() {
            @Override
            protected void onData(int code, FranchiserInfo info, String msg) {
                // The view was destroyed while the request was in flight, so the result is
                // dropped.
                if (listView == null) {
                    return;
                }
                // Page 1 replaces the list, so a reload after a city change does not append to the
                // old city's dealers.
                if (page == 1) {
                    dealers.clear();
                }
                int n = info == null || info.rows == null ? 0 : info.rows.size();
                // f_num is passed to the adapter as the total count; a null response gives 0.
                total = info == null ? 0 : info.f_num;
                adapter.setTotalCount(total);
                if (n > 0) {
                    dealers.addAll(info.rows);
                    // E.g. page 3 with rows sets nextPage to 4; an empty page leaves it unchanged,
                    // so a later load-more asks for the same page again.
                    nextPage = page + 1;
                } else if (page == 1) {
                    // An empty first page leaves one null entry as the list's only row.
                    dealers.add(null);
                }
                adapter.notifyDataChanged();
                // Passes true only when rows arrived and the footer is not type 2.
                listView.loadMoreComplete(n > 0 && adapter.getFooterType(1) != 2);
            }

            @Override
            public void onError(HttpError error, int type) {
                super.onError(error, type);
                if (listView != null) {
                    // Passes true, like a page that brought rows, so a failure does not end
                    // paging.
                    listView.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the view is the signal every callback and reload checks before touching the
        // list.
        listView = null;
    }
}

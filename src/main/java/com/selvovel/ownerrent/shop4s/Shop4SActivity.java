/*
 * Shows one dealer's page: name, address, a map button and the dealer's car series, loaded from
 * SHOP4S_DETAIL and loaded again from the retry listener. afterInjectView reads the intent extras,
 * wraps a SeriesAdapter in a HeaderFooterAdapter and calls loadData. handleData then fills the
 * header, marks the series named by seriesId as expanded and hands the list to the adapter. When
 * SeriesAdapter reports that an expanded row has been laid out, onSeriesExpanded scrolls that row
 * to the top. If the row is still below the screen, needScroll, expandPosition and the scroll
 * listener finish that scroll. onCodeFalse sends some error codes back through handleData, so the
 * list still appears.
 */
package com.selvovel.ownerrent.shop4s;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.selvovel.GsonHelper;
import com.selvovel.HttpError;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.ownerrent.CarDetailLauncher;
import com.selvovel.ownerrent.map.MapNavigator;
import com.selvovel.dbm.R;
import com.selvovel.ui.adapter.HeaderFooterAdapter;
import com.selvovel.ui.adapter.ItemViewHolder;
import com.selvovel.ui.widget.PinnedSectionRecycleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 4s店详情页
 */
public class Shop4SActivity extends BaseActivity implements SeriesAdapter.SeriesListener {

    private String dealerId;
    private String city;
    /**
     * Series to open on arrival; cleared once its first expansion has been scrolled to, so later
     * loads and expansions behave as if none was given.
     */
    private String seriesId;

    private View backButton;
    private TextView nameView;
    private TextView addressView;
    private View mapButton;
    private ViewStub noDataStub;
    private PinnedSectionRecycleView recyclerView;

    private SeriesAdapter seriesAdapter;
    private HeaderFooterAdapter adapterWrapper;
    private ItemViewHolder footerHolder;

    private List<Shop4SOuterEntity.SeriesBean> seriesList;

    private String longitude, latitude, address;
    LinearLayoutManager layoutManager;
    /**
     * Set when the target row lay below the visible range; the next onScrolled finishes the move
     * and clears it.
     */
    private boolean needScroll;

    /**
     * Serves two roles: the index of the series matching seriesId from the last load, and the row
     * that a deferred scroll should bring to the top. Starts at 0.
     */
    private int expandPosition = 0;
    /**
     * Set in onResume and read in onPause to report time spent on the page.
     */
    private long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop4s;
    }

    @Override
    public void afterInjectView(View contentView) {
        Intent intent = getIntent();
        dealerId = intent.getStringExtra("shop4sid");
        seriesId = intent.getStringExtra("seriesid");
        city = intent.getStringExtra("city");

        setStatusBarColor(Color.WHITE);

        backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);

        nameView = (TextView) findViewById(R.id.tvName);
        addressView = (TextView) findViewById(R.id.tvAddress);

        noDataStub = (ViewStub) findViewById(R.id.viewSub);

        mapButton = findViewById(R.id.tvToMap);
        mapButton.setOnClickListener(this);

        recyclerView = (PinnedSectionRecycleView) findViewById(R.id.recyclerView);

        // seriesList is still null here; the adapter gets its rows later through setItems in
        // handleData.
        seriesAdapter = new SeriesAdapter(getContext(), seriesList, dealerId, city);
        seriesAdapter.setListener(this);

        // Inflated once, then added or removed on each load depending on whether any series came
        // back.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_footer_shop4s, recyclerView, false);
        footerHolder = new ItemViewHolder(footerView);

        adapterWrapper = new HeaderFooterAdapter(seriesAdapter);

        recyclerView.setAdapter(adapterWrapper);
        layoutManager = recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // finish a pending scroll once the target row has been laid out
                if (needScroll) {
                    // Cleared first, so the scrollBy below, which fires onScrolled again, does not
                    // repeat the move.
                    needScroll = false;
                    // Children are indexed from the first visible row. Example: expandPosition 7
                    // with first visible row 4 gives child 3, and scrolling by its top moves row 7
                    // to the top edge.
                    int dexPosition = expandPosition - layoutManager.findFirstVisibleItemPosition();
                    // If the row is not among the laid-out children, the pending move is dropped.
                    if (dexPosition >= 0 && dexPosition < recyclerView.getChildCount()) {
                        View child = recyclerView.getChildAt(dexPosition);
                        int top = child.getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });

        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadData();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btnBack) {
            finish();
        } else if (viewId == R.id.tvToMap) {
            StatisManager.getInstance().trackClickWithContext(this, "navigate", "dealerid"
                    , dealerId, "page", "2");
            MapNavigator.getInstance().showMapPicker("示例租车", getContext(), longitude, latitude, address);
        }
    }

    @Override
    public void onSeriesClick(Shop4SOuterEntity.SeriesBean item, int position) {
        if (!TextUtils.equals("1", item.is_expand)) {
            StatisManager.getInstance().trackClick(this, "series_shop", "dealerid", dealerId, "seriesid", item.series_id);
        }
    }


    @Override
    public void onInnerModeClick(Shop4SInnerModeEntity item, int position) {
        // rank is 1-based: the first model in the inner list, at position 0, sends "1".
        StatisManager.getInstance().trackClick(this, "car_shop", "dealerid"
                , dealerId, "seriesid", item.series_id, "modeid", item.mode_id, "rank", String.valueOf(position+1));
        CarDetailLauncher.openCarDetailInCity(getContext(), item.mode_id,dealerId,city);
    }

    @Override
    public void onSeriesExpanded(int position) {
        // The first expansion after arriving with a seriesId scrolls to the index found in
        // handleData and clears seriesId; every later one uses the position SeriesAdapter passes.
        if (!TextUtils.isEmpty(seriesId)) {
            seriesId = "";
            scrollToPosition(expandPosition);
        } else {
            scrollToPosition(position);
        }
    }

    /**
     * Brings a series row to the top in one of three ways, chosen by comparing it with the visible
     * range; series indices are used directly as layout positions.
     */
    private void scrollToPosition(int position) {
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        if (position <= start) {
            // At or above the first visible row: scrollToPosition brings it into view.
            recyclerView.scrollToPosition(position);
        } else if (position <= end) {
            // Visible row: scroll by the child's top. Example: first visible 2 and position 4 give
            // child index 2; a top of 300 scrolls 300 px, so row 4 sits at the top.
            View child = recyclerView.getChildAt(position - start);
            int top = child.getTop();
            recyclerView.scrollBy(0, top);
        } else {
            // Below the screen: scrollToPosition only brings the row into view, so the row is
            // remembered and the scroll listener aligns it on the next onScrolled.
            expandPosition = position;
            needScroll = true;
            recyclerView.scrollToPosition(position);
        }
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        // series_id is sent only while seriesId is set, so a retry after the first expansion loads
        // without it.
        if (!TextUtils.isEmpty(seriesId)) {
            map.put("series_id", seriesId);
        }
        map.put("dealer_id", dealerId);
        map.put("city_id", city);
        map.put("type", "1");

        HttpRequest.post(this, ApiUrls.SHOP4S_DETAIL, map, new SimpleHttpCallback<Shop4SOuterEntity>() {
            @Override
            protected void onData(int code, Shop4SOuterEntity data, String msg) throws Exception {
                handleData(code, data, msg);
            }

            // Shared by onData and by the error codes in onCodeFalse that still carry a body; code
            // is passed through, and only code 0 starts the first-open phase.
            protected void handleData(int code, Shop4SOuterEntity data, String msg) {
                if (data != null) {
                    longitude = data.longitude;
                    latitude = data.latitude;
                    address = data.address;
                    mapButton.setVisibility(View.VISIBLE);

                    nameView.setText(data.dealer_name);
                    addressView.setText(data.address);

                    seriesList = data.list;
                    // Every series is reset to "1" or "0" by matching series_id. If none matches,
                    // all are collapsed and expandPosition keeps its old value (0 on the first
                    // load); with several matches, each is marked "1" and expandPosition ends on
                    // the last one.
                    if (!TextUtils.isEmpty(seriesId) && seriesList != null) {
                        Shop4SOuterEntity.SeriesBean seriesBean;
                        for (int i = 0; i < seriesList.size(); i++) {
                            seriesBean = seriesList.get(i);
                            if (seriesBean != null) {
                                if (TextUtils.equals(seriesId, seriesBean.series_id)) {
                                    seriesBean.is_expand = "1";
                                    expandPosition = i;
                                } else {
                                    seriesBean.is_expand = "0";
                                }
                            }
                        }
                    }
                    if (code == 0) {
                        // Code 0 makes expanded rows fetch their own models as they bind; the
                        // error-code paths skip this.
                        seriesAdapter.setFirstOpen(true);
                    }
                    seriesAdapter.setItems(seriesList);
                    // An empty or null list removes the footer and empties the adapter.
                    if (ObjectUtils.getSize(seriesList) > 0) {
                        adapterWrapper.addFooter(footerHolder);
                    } else {
                        adapterWrapper.removeFooter(footerHolder);
                        seriesAdapter.clear();
                    }
                    if (!TextUtils.isEmpty(seriesId)) {
                        // A first jump to the requested series; onSeriesExpanded aligns it once
                        // its models are laid out.
                        recyclerView.scrollToPosition(expandPosition);
                    }
                } else {
                    adapterWrapper.removeFooter(footerHolder);
                    seriesAdapter.clear();
                }
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String response, String data) {
                super.onCodeFalse(error, code, response, data);
                if (code == 16210) {
                    // This code shows the response string in a no-data view in place of the list.
                    View view = View.inflate(Shop4SActivity.this.getContext(), R.layout.include_nodata, null);
                    TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
                    tvEmpty.setText(response);
                    setNoData(view);
                    showNoData();
                } else if (code == 21001) {
                    try {
                        // The list comes from the "data" object inside the data string; Gson
                        // parses it and handleData uses it, so the page still fills in.
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject dataJson = jsonObject.optJSONObject("data");
                        Shop4SOuterEntity entity = GsonHelper.getInstance().fromJson(dataJson.toString(), Shop4SOuterEntity.class);
                        handleData(code, entity, response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A ViewStub leaves its parent once inflated, so this message view is inflated
                    // at most once per activity.
                    if (noDataStub.getParent() != null) {
                        View view = noDataStub.inflate();
                        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
                        tvEmpty.setText(response);
                    }
                } else if (code == 21002) {
                    // Same parse and handleData as above, but without the no-data message.
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject dataJson = jsonObject.optJSONObject("data");
                        Shop4SOuterEntity entity = GsonHelper.getInstance().fromJson(dataJson.toString(), Shop4SOuterEntity.class);
                        handleData(code, entity, response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisManager.getInstance().trackPageViewWithContext(this, "shop_page", "dealerid", dealerId);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Time on the page in whole seconds, truncated: 95,400 ms since onResume reports "95".
        StatisManager.getInstance().trackQuitPage(this, "shop_page_quit", "dealerid",
                dealerId, "time", String.valueOf((System.currentTimeMillis() - startTime) / 1000L));
    }

    @Override
    public String getPageId() {
        return "xczz_20";
    }
}

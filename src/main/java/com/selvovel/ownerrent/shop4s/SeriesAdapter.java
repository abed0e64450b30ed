/*
 * Binds each car series of a dealer as a row whose toggle opens a nested list of that series'
 * models, fetched per series from the server. A tap on a collapsed row runs loadInnerModes; its
 * response either draws the models in place or stores them in innerModes, leaves only that series
 * expanded and rebinds all rows, so that convert calls showInnerModes. isFirstOpen chooses between
 * those two paths, and expandPending limits onSeriesExpanded to one report per expansion. The
 * SeriesListener given to setListener receives series taps, model taps and finished expansions.
 */
package com.selvovel.ownerrent.shop4s;

import android.content.Context;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.dbm.R;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeriesAdapter extends BaseRecyclerAdapter<Shop4SOuterEntity.SeriesBean> {

    /**
     * True during the page's initial load, when expanded rows fetch their own models while
     * binding; the first tap on a collapsed toggle clears it until setFirstOpen sets it again.
     */
    private boolean isFirstOpen = false;
    /**
     * Set when a load or a tap expands a series, so that only the show after it reports the
     * expansion, not a later rebind of the same row.
     */
    private boolean expandPending = false;
    /**
     * Models from the latest tap-driven load; once isFirstOpen is false every expanded row draws
     * this one list, which works because that same load collapses all other series.
     */
    List<Shop4SInnerModeEntity> innerModes;
    /**
     * Holds the page-level SeriesListener, not an adapter; showInnerModes shadows it with a local
     * variable, which is why SeriesAdapter.this is used there.
     */
    SeriesListener innerAdapter;
    /**
     * One view pool shared by every row's inner list, so model rows from one series can be reused
     * under another.
     */
    RecyclerView.RecycledViewPool innerPool = new RecyclerView.RecycledViewPool();
    private String dealerId;
    private String cityId;

    public SeriesAdapter(Context context, List<Shop4SOuterEntity.SeriesBean> items, String dealerId, String cityId) {
        super(context, items);
        this.dealerId = dealerId;
        this.cityId = cityId;
    }

    /**
     * Sets both flags together: true makes expanded rows load on bind and lets the next layout
     * after that report onSeriesExpanded.
     */
    public void setFirstOpen(boolean firstOpen) {
        isFirstOpen = firstOpen;
        expandPending = firstOpen;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_outer_shop4s;
    }

    @Override
    public void convert(ViewHolder holder, final Shop4SOuterEntity.SeriesBean item, final int position) {
        LogUtils2.logDebug("Shop4SOuterAdapter", "onSetView()-outerPos:" + position + ";isFIrstOpen:" + isFirstOpen);
        ImageView ivIcon = (ImageView) holder.findView(R.id.ivIcon);
        TextView tvCarName = (TextView) holder.findView(R.id.tvCarName);
        TextView tvGuidePrice = (TextView) holder.findView(R.id.tvGuidePrice);
        TextView tvStartPay = (TextView) holder.findView(R.id.tvStartPay);
        TextView tvMonthPay = (TextView) holder.findView(R.id.tvMonthPay);
        final TextView tvToggle = (TextView) holder.findView(R.id.tvToggle);
        final View containerInner = holder.findView(R.id.containerInner);
        final RecyclerView recyclerViewInner = (RecyclerView) holder.findView(R.id.recyclerInner);
        ImageLoader.getInstance().loadImageWithFormat(context, ivIcon, item.pic_url,
                DecodeFormat.PREFER_ARGB_8888);
        tvCarName.setText(item.series_name);
        tvGuidePrice.setText(item.price);
        tvStartPay.setText(item.dp_price);
        tvMonthPay.setText(item.month_price);

        // item.count is the toggle's label; showInnerModes rewrites it with the fetched model
        // count, so a collapsed row keeps that text.
        tvToggle.setText(item.count);

        tvToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing when ObjectUtils.getSize reports no items.
                if (ObjectUtils.getSize(items) > 0) {
                    // Tapping an expanded series only collapses it and rebinds; its models are
                    // fetched again on the next expand.
                    if (TextUtils.equals("1", item.is_expand)) {
                        item.is_expand = "0";
                        notifyDataSetChanged();
                    } else {
                        // Clearing the flag before loading sends the response down the
                        // store-and-rebind path in handleInnerModes.
                        isFirstOpen = false;
                        loadInnerModes(item, position, tvToggle, containerInner, recyclerViewInner);
                    }
                    // The listener runs right after the toggle action and before any response, so
                    // it sees is_expand as at tap time: already "0" for a collapse, unchanged for
                    // an expand.
                    if (innerAdapter != null) {
                        innerAdapter.onSeriesClick(item, position);
                    }
                }
            }
        });

        recyclerViewInner.setNestedScrollingEnabled(false);
        recyclerViewInner.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewInner.setRecycledViewPool(innerPool);
        // The tag records which series the row is bound to now; a first-open response that arrives
        // after the holder was rebound to another series sees a different tag and draws nothing.
        recyclerViewInner.setTag(item);

        // A null item, or any is_expand other than "1", draws the collapsed state.
        if (item != null && TextUtils.equals("1", item.is_expand)) {
            // In the first-open phase each bind of an expanded row sends a new request; after it,
            // the row draws innerModes without one.
            if (isFirstOpen) {
                loadInnerModes(item, position, tvToggle, containerInner, recyclerViewInner);
            } else {
                showInnerModes(item, innerModes, position, tvToggle, containerInner, recyclerViewInner);
            }
        } else {
            tvToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, VectorDrawableCompat.create(context.getResources(),
                    R.drawable.ic_arrow_down_2, context.getTheme()), null);
            containerInner.setVisibility(View.GONE);
            if (recyclerViewInner.getChildCount() > 0) {
                recyclerViewInner.removeAllViews();
            }
        }
    }

    private void loadInnerModes(final Shop4SOuterEntity.SeriesBean item, final int position, final TextView tvToggle
            , final View containerInner, final RecyclerView recyclerViewInner) {
        // Same endpoint as the page load, but with type "2" instead of "1" and the series id
        // added.
        Map<String, Object> map = new HashMap<>();
        map.put("dealer_id", dealerId);
        map.put("type", "2");
        map.put("city_id", cityId);
        map.put("series_id", item.series_id);
        HttpRequest.post(null, ApiUrls.SHOP4S_DETAIL, map, new SimpleHttpCallback<List<Shop4SInnerModeEntity>>() {
            @Override
            protected void onData(int code, List<Shop4SInnerModeEntity> data, String msg) throws Exception {
                handleInnerModes(code, data, msg);
            }

            protected void handleInnerModes(int code, List<Shop4SInnerModeEntity> list, String msg) throws Exception {
                LogUtils2.logDebug("Shop4SOuterAdapter", "httpForInnerData()-outerPos:" + position + ";isFIrstOpen:" + isFirstOpen);
                if (isFirstOpen) {
                    if (recyclerViewInner.getTag() == item) {
                        showInnerModes(item, list, position, tvToggle, containerInner, recyclerViewInner);
                    }
                } else {
                    // keep only this series expanded, then rebind
                    innerModes = list;
                    // Example: rows 0 to 4 with row 3 open and a tap on row 1 mark row 1 "1", the
                    // loop resets row 3 to "0", and the rebind draws row 1 from innerModes and row
                    // 3 collapsed.
                    item.is_expand = "1";
                    expandPending = true;
                    for (int i = 0; i < items.size(); i++) {
                        if (i != position) {
                            Shop4SOuterEntity.SeriesBean outerBean = items.get(i);
                            if (TextUtils.equals("1", outerBean.is_expand)) {
                                outerBean.is_expand = "0";
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    private void showInnerModes(final Shop4SOuterEntity.SeriesBean item, List<Shop4SInnerModeEntity> list, final int position, TextView tvToggle,
                                final View containerInner, final RecyclerView recyclerViewInner) {
        InnerModeAdapter innerAdapter;
        // Reuses the row's inner adapter and only swaps its items; the cast assumes an
        // InnerModeAdapter, since this method is the only one here that sets an adapter.
        RecyclerView.Adapter adapter = recyclerViewInner.getAdapter();
        if (adapter == null) {
            innerAdapter = new InnerModeAdapter(context, list);
            recyclerViewInner.setAdapter(innerAdapter);
        } else {
            innerAdapter = (InnerModeAdapter) adapter;
            innerAdapter.setItems(list);
        }
        final InnerModeAdapter finalAdapter = innerAdapter;
        // Set again on every show; it reads the adapter's items at click time and ignores an index
        // beyond them.
        innerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position here is the model's index in the inner list, and that index is what
                // onInnerModeClick receives.
                if (SeriesAdapter.this.innerAdapter != null) {
                    List<Shop4SInnerModeEntity> items = finalAdapter.getItems();
                    if (items != null && position < items.size()) {
                        Shop4SInnerModeEntity item = items.get(position);
                        SeriesAdapter.this.innerAdapter.onInnerModeClick(item, position);
                    }
                }
            }
        });
        tvToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, VectorDrawableCompat.create(context.getResources(),
                R.drawable.ic_arrow_up_2, context.getTheme()), null);

        // An empty or null list leaves the toggle text and item.count unchanged; with 3 models, a
        // count string built from 3 goes into both.
        if (ObjectUtils.getSize(list) > 0) {
            String count = String.format("%d款车型", list.size());
            tvToggle.setText(count);
            item.count = count;
        }
        containerInner.setVisibility(View.VISIBLE);
        recyclerViewInner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on the first callback, and expandPending lets only the
                // first show after an expansion call onSeriesExpanded, after the inner list has its
                // laid-out height.
                recyclerViewInner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LogUtils2.logDebug("Shop4SOuterAdapter", position + "-childcount:" + recyclerViewInner.getChildCount() +
                        ";height:" + recyclerViewInner.getHeight());

                // Without a listener, expandPending stays true until a later show that has one.
                if (SeriesAdapter.this.innerAdapter != null && expandPending) {
                    expandPending = false;
                    SeriesAdapter.this.innerAdapter.onSeriesExpanded(position);
                }
            }
        });
    }

    public void setListener(SeriesListener adapter) {
        this.innerAdapter = adapter;
    }

    /**
     * onSeriesClick fires on every toggle tap, onInnerModeClick on a model row, and
     * onSeriesExpanded once a newly expanded row has been laid out.
     */
    public interface SeriesListener {
        void onSeriesClick(Shop4SOuterEntity.SeriesBean item, int position);

        void onInnerModeClick(Shop4SInnerModeEntity item, int position);

        void onSeriesExpanded(int position);
    }
}

/*
 * Shows a car parameter table in one of three modes: a single model, a comparison of several
 * models, or a series with one tab per model year. afterInjectView picks the mode from the
 * "modelid" and "seriesid" intent extras. For a series, the year list is loaded first, and each
 * selected year tab requests its models. Every model response passes through requestModelInfo into
 * fillParams, which filters the rows by the label on rightButton and hands header and item rows to
 * ParamAdapter. The latest entity is kept as panelView's tag so the filter popup can re-filter it.
 * classIndexMap, rebuilt on each fill, lets the category popup scroll to a category header.
 */
package com.selvovel.dbm.ui.activity;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.common.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.JsonHelper;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleCacheCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.brand.ModelInfoEntity;
import com.selvovel.dbm.model.entity.response.brand.YearModelEntity;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.adapter.FilterListAdapter;
import com.selvovel.dbm.ui.adapter.ParamAdapter;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.ui.view.excelpanel.ExcelPanel;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.PopupUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 参数配置界面
 */
@NBSInstrumented
public class CompareDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, TraceFieldInterface {
    //显示全部按钮
    XinButton rightButton;
    //返回按钮
    Button backButton;
    //年代款的tab
    TabLayout tabLayout;
    /**
     * Its height is used as the top margin that places the no-data view below the title bar.
     */
    View topLayout;
    //标题
    TextView titleText;
    /**
     * Opens the category popup; it is made invisible whenever the filtered table has no rows.
     */
    View filterView;
    //参数列表
    ExcelPanel panelView;
    //横线
    View lineView;

    /**
     * Receives the row types and row data built by fillParams, and the source set at the end of
     * afterInjectView.
     */
    private ParamAdapter adapter;
    //3种来源分别对应车系页、车型页、对比页的参数配置
    private int sourceType;
    /**
     * Sent only as a request parameter for the year list and as a statistics field.
     */
    private String seriesId;
    /**
     * A JSON array string that is parsed only to count ids; the server receives the raw text
     * unchanged as the "model" parameter.
     */
    private String modelId;
    private ArrayList<YearModelEntity> yearList;
    // Incremented per model request so only the latest response is bound.
    private int modelRequestSeq;

    /**
     * Binds the views and routes back, filter and right-button clicks to onClick, which tells them
     * apart by view id.
     */
    @Override
    public void injectView(View root) {
        titleText = (TextView) root.findViewById(R.id.tv_title);
        rightButton = (XinButton) root.findViewById(R.id.btn_right);
        backButton = (Button) root.findViewById(R.id.btn_back);
        tabLayout = (TabLayout) root.findViewById(R.id.tabLayout);
        lineView = root.findViewById(R.id.view_line);
        topLayout = root.findViewById(R.id.top_layout);
        filterView = root.findViewById(R.id.vFilter);
        panelView = (ExcelPanel) root.findViewById(R.id.lv_carmodel);
        backButton.setOnClickListener(this);
        filterView.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comparedetail;
    }

    /**
     * Decides the mode from the extras; when both are present, "modelid" wins and the series id is
     * never requested.
     */
    @Override
    public void afterInjectView(View root) {
        seriesId = getIntent().getStringExtra("seriesid");
        modelId = getIntent().getStringExtra("modelid");

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("显示全部");
        rightButton.setCompoundDrawablePadding((int) (Dimens.density * 3));
        rightButton.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.c1));
        // Relative compound drawables need API 17 or later; older devices show the button without
        // an arrow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            rightButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_black, 0);
        }

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setOnTabSelectedListener(this);
        adapter = new ParamAdapter(this);
        panelView.setAdapter(adapter);
        lineView.setVisibility(View.GONE);//隐藏分割线

        //参数配置来源判断
        if (modelId != null) {
            try {
                // A one-element array is a single model; any other length, including an empty
                // array, takes the comparison branch with sourceType 3.
                JSONArray array = NBSJSONArrayInstrumentation.init(modelId);
                if (array.length() == 1) {//单车
                    sourceType = 2;
                    titleText.setText("参数配置");
                    tabLayout.setVisibility(View.GONE);
                    panelView.setSingle(true);
                    // Type 1 selects the MODEL_PARAMS endpoint; only type 3 selects MODEL_COMPARE.
                    requestModelInfo(modelId, 1);
                } else {//车型对比
                    sourceType = 3;
                    titleText.setText("车型对比");
                    tabLayout.setVisibility(View.GONE);
                    requestModelInfo(modelId, 3);
                }
            } catch (JSONException e) {
                // Malformed JSON shows the no-data view and leaves sourceType at 0, which is still
                // passed to the adapter below.
                showNoData();
                LogUtils.error("CompareDetailActivity", e);
            }
        } else if (seriesId != null) {//车系
            sourceType = 1;
            titleText.setText("参数配置");
            tabLayout.setVisibility(View.VISIBLE);
            //请求车系的年代款
            requestSeriesYears(seriesId);
        }
        // Runs for every mode, and also runs with sourceType 0 when neither extra is present.
        adapter.setSource(seriesId, modelId, sourceType);
    }

    /**
     * 请求车系的年代款
     *
     * @param seriesId
     */
    private void requestSeriesYears(String seriesId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("series_id", seriesId);
        HttpRequest.post(this, ApiUrls.SERIES_YEAR_INFO, params,
                new SimpleCacheCallback(YearModelEntity.YearInfoEntity.class) {
                    @Override
                    protected void onData(int status, Object data, String msg) throws Exception {
                        bindYearInfo(status, (YearModelEntity.YearInfoEntity) data, msg);
                    }

                    // A null entity changes nothing on screen; an empty year list hides the tabs
                    // and shows the no-data view.
                    protected void bindYearInfo(int status, final YearModelEntity.YearInfoEntity yearInfoEntity, String msg) throws Exception {
                        //有配置
                        if (yearInfoEntity != null) {
                            if (ListUtils.size(yearInfoEntity.yearInfo) > 0) {
                                tabLayout.setVisibility(View.VISIBLE);
                                yearList = yearInfoEntity.yearInfo;
                                // The adapter only supplies tab count and titles; no pages are
                                // ever created, so isViewFromObject is never expected to match.
                                tabLayout.setTabsFromPagerAdapter(new PagerAdapter() {
                                    @Override
                                    public int getCount() {
                                        return yearInfoEntity.yearInfo.size();
                                    }

                                    @Override
                                    public boolean isViewFromObject(View view, Object o) {
                                        return false;
                                    }

                                    @Override
                                    public CharSequence getPageTitle(int position) {
                                        return yearInfoEntity.yearInfo.get(position).year;
                                    }
                                });
                                // The size check above guarantees at least one tab, so getTabAt(0)
                                // is not null here.
                                tabLayout.getTabAt(0).select();
                            } else { //无配置
                                tabLayout.setVisibility(View.GONE);
                                showNoData();
                            }
                        }
                    }
                });
    }

    /**
     * 请求车型的参数信息
     *
     * @param modelId 不需要转化成json的modelid
     */
    private void requestModelInfo(String modelId, int type) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("model", modelId);
        // Each call claims a new sequence number. Example: year tabs A then B are tapped quickly,
        // giving seq 1 and 2; if response 1 arrives after response 2, 1 != 2 and it is dropped, so
        // the table always shows the latest request.
        final int seq = ++modelRequestSeq;
        HttpRequest.post(this, type == 3 ? ApiUrls.MODEL_COMPARE : ApiUrls.MODEL_PARAMS, params, new SimpleCacheCallback(ModelInfoEntity.class) {
            @Override
            protected void onData(int status, Object data, String msg) throws Exception {
                bind(status, (ModelInfoEntity) data, msg);
            }

            protected void bind(int status, ModelInfoEntity modelInfoEntity, String msg) throws Exception {
                // Only the stale-response check runs before binding, so a null entity from the
                // latest request is still stored as the tag.
                if (seq != modelRequestSeq) {
                    return;
                }
                // The tag is the single copy of the loaded data that the filter clicks and the
                // filter popup read back.
                panelView.setTag(modelInfoEntity);
                // New data always starts unfiltered, because fillParams reads this label as the
                // active filter.
                rightButton.setText("显示全部");
                fillParams(modelInfoEntity);
            }
        });
    }

    /**
     * Insertion order is kept (accessOrder false), so keySet lists categories in table order. Each
     * value is the row index of that category's header within the adapter data.
     */
    private LinkedHashMap<String, Integer> classIndexMap = new LinkedHashMap<>(20, 0.75f, false);

    /**
     * Flattens categories into one list: a header row followed by the category's surviving items,
     * with parallel item types.
     */
    private void fillParams(ModelInfoEntity infoEntity) {
        String filterLabel = rightButton.getText().toString();
        // On incomplete data the method returns early, leaving the previous table and
        // classIndexMap untouched.
        if (infoEntity == null || infoEntity.modelInfo == null || infoEntity.params == null) {
            return;
        }
        classIndexMap.clear();
        ArrayList<Integer> itemTypes = new ArrayList<>();
        ArrayList<Object> datas = new ArrayList<>();
        for (int i = 0; i < infoEntity.params.size(); i++) {
            ModelInfoEntity.ModelParamsListEntity paramsListEntity = infoEntity.params.get(i);
            if (paramsListEntity != null && paramsListEntity.classInfo != null && paramsListEntity.items != null) {
                ArrayList<Object> temps = new ArrayList<>();
                for (int j = 0; j < paramsListEntity.items.size(); j++) {
                    // Matching is by exact text, so the " 隐藏相同项" label with its leading space must
                    // equal the popup option text; an unrecognised label keeps no items and leads
                    // to the no-data view.
                    if ("显示全部".equals(filterLabel)) {
                        temps.add(paramsListEntity.items.get(j));
                    } else if ("官方配置".equals(filterLabel)) {
                        // Only items whose official flag is exactly "1" are kept; a missing flag
                        // drops the item.
                        if ("1".equals(paramsListEntity.items.get(j).official)) {
                            temps.add(paramsListEntity.items.get(j));
                        }
                    } else if (" 隐藏相同项".equals(filterLabel)) {
                        // Items whose same flag is not "1", null included, are kept.
                        if (!"1".equals(paramsListEntity.items.get(j).same)) {
                            temps.add(paramsListEntity.items.get(j));
                        }
                    }
                }
                // Categories left empty by the filter get no header and no classIndexMap entry, so
                // the category popup cannot offer them.
                if (temps.size() > 0) {
                    // Example: category A keeps 3 items, so its header is at index 0 and its items
                    // at 1 to 3; category B's header then lands at 4. A repeated category name
                    // keeps only the later index.
                    classIndexMap.put(paramsListEntity.classInfo.name, datas.size());
                    itemTypes.add(0);
                    datas.add(paramsListEntity.classInfo);
                    datas.addAll(temps);
                    for (int k = 0; k < temps.size(); k++) {
                        // Items are typed 1, 2, 3 and so on by their position within the category;
                        // 0 is reserved for headers.
                        itemTypes.add(k + 1);
                    }
                }
            }
        }

        if (datas.size() == 0) {
            //没数据在加无数据
            showNoData();
            // The top margin is set to the title bar height, plus the tab bar height when tabs are
            // visible, so the no-data view sits below them.
            View view = findViewById(R.id.llNoData);
            if (view != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                if (tabLayout.getVisibility() == View.VISIBLE) {
                    layoutParams.topMargin = topLayout.getHeight() + tabLayout.getHeight();
                } else {
                    layoutParams.topMargin = topLayout.getHeight();
                }
            }
            // INVISIBLE rather than GONE keeps its layout space while hiding the category entry.
            filterView.setVisibility(View.INVISIBLE);
        } else {
            showContent(true);
            filterView.setVisibility(View.VISIBLE);
        }
        // The adapter is updated even when the lists are empty, so the previous rows are cleared.
        adapter.setItemTypes(itemTypes);
        adapter.setData(infoEntity.modelInfo, datas);
    }

    @Override
    public void onClick(View v) {
        // Paired with onClickEventExit at the end of the method, which every branch reaches.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int vId = v.getId();
        if (vId == R.id.btn_back) {//返回
            onBackPressed();
        } else if (vId == R.id.tvAll || vId == R.id.tvFer || vId == R.id.tvSame) {
            Object tag = rightButton.getTag();
            if (tag != null && (tag instanceof PopupWindow)) {
                ((PopupWindow) tag).dismiss();
            }
            String filterLabel = ((TextView) v).getText().toString();
            rightButton.setText(filterLabel);
            fillParams((ModelInfoEntity) panelView.getTag());
            StatisticsTracker.getInstance().track("statistic/newcar_mode_par_filter",
                    "series_id", seriesId, "mode_id", modelId,
                    "text", filterLabel, "source", String.valueOf(sourceType));
        } else if (vId == R.id.llRoot) {
            // A tap on the popup background outside the options only closes the popup.
            Object tag = rightButton.getTag();
            if (tag != null && (tag instanceof PopupWindow)) {
                ((PopupWindow) tag).dismiss();
            }
        } else if (vId == R.id.btn_right) {//筛选弹窗
            // The filter popup opens only after model data with model info has been stored as the
            // tag.
            ModelInfoEntity modelInfoEntity = (ModelInfoEntity) panelView.getTag();
            if (modelInfoEntity != null && modelInfoEntity.modelInfo != null) {
                final View root = View.inflate(getContext(), R.layout.popu_dowm_three, null);
                //显示弹窗
                PopupWindow popupWindow = PopupUtils.showAsDropDown(rightButton, root, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, (int) (-Dimens.density * 55), (int) (-Dimens.density * 25), -1);
                // Stored so that option and background clicks can dismiss this popup later.
                rightButton.setTag(popupWindow);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    rightButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropup_black, 0);
                }
                // Closing the popup, by any route, restores the down arrow set when it opened.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            rightButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_black, 0);
                        }
                    }
                });
                TextView tvAll = (TextView) root.findViewById(R.id.tvAll);
                TextView tvFer = (TextView) root.findViewById(R.id.tvFer);
                TextView tvSame = (TextView) root.findViewById(R.id.tvSame);
                View llRoot = root.findViewById(R.id.llRoot);
                tvAll.setText("显示全部");
                tvFer.setText("官方配置");
                tvSame.setText(" 隐藏相同项");
                // Highlights the option that matches the current filter label.
                if ("显示全部".equals(rightButton.getText())) {
                    tvAll.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.c1));
                } else if ("官方配置".equals(rightButton.getText())) {
                    tvFer.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.c1));
                } else if (" 隐藏相同项".equals(rightButton.getText())) {
                    tvSame.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.c1));
                }

                // Hiding identical items needs more than one model, so the option is removed when
                // only one model is shown.
                if (modelInfoEntity.modelInfo.size() == 1) {
                    tvSame.setVisibility(View.GONE);
                } else {
                    tvSame.setVisibility(View.VISIBLE);
                }
                // The options and background route back into this same onClick by their ids.
                tvAll.setOnClickListener(this);
                tvFer.setOnClickListener(this);
                tvSame.setOnClickListener(this);
                llRoot.setOnClickListener(this);
            }
        } else if (vId == R.id.vFilter) {//分类
            StatisticsTracker.getInstance().track("statistic/newcar_mode_par_click",
                    "series_id", seriesId, "mode_id", modelId,
                    "operation", "classify", "source", String.valueOf(sourceType));
            final View root = View.inflate(getContext(), R.layout.popu_recycleview, null);
            RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv);
            recyclerView.setBackgroundResource(R.drawable.bg_fenliezhankai);
            // Categories come from classIndexMap in table order, so they reflect the current
            // filter; one category gets a single column, any other count gets two.
            final ArrayList<String> strings = new ArrayList<>(classIndexMap.keySet());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), strings.size() == 1 ? 1 : 2));
            int left = (int) (Dimens.density * 27);
            int right = (int) (Dimens.density * 93);
            int bottom = (int) (Dimens.density * 35);
            // int left, int top, int right, int bottom
            root.setPadding(left, Dimens.screenHeight / 3, right, bottom);
            final FilterListAdapter filterListAdapter = new FilterListAdapter(getContext(), strings);
            // The padding variables are reused here for the item chip's padding and margin
            // rectangles.
            int top = (int) (Dimens.density * 5);
            right = (int) (Dimens.density * 8);
            bottom = (int) (Dimens.density * 5);
            left = (int) (Dimens.density * 5);
            filterListAdapter.setEllipsize(TextUtils.TruncateAt.END);
            filterListAdapter.setItemStyle(13, android.support.v4.content.ContextCompat.getColor(this, R.color.c1),
                    R.drawable.rect_edge_1000_small, 1, new Rect(right, top, right, bottom),
                    new Rect(left, top, left, top));
            recyclerView.setAdapter(filterListAdapter);
            // The popup covers the whole screen and is anchored at the bottom.
            final PopupWindow popup = PopupUtils.showAtLocation(root,
                    Dimens.screen.width(), Dimens.screen.height(),
                    Gravity.BOTTOM, 0, 0, -1, 0);
            filterListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    // The position maps to a name, then to its header row index, and the panel
                    // scrolls to that row.
                    String className = strings.get(position);
                    Integer headerRow = classIndexMap.get(className);
                    panelView.scrollListTo(headerRow, 0);
                    StatisticsTracker.getInstance().track("statistic/newcar_mode_par_classify",
                            "series_id", seriesId, "mode_id", modelId,
                            "text", className, "source", String.valueOf(sourceType));
                    popup.dismiss();
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
            // Taps on the padded area around the list close the popup.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    popup.dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Bounds-checks against the loaded year list, then sends that year's model list as JSON
     * through the single-model endpoint (type 1).
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (yearList != null && yearList.size() > position) {
            YearModelEntity yearModelEntity = yearList.get(position);
            requestModelInfo(JsonHelper.getInstance().toJson(yearModelEntity.list), 1);
            StatisticsTracker.getInstance().track("statistic/newcar_series_par_year",
                    "series_id", seriesId, "text", yearModelEntity.year);
        }
    }

    /**
     * Nothing to release when a tab loses selection; the next selection issues its own request.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current year does not reload it.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Each lifecycle override here reports to the tracing library around the normal super call.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    /**
     * Start and stop are reported before the super calls so the monitor sees the activity's
     * visible period.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}

/*
 * Shows a scrollable car list for either new cars (argument "newused" equal to 1) or used cars,
 * with a banner, a search box, a city label and a four-tab sort bar. A presenter chosen by that
 * car type builds the list adapter and receives every filter change. Filter state lives in one
 * FindcarConditionEntity: the sort popup, the price popup, hot-word and brand inputs and activity
 * results edit it, then hand it back with presenter.setCondition. Results arrive through
 * showFindcarEntity or onFindcarResult, which fill the adapter, toggle the list, banner and count
 * bubble, and send exposure and search statistics. Parameters given to applyExternalParams before
 * initView has run are parked in pending fields and applied at the end of initView.
 */
package com.selvovel.ownerrent.findcar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvovel.AppConfig;
import com.selvovel.HttpError;
import com.selvovel.ModuleManager;
import com.selvovel.StatusViewController;
import com.selvovel.baserent.ActivityLauncher;
import com.selvovel.baserent.BaseFragment;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.TrackingKeys;
import com.selvovel.baserent.brand.BrandEntity;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.TextRoundBothView;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.dbm.utils.PageUtils;
import com.selvovel.ownerrent.TimeReportHelper;
import com.selvovel.ownerrent.common.SearchStatisBean;
import com.selvovel.ownerrent.findcar.entity.FindcarConditionEntity;
import com.selvovel.ownerrent.findcar.entity.FindcarEntity;
import com.selvovel.ownerrent.findcar.entity.FindcarFilterEntity;
import com.selvovel.ownerrent.findcar.entity.NameValueEntity;
import com.selvovel.ownerrent.findcar.entity.NameValuePair;
import com.selvovel.ownerrent.findcar.filter.FilterPresenter;
import com.selvovel.ownerrent.findcar.filter.FindcarPresenter;
import com.selvovel.ownerrent.findcar.filter.FindcarView;
import com.selvovel.ownerrent.search.RandomSearchHotEntity;
import com.selvovel.ownerrent.search.SearchHotEntity;
import com.selvovel.ownerrent.search.SearchHotManager;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.HeaderFooterAdapter;
import com.selvovel.ui.adapter.ViewHolder;
import com.selvovel.ui.widget.LoopViewPager;
import com.selvovel.ui.widget.NameValueBean;
import com.selvovel.ui.widget.SortBarAdapter;
import com.selvovel.ui.widget.XinLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 找车的页面
 */


public class FindcarFragment extends BaseFragment implements AdapterView.OnItemClickListener, FindcarConditionListener, com.selvovel.ownerrent.findcar.FindcarView, SearchHotManager.HotSearchListener {
    /**
     * Set only in initView: FindcarPresenter when carType is 1, FilterPresenter for any other
     * value. Nearly every handler below delegates to it, so listeners must not fire before
     * initView.
     */
    private FindcarView presenter;
    /**
     * Inner adapter unwrapped from the header/footer adapter built by the presenter. Indices used
     * for exposure positions and item clicks are positions in this inner adapter.
     */
    private BaseRecyclerAdapter<FindcarEntity.CarResult> adapter;//列表适配器
    private SwipeRefreshLayout refreshLayout;
    private LoopViewPager banner;
    private TextRoundBothView searchView;
    private TextView cityView, resultView;
    private LoadMoreRecyclerView listView;
    private AppBarLayout appBar;
    private XinLinearLayout sortLayout;//筛选布局
    private FrameLayout stateContainer;
    private SearchStatisBean searchStatis;
    private LinearLayoutManager layoutManager;
    private SortBarAdapter sortBar;
    public long lastLoadTime = -1;
    PopupWindow popupWindow = null;
    private CoordinatorLayout container;
    private CityInfoEntity cityInfo;
    /**
     * The four pending fields are written by applyExternalParams while viewReady is false.
     * initView consumes them once, guarded by pendingSetup.
     */
    private BrandEntity pendingBrand;//在viewcreated之前设置的参数
    private NameValuePair pendingPair;
    private SearchHotEntity pendingSearchHot;
    private String pendingKeyword;

    /**
     * May be null. start() is called when the app bar returns to fully expanded and stop() when it
     * becomes fully collapsed.
     */
    private FindcarLifecycle scrollListener;//用于监听列表滚动给外部的一些回调
    /**
     * Set on the first switch to visible in onHiddenChanged, so the full-list exposure there is
     * sent at most once per fragment instance.
     */
    boolean exposureSent = false;//是否已经上报过曝光数据了
    /**
     * Set by applyExternalParams and cleared in onPause, so it suppresses only the page view that
     * the next onResume would track.
     */
    boolean skipStat = false;////当前试图是否需要跳过统计pv
    /**
     * initView replaces this with a SpannableStringBuilder carrying strike-line spans. It is then
     * used as the end-of-list text of the load-more footer.
     */
    private CharSequence noMoreText = "—————  更多车型 即将上线  —————";
    private String statClass = "1";//1 没有筛选条件;2 搜索过;3 筛选过筛选条件

    /**
     * Turned true at the end of initView. It decides whether applyExternalParams applies its input
     * at once or parks it.
     */
    private boolean viewReady = false;
    private boolean pendingSetup = false;
    /**
     * Remembers the last reported app bar state, so start() and stop() fire once per transition
     * rather than on every offset callback.
     */
    private boolean appBarExpanded = true;
    /**
     * Created fresh in initView, replaced wholesale by setCondition and by activity result 1, and
     * handed to the presenter after each edit.
     */
    private FindcarConditionEntity condition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_findcar;
    }

    @Override
    public View createContentView(int layoutId) {
        // Wraps the inflated layout in a FrameLayout. createDelegate casts its view argument to
        // FrameLayout.
        FrameLayout layout = new FrameLayout(activity);

        layout.addView(View.inflate(activity, layoutId, null));
        return layout;
    }

    @Override
    public StatusViewController createDelegate(View view) {
        // Builds the status view controller over the given FrameLayout and the stateContainer
        // found in bindViews.
        return new StatusViewController((FrameLayout) view, stateContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listens only for local "changecity" broadcasts. Registration here is paired with
        // unregisterReceiver in onDestroy, so the receiver lives for the whole fragment lifetime,
        // not just while the view is shown.
        IntentFilter filter = new IntentFilter();
        filter.addAction("changecity");
        LocalBroadcastManager.getInstance(AppConfig.getAppContext()).registerReceiver(cityChangeReceiver, filter);
    }

    private int carType = 1;//1 新车 2二手车 默认新车
    /**
     * Index 0 is the load start, 1 the moment a load is set off, 2 an error time, and 3 the first
     * result. Index 3 equal to 0 means the timing report is still pending.
     */
    private long[] timestamps = new long[4];//页面加载耗时统计的4个时间点

    @Override
    public void initView(View view) {
        // First start time. Later loads overwrite it through markStartTime.
        timestamps[0] = System.currentTimeMillis();

        // Requires non-null arguments. Any value other than 1, or a missing key defaulting to 1
        // aside, selects the used-car presenter.
        carType = getArguments().getInt("newused", 1);
        if (carType == 1) {//新车
            presenter = new FindcarPresenter(activity, this, this, this, this, this);
        } else {//二手车
            presenter = new FilterPresenter(activity, this, this, this, this, this);
        }

        initSortBar();// 配置顶部四个tab

        condition = new FindcarConditionEntity();

        // The presenter creates the header/footer adapter, with this fragment passed as both
        // listener arguments.
        HeaderFooterAdapter headerAdapter = presenter.createAdapter(this.getContext(), null, this, this);

        adapter = (BaseRecyclerAdapter<FindcarEntity.CarResult>) headerAdapter.getInnerAdapter();

        //无网footview
        View _encyptfoot = View.inflate(activity, R.layout.include_nonetwork, null);
        removeFooterView(_encyptfoot);

        //无数据footview
        _encyptfoot = View.inflate(activity, R.layout.include_nodata, null);
        TextView title = (TextView) _encyptfoot.findViewById(R.id.tv_empty);
        // The empty-state message names new or used cars according to carType.
        title.setText("当前城市暂未开通" + (carType == 1 ? "新车" : "二手车") + "业务");
        ImageView img = (ImageView) _encyptfoot.findViewById(R.id.img_empty);
        img.setImageResource(R.drawable.ic_empty_car);
        addFooterView(_encyptfoot);

        //点击状态页重新加载
        stateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.removeLoadListener(FindcarFragment.this);
                timestamps[1] = System.currentTimeMillis();
            }
        });


        // The text holds five dash characters at indices 0-4 and five more at 18-22. The spans
        // [0,5) and [18,23) cover exactly those runs, so any change to the text needs these
        // indices changed too.
        SpannableStringBuilder builder = new SpannableStringBuilder(noMoreText);
        builder.setSpan(new StrikeLineSpan(getActivity().getResources().getDimension(R.dimen.divider_0_5dp), ContextCompat.getColor(getActivity(), R.color.color_b9b9b9)), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new StrikeLineSpan(getActivity().getResources().getDimension(R.dimen.divider_0_5dp), ContextCompat.getColor(getActivity(), R.color.color_b9b9b9)), 18, 23, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        noMoreText = builder;
        // Colour and size of the end-of-list notice, matched to the dash spans.
        listView.setNotifyTextColor(ContextCompat.getColor(getActivity(), R.color.color_b9b9b9));
        listView.setNotifyTextSize(12);

        // Must run after adapter is assigned at the top of initView, since initListeners calls
        // adapter.setOnItemClickListener.
        initListeners();//添加各种事件 触摸 滚动 刷新 加载更多等

        listView.setAdapter(headerAdapter);

        //初始化城市
        cityInfo = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();

        cityView.setText(cityInfo.city_name);
        presenter.setCityInfo(cityInfo);

        //以下是设置一些从品牌列表传进来的参数
        if (pendingSetup) {
            if (pendingBrand != null) {
                applyBrand(pendingBrand);
            }

            applyPriceFilter(pendingPair);

            applySearchHot(pendingSearchHot);

            syncAdvanceSelected();

            searchView.setText(pendingKeyword);
            presenter.setKeyword(pendingKeyword);

            presenter.setCondition(condition);
            presenter.showError(pendingKeyword);

            // Cleared so the parked values are applied only once.
            pendingSetup = false;
        }

        // Initial load trigger for the freshly built view, stamped as time point 1.
        presenter.removeLoadListener(this);
        timestamps[1] = System.currentTimeMillis();
        LogUtils2.logDebug("CHANGECITY", "findcar-registerReceiver");

        // From here on, applyExternalParams edits the live condition directly instead of parking
        // values.
        viewReady = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter.showLoading runs on every resume, whether the fragment is hidden or not.
        presenter.showLoading();
        // A page view is tracked only when the fragment is shown and the caller of
        // applyExternalParams did not ask to skip it.
        if (!isHidden() && !skipStat) {
            StatisManager.getInstance().trackPageViewWithContext(this, carType == 1 ? "newcar_list_page" : "used_car_list_page");
        }

        // The banner loops only while the fragment is not hidden. onPause and onHiddenChanged turn
        // it off.
        banner.setLoop(!isHidden());
    }

    @Override
    public void onPause() {
        // Cleared before super so a skip request covers a single resume.
        skipStat = false;

        super.onPause();

        // On pause the presenter's refresh runs and any open sort-bar popup is closed.
        presenter.refresh();
        sortBar.dismissPopup();

        banner.setLoop(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // One-time exposure of the whole list. Only rows of type 0 are sent, with p as the 1-based
        // inner-adapter index. Rows [type 0, type 0, type 1] give p "1" and "2".
        if (!hidden && !exposureSent) {
            exposureSent = true;

            final int count = adapter.getItemCount();
            ArrayList<String[]> params = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                FindcarEntity.CarResult result = adapter.getItem(i);
                if (result.type == 0) {
                    params.add(new String[]{"p", String.valueOf(i + 1), "m", result.mode_id});
                }
            }
            StatisManager.getInstance().trackShowWithContext(this, carType == 1 ? "newcar_expo" : "used_car_expo",
                    new String[]{"class", statClass}, params);
        }
        // presenter is only set in initView, so hidden changes before that skip this block.
        if (presenter != null) {
            // presenter.loadMore runs on every hidden change, in both directions.
            presenter.loadMore();

            if (!hidden) {
                StatisManager.getInstance().trackPageViewWithContext(this, carType == 1 ? "newcar_list_page" : "used_car_list_page");
            } else {//隐藏顶部气泡
                resultView.setVisibility(View.GONE);
                sortBar.dismissPopup();
            }
            banner.setLoop(!hidden);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        SearchHotManager.addListener(this);

        return view;
    }

    @Override
    public void bindViews(View view) {
        container = (CoordinatorLayout) view.findViewById(R.id.container);
        stateContainer = (FrameLayout) view.findViewById(R.id.stateContainer);
        appBar = (AppBarLayout) view.findViewById(R.id.appbar);
        banner = (LoopViewPager) view.findViewById(R.id.findcarBanner);
        searchView = (TextRoundBothView) view.findViewById(R.id.tvSearch);
        searchView.setColors(ContextCompat.getColor(activity, R.color.color_f6f6f6), ContextCompat.getColor(activity, R.color.color_f6f6f6));
        // Search box clicks go to onClick, which forwards them to the presenter.
        searchView.setOnClickListener(this);
        cityView = (TextView) view.findViewById(R.id.tvCity);
        resultView = (TextView) view.findViewById(R.id.findcarResult);
        sortLayout = (XinLinearLayout) view.findViewById(R.id.findcarSortlayout);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.findcarRefresh);
        // The first refresh colour comes from the app resources, the other three from the
        // platform.
        refreshLayout.setColorSchemeResources(R.color.ca, android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);

        listView = (LoadMoreRecyclerView) view.findViewById(R.id.findcarList);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);

        // Banner height is screenWidth * 8 / 36 in integer math. A 1080 px wide screen gives 240
        // px, a 720 px screen gives 160 px.
        banner.getLayoutParams().height = AppConfig.screenWidth * 8 / 36;

        // The banner advances every 4000 ms.
        banner.setAutoNext(4000);
    }

    @Override
    public void onClick(View view) {
        // Views using this fragment as click listener, such as the search box, are handled
        // entirely by the presenter.
        presenter.onClick(view);
    }

    /***
     * 根据是否有筛选条件更新统计分类
     */
    private void updateStatClass() {
        // Only "3" or "1" can result, so a "2" set by applyExternalParams is overwritten as soon
        // as a filter changes.
        if (condition.isConditionSelected()) {
            statClass = "3";
        } else {
            statClass = "1";
        }
    }

    private void hideError() {
        // The cast selects the String overload of showError.
        presenter.showError((String) null);
    }

    @Override
    public void showEmpty() {
        // Clears both the visible search text and the presenter's keyword. Used by
        // refreshSearchState, the city receiver, activity result 2 and onRandomHot.
        searchView.setText(null);
        presenter.setKeyword((String) null);/**设置本地用于保存的当前搜索关键词为空*/
    }

    private void initSortBar() {
        //初始化顶部筛选条件
        ArrayList<NameValueBean> titleList = new ArrayList<>();        //标题名称集合
        // The values "0" to "3" match the positions handled in onItemClick, and position 3 is the
        // child read with getChildAt(3) for the advanced-filter highlight.
        titleList.add(new NameValueBean(R.drawable.sortbar_selector, "排序", "0"));
        titleList.add(new NameValueBean(R.drawable.sortbar_selector, "品牌", "1"));
        titleList.add(new NameValueBean(R.drawable.sortbar_selector, "首付", "2"));
        titleList.add(new NameValueBean(R.drawable.sortbar_adv_selector, "筛选", "3"));
        sortBar = new SortBarAdapter(sortLayout, titleList) {
            @Override
            public void bindView(ViewHolder holder, NameValueBean item, int position) {
                super.bindView(holder, item, position);
                TextView itemLabel = (TextView) holder.findView(R.id.tvSortName);
                // The filter tab gets a colour state list so its label follows the selected state
                // set by setCondition and syncAdvanceSelected. The other tabs use one fixed
                // colour.
                if (position == 3) {//筛选
                    itemLabel.setTextColor(ContextCompat.getColorStateList(FindcarFragment.this.getContext(), R.color.sortbar_adv_selector));
                } else {
                    itemLabel.setTextColor(ContextCompat.getColor(FindcarFragment.this.getContext(), R.color.color_3a3836));
                }
            }
        };
        // Tab clicks arrive in this fragment's onItemClick.
        sortLayout.setAdapter(sortBar).setOnItemClickListener(this);

    }

    /**
     * 各种listview或者滑动以及点击事件
     */
    private void initListeners() {
        //monitor offset for collapsing banner
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Offset from the previous callback. It starts at 0, matching an expanded bar.
            private int lastOffset = 0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Offsets are 0 when expanded and reach minus the total scroll range when
                // collapsed. The popup closes only in between: with a range of 300, offset -150
                // closes it, while -1 and -300 do not.
                if (Math.abs(offset) > 2 && Math.abs(offset) < appBarLayout.getTotalScrollRange()) {
                    sortBar.dismissPopup();
                }

                // Reports expansion only on the move from a non-zero offset to 0 while flagged
                // collapsed. With a range of 300, going -300, -100, 0 calls stop() at -300 and
                // start() at 0.
                if (lastOffset != 0 && offset == 0 && !appBarExpanded) {
                    appBarExpanded = true;

                    if (scrollListener != null) {
                        scrollListener.start();
                    }
                }
                // Reports full collapse once, when the offset first reaches the full range while
                // flagged expanded.
                if (lastOffset != offset && Math.abs(offset) == appBarLayout.getTotalScrollRange() && appBarExpanded) {
                    appBarExpanded = false;

                    if (scrollListener != null) {
                        scrollListener.stop();
                    }
                }
                lastOffset = offset;
            }
        });

        /**刷新*/
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh counts as a new page view. The spinner is hidden at once, so
                // it never stays up during the load.
                StatisManager.getInstance().trackPageViewWithContext(FindcarFragment.this, carType == 1 ? "newcar_list_page" : "used_car_list_page");

                refreshLayout.setRefreshing(false);
                presenter.removeLoadListener(FindcarFragment.this);
                timestamps[1] = System.currentTimeMillis();
            }
        });
        /**加载更多*/
        listView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more registers this fragment with the presenter as load listener.
                presenter.setLoadListener(FindcarFragment.this);
            }
        });
        /**子条目点击*/
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long _id) {
                // position is an inner-adapter index. The presenter decides what the tap on that
                // row does.
                FindcarEntity.CarResult result = adapter.getItem(position);

                presenter.onCarItemAction(position, result, view);
            }
        });
        /**切换城市*/
        cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes "1" for new cars and "2" for used cars to the city picker.
                if (carType == 1) {
                    ActivityLauncher.startSelectCity(FindcarFragment.this, true, "1");
                } else {
                    ActivityLauncher.startSelectCity(FindcarFragment.this, true, "2");
                }

                sortBar.dismissPopup();
            }
        });

        // The toolbar click runs the same trigger pair as refresh.
        setToolbarItems(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.removeLoadListener(FindcarFragment.this);
                timestamps[1] = System.currentTimeMillis();
            }
        }, 0, 0, 0, 0);

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Debounces exposure counting: each idle state restarts a 700 ms wait. Two stops
                // 300 ms apart give one run, 700 ms after the second.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动结束
                    handler.removeCallbacks(exposureTask);
                    handler.postDelayed(exposureTask, 700);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    /**
     * 耗时统计起始时间
     *
     * @param start 如果传0，则设置为当前的系统时间。否则获取start值为起始时间
     */
    private void markStartTime(long start) {
        // A start of 0 means now. Any other value is used as is, such as a "backtime" extra
        // returned by another screen. Zeroing index 3 arms the timing report for the next result.
        timestamps[0] = start == 0 ? System.currentTimeMillis() : start;

        timestamps[3] = 0;
    }

    @Override
    public void setCondition(FindcarConditionEntity condition) {
        // Replaces the condition outright. The sort tab label is reset only for sort_index 0, and
        // the filter tab highlight follows hasAdvanceSelected.
        this.condition = condition;/**保存初始搜索条件*/

        if (this.condition.sort_index == 0) {/**恢复默认选择*/
            sortBar.updateItemName(0, "排序");
        }

        if (this.condition.hasAdvanceSelected()) {/**是否存在高级筛选*/
            sortLayout.getChildAt(3).setSelected(true);
        } else {
            sortLayout.getChildAt(3).setSelected(false);
        }
    }

    @Override
    public String hideLoading() {
        // Returns the statistics class ("1", "2" or "3") held by this fragment.
        return statClass;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Asks for a random hot word on each start. The answer arrives in onRandomHot through the
        // listener added in onCreateView.
        SearchHotManager.requestRandomHot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the global placeholder bitmap when the fragment is destroyed.
        AppGlobals.placeholderBitmap = null;

        LocalBroadcastManager.getInstance(AppConfig.getAppContext()).unregisterReceiver(cityChangeReceiver);
    }

    @Override
    public void onFindcarError(HttpError error) {//找车加载出错
        // Only records the error time. The timing report itself is sent from showFindcarEntity.
        timestamps[2] = System.currentTimeMillis();
    }

    /**
     * 找车结果回调,设置列表数据
     *
     * @param entity
     * @param isRefresh 是否需要刷新
     */
    @Override
    public void showFindcarEntity(FindcarEntity entity, boolean isRefresh, Map<String, Object> params) {
        // Results arriving after the fragment has been detached are dropped.
        if (!isAdded()) {
            return;
        }

        if (entity != null) {
            // On refresh the list is replaced, so positions restart at 1. On append they continue
            // after the rows already in the adapter.
            int _beforeCarListSize;
            if (isRefresh) {
                _beforeCarListSize = 0;
            } else {
                _beforeCarListSize = adapter.getItemCount();
            }

            ArrayList<String[]> _params = new ArrayList<>();
            // Exposure rows are built only while the fragment is visible.
            if (ObjectUtils.getSize(entity.list) > 0 && isVisible()) {
                for (int i = 0; i < entity.list.size(); i++) {
                    _params.add(new String[]{"p", String.valueOf(i + 1 + _beforeCarListSize), "m", entity.list.get(i).mode_id});
                }
            }

            int _recomendListSize = ObjectUtils.getSize(entity.recommend_list);
            if (_recomendListSize > 0 && isVisible()) {
                for (int i = 0; i < entity.recommend_list.size(); i++) {
                    // Recommended rows are numbered after the main rows. On an append with 21 rows
                    // present, 20 new rows and 2 recommendations, p runs 22-41, then 42 and 43.
                    _params.add(new String[]{"p", String.valueOf(i + 1 + _beforeCarListSize + ObjectUtils.getSize(entity.list)), "m", entity.recommend_list.get(i).mode_id});
                }
            }
            // Nothing is sent when no rows were collected.
            if (_params.size() > 0)
                StatisManager.getInstance().trackShowWithContext(FindcarFragment.this, carType == 1 ? "newcar_expo" : "used_car_expo",
                        new String[]{"class", statClass}, _params);

            // A null list becomes empty so the wish row and addItems below can use it.
            if (entity.list == null) {
                entity.list = new ArrayList<>();
            }
            //当前列表是否有更多
            boolean hasMore = !(ObjectUtils.getSize(entity.list) < 20);

            if (isRefresh) {
                // On refresh the sort reported by the server is matched by value against the
                // configured sort entries. applySort then updates the condition and tab label with
                // the matching index. The first match wins, and no match leaves the current sort.
                if (entity.query_info != null && entity.query_info.query_result != null
                        && !TextUtils.isEmpty(entity.query_info.query_result.sort)) {
                    FindcarFilterEntity _filterEntity = FilterConditionManager.getInstance().getFilterConfig2(carType);
                    if (_filterEntity != null && _filterEntity.sort != null) {
                        for (int i = 0; i < _filterEntity.sort.size(); i++) {
                            NameValueBean item = _filterEntity.sort.get(i);
                            if (entity.query_info.query_result.sort.equals(item.value)) {
                                applySort(item.name, item.value, i);
                                break;
                            }
                        }
                    }
                }

                presenter.setQueryInfo(entity.query_info);

                // && binds tighter than ||, so the wish row (type 1) is added when there are rows,
                // recommendations, or the city flag for the current car type is "1".
                if (entity.list.size() > 0 || _recomendListSize > 0
                        || carType == 1 && "1".equals(cityInfo.is_zz)
                        || carType == 2 && "1".equals(cityInfo.is_u2_zz)) {
                    FindcarEntity.CarResult result = new FindcarEntity.CarResult();
                    result.type = 1;
                    // Wish count from wish_info, or "0" when it is missing.
                    result.wish_num = entity.wish_info != null ? entity.wish_info.helped_count : "0";

                    result.isWishStatis = false;

                    entity.list.add(result);
                }
                /**
                 * 车辆列表
                 */
                adapter.setItems(entity.list);

                // An adapter is always set, then removed again when there are no banners so the
                // pager shows nothing.
                banner.setAdapter(new BannerAdapter(FindcarFragment.this, getActivity(), entity.banner_info));
                if (ObjectUtils.getSize(entity.banner_info) > 0) {
                    banner.setVisibility(View.VISIBLE);
                } else {
                    banner.setAdapter(null);
                    banner.setVisibility(View.GONE);
                }
                // entity.list already contains the wish row when one was added, so the count
                // bubble shows whenever that row exists and page_info is present.
                if (ObjectUtils.getSize(entity.list) > 0 && entity.page_info != null) {
                    showResultCount(entity.page_info.total);
                }
            } else {
                /**
                 * 车辆列表
                 */
                adapter.addItems(entity.list);
            }

            // Recommendations follow the main rows. showPage receives the row count before the
            // type 2 separator row is added, then the recommended rows are appended after it.
            if (_recomendListSize > 0) {
                List<FindcarEntity.CarResult> list = adapter.getItems();
                presenter.showPage(list == null ? 0 : list.size());
                FindcarEntity.CarResult result = new FindcarEntity.CarResult();
                result.type = 2;
                adapter.addItem(result);
                /**
                 * 车辆列表
                 */
                adapter.addItems(entity.recommend_list);
            }
            // With at most one row, typically only the wish row, the footer gets empty text
            // instead of the end-of-list notice.
            listView.setLoadMoreState(hasMore, adapter.getItemCount() <= 1 ? "" : noMoreText);
        } else {
            // A null entity ends paging and empties the list.
            listView.setLoadMoreState(false, noMoreText);
            adapter.clear();
        }

        // An empty adapter hides the list and reports the search as having no result. Otherwise
        // the search is reported as successful.
        if (adapter.getItemCount() == 0) {
            refreshLayout.setVisibility(View.GONE);
            hideLoading2();
            sendSearchStat("0");//上报搜索无结果
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            // After a refresh the list returns to the top and visible rows are counted at once,
            // without the 700 ms delay.
            if (isRefresh) {
                layoutManager.scrollToPosition(0);

                handler.removeCallbacks(exposureTask);
                handler.post(exposureTask);
            }
            //上报搜索结果
            sendSearchStat("1");
        }

        // The report is sent once per start marked by markStartTime, tagged "102" for new cars and
        // "103" for used cars.
        if (timestamps[3] == 0) {
            timestamps[3] = System.currentTimeMillis();
            TimeReportHelper.reportTiming(params, timestamps, carType == 1 ? "102" : "103");
        }
    }

    //统计页面可见车辆数量
    private Handler handler = new Handler();
    private Runnable exposureTask = new Runnable() {
        @Override
        public void run() {
            // Counts visible rows only when PageUtils reports the expected state for the hosting
            // activity.
            if (PageUtils.EXPECTED_STATE.equals(PageUtils.getState(getActivity()))) {
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // The last index is clamped to the last inner row: 12 visible positions over 10
                // rows gives 9. Nothing is sent when the result is 0 or -1, that is one row or
                // none.
                int lastPosition = Math.min(layoutManager.findLastVisibleItemPosition(), adapter.getItemCount() - 1);
                if (lastPosition > 0) {
                    presenter.updateCount(firstPosition, lastPosition);
                }
            }
        }
    };
    //搜索结果数提示消失
    private Runnable hideResultTask = new Runnable() {
        @Override
        public void run() {
            // The bubble is hidden without animation when the fragment isn't visible or no longer
            // attached.
            if (!isVisible()) {
                resultView.setVisibility(View.GONE);
            } else {
                if (isAdded() && getContext() != null) {
                    Animation ani = AnimationUtils.loadAnimation(getContext(), R.anim.trans_up_dismiss);
                    resultView.startAnimation(ani);
                    resultView.setVisibility(View.GONE);
                } else {
                    resultView.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * 显示筛选结果数量
     *
     * @param counts
     */
    private void showResultCount(String counts) {
        // A total of 0 shows the no-car notice. Any other total is formatted into the count
        // notice.
        if (NumberUtils.toInt(counts) == 0) {
            resultView.setText(getString(R.string.findcar_notice_nocar));
        } else {
            resultView.setText(String.format(getString(R.string.findcar_notice_count), counts));
        }
        resultView.setVisibility(View.VISIBLE);
        //2秒后消失
        handler.removeCallbacks(hideResultTask);
        handler.postDelayed(hideResultTask, 2000);
    }

    /**
     * Writes sort value and index into the condition, labels tab 0 with the sort name (or "排序" for
     * index 0), and hands the condition to the presenter.
     */
    private void applySort(String name, String value, int index) {
        condition.sort = value;
        condition.sort_index = index;
        if (index == 0) {
            sortBar.updateItemName(0, "排序");//默认排序
        } else {
            sortBar.updateItemName(0, name);
        }
        presenter.setCondition(condition);
    }

    /**
     * @param statType 0没，1有
     */
    private void sendSearchStat(String statType) {
        // Search statistics are sent once per SearchStatisBean, then the bean is dropped. Later
        // results don't report the same search again.
        if (searchStatis != null) {//搜索的统计
            StatisManager.getInstance().trackClick(new StatisManager.PidHolder("xczz_3"),
                    carType == 2 ? TrackingKeys.searchUsedCar : "search_newcar",
                    "word", searchStatis.word,
                    "result", statType,
                    "type", searchStatis.type,
                    "rank", searchStatis.rank,
                    "page", searchStatis.from);

            searchStatis = null;
        }


    }

    @Override
    public void refresh() {
        // Clears the rows and hides the list, count bubble and banner until new results arrive.
        adapter.clear();
        refreshLayout.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
    }

    @Override
    public void onFindcarResult(int code, String msg, String wishNum, FindcarEntity entity) {
        // Any result through this path reports the search as having no result first.
        sendSearchStat("0");

        // Code 21000 keeps the list area visible and shows banners when the entity carries some.
        if (code == 21000) {
            refreshLayout.setVisibility(View.VISIBLE);
            if (entity != null && ObjectUtils.getSize(entity.banner_info) > 0) {
                banner.setVisibility(View.VISIBLE);
                banner.setAdapter(new BannerAdapter(FindcarFragment.this, getActivity(), entity.banner_info));
            }
        }

        FindcarEntity.QueryInfo queryInfo = null;
        if (entity != null) {
            queryInfo = entity.query_info;
        }
        presenter.setQueryInfo(queryInfo);
        adapter.clear();
        // Codes 20001-29999, 21000 included, show a zero count and a single wish row carrying
        // wishNum. Other codes leave the adapter empty, so the list is hidden below.
        if (code > 20000 && code < 30000) {
            showResultCount("0");

            FindcarEntity.CarResult result = new FindcarEntity.CarResult();
            result.type = 1;
            result.wish_num = wishNum;

            result.isWishStatis = false;
            adapter.addItem(result);

        }
        if (adapter.getItemCount() == 0) {
            refreshLayout.setVisibility(View.GONE);
            hideLoading2();
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // Paging is switched off with no footer text.
        listView.setLoadMoreState(false, null);
    }

    @Override
    public void onCountLoaded(String total) {

    }

    /**
     * Registers the callback driven by app bar expansion and collapse. Passing null stops the
     * calls.
     */
    public void setScrollListener(FindcarLifecycle scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 设置外部传入的搜索及筛选条件
     *
     * @param currentType      统计分类 2:搜索 3:筛选 其他:无筛选条件
     * @param from             来源
     * @param keyword          搜索关键字
     * @param pendingBrand     品牌信息bean
     * @param pair             包含首月租金的搜索集合
     * @param searchHot        搜索集合
     * @param searchStatisBean
     * @param isEnforceRequset 是否强制搜索
     * @param backtime
     */
    public void applyExternalParams(int currentType, int from, String keyword, BrandEntity pendingBrand,
                                    NameValuePair pair, SearchHotEntity searchHot,
                                    SearchStatisBean searchStatisBean, boolean isEnforceRequset, long backtime, boolean skipStat) {
        // skipStat, start time, statClass and searchStatis are set at once, even when the view
        // isn't ready. currentType 2 maps to "2", 3 to "3", and anything else to "1".
        this.skipStat = skipStat;
        markStartTime(backtime);

        if (currentType == 2) {
            statClass = "2";
        } else if (currentType == 3) {
            statClass = "3";
        } else {
            statClass = "1";
        }

        searchStatis = searchStatisBean;

        // With a live view, existing filters are reset first so earlier sort, brand and condition
        // values don't mix with the new input.
        if (viewReady) {
            resetFilters();

            if (pendingBrand != null) {
                applyBrand(pendingBrand);
            }

            applyPriceFilter(pair);

            applySearchHot(searchHot);

            syncAdvanceSelected();

            searchView.setText(keyword);
            presenter.setKeyword(keyword);

            presenter.showError(keyword);
            presenter.setCondition(condition);

            // Sets off a load at once only when the caller forces it.
            if (isEnforceRequset) {
                presenter.removeLoadListener(FindcarFragment.this);
                timestamps[1] = System.currentTimeMillis();
            }

        } else {
            // Without a view only the keyword, brand, price pair and hot word are parked. initView
            // starts from a fresh condition.
            pendingSetup = true;

            this.pendingKeyword = keyword;
            this.pendingBrand = pendingBrand;
            this.pendingPair = pair;
            this.pendingSearchHot = searchHot;
        }
    }

    private void syncAdvanceSelected() {
        // Highlights the filter tab when the condition has advanced filters.
        sortLayout.getChildAt(3).setSelected(condition.hasAdvanceSelected());
    }

    /** 切换城市广播 */
    public BroadcastReceiver cityChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils2.logDebug("CHANGECITY", "findcar-received");
            // A broadcast without a "city" extra is ignored, apart from cityInfo becoming null.
            cityInfo = intent.getParcelableExtra("city");
            if (cityInfo != null) {
                cityView.setText(cityInfo.city_name);
                // A city change clears every filter, the highlight, the keyword and the error,
                // then passes the new city to the presenter and sets off a load.
                resetFilters();

                sortLayout.getChildAt(3).setSelected(false);

                showEmpty();

                hideError();
                presenter.setCityInfo(cityInfo);
                presenter.removeLoadListener(FindcarFragment.this);
                timestamps[1] = System.currentTimeMillis();

                // The city choice click is tracked only while the fragment is shown.
                if (!isHidden())
                    StatisManager.getInstance().trackClickWithContext(new StatisManager.PidHolder("xczz_2"), "city_choice", "page", carType == 1 ? "2" : "3");

            }
        }
    };

    private void resetFilters() {
        // Resets condition, sort and brand, then lets the presenter and sort bar refresh their
        // displays.
        condition.resetCondition();
        condition.resetSort();
        condition.resetBrand();

        presenter.showEmpty();
        sortBar.refreshAll();
    }

    /**
     * 搜索热词后的条件缓存
     * @param searchHot
     */
    private void applySearchHot(SearchHotEntity searchHot) {
        // A brand or series from a hot word is used only when brand_id is non-empty. The series is
        // set only together with a brand, and both are labelled with the hot word text.
        if (searchHot != null && searchHot.condition != null) {
            SearchHotEntity.ConditionEntity ce = searchHot.condition;
            String brand_id = ce.brand_id;
            if (!TextUtils.isEmpty(brand_id)) {
                if (!TextUtils.isEmpty(brand_id)) {
                    condition.brandList = new ArrayList<>();
                    condition.brandList.add(new FindcarEntity.Brand(brand_id, searchHot.text));
                }

                if (!TextUtils.isEmpty(ce.series_id)) {
                    condition.seriesList = new ArrayList<>();
                    condition.seriesList.add(new FindcarEntity.Series(ce.series_id, searchHot.text));
                }
            }
            // The sort is taken only when non-empty. The three FilterConditionManager calls run
            // whenever the hot word has a condition, even with empty ranges.
            if (!TextUtils.isEmpty(ce.sort))
                condition.sort = ce.sort;

            FilterConditionManager.getInstance().setShoufuCondition(carType, ce.dp_range, condition);
            FilterConditionManager.getInstance().setYuegongCondition(carType, ce.mp_range, condition);
            FilterConditionManager.getInstance().setCarModes(ce.structure_id, condition);
        }
    }

    private void applyPriceFilter(NameValuePair pair) {
        if (pair != null) {
            // The pair's value is parsed as a price range into the current condition.
            parsePriceRange(condition, pair.value);
        }
    }

    private void applyBrand(BrandEntity pendingBrand) {
        // Both lists are replaced even when the names are empty, which clears any earlier brand
        // and series. Entries are added only for non-empty names.
        condition.brandList = new ArrayList<>();
        condition.seriesList = new ArrayList<>();
        if (!TextUtils.isEmpty(pendingBrand.brandName)) {
            condition.brandList.add(new FindcarEntity.Brand(pendingBrand.brandId, pendingBrand.brandName));
        }
        if (!TextUtils.isEmpty(pendingBrand.seriesName)) {
            condition.seriesList.add(new FindcarEntity.Series(pendingBrand.seriesId, pendingBrand.seriesName));
        }
    }

    private String getSelectedBrandId() {
        String brandId = null;
        // Returns the first selected brand id, or null when no brand is selected.
        if (ObjectUtils.getSize(condition.brandList) > 0) {
            brandId = condition.brandList.get(0).brand_id;
        }
        return brandId;
    }

    private void parsePriceRange(FindcarConditionEntity condition, String shoufu) {
        if (!TextUtils.isEmpty(shoufu)) {
            // "3-5" gives priceMin 3 and priceMax 5. "10-9999" gives priceMin 10 and priceMax =
            // priceLimit. Inputs like "5" or "1-2-3" change nothing. A part that fails to parse
            // leaves only its own field unchanged.
            String[] price = shoufu.split("-");
            if (price.length == 2) {
                try {
                    condition.priceMin = Integer.valueOf(price[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (Integer.valueOf(price[1]) == 9999) {
                        condition.priceMax = condition.priceLimit;
                    } else {
                        condition.priceMax = Integer.valueOf(price[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 顶部筛选条件点击
     * @param adapter
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Tabs 0 (sort) and 2 (down payment) toggle their popup using the tab view's selected
        // state. Tab 1 passes the selected brand id to presenter.showToast. Tab 3 calls
        // presenter.hideLoading.
        if (position == 0) {//排序
            if (view.isSelected()) {
                sortBar.dismissPopup();
            } else {
                showSortPopup(view);
            }
        } else if (position == 1) {//品牌
            presenter.showToast(getSelectedBrandId());
            sortBar.dismissPopup();

        } else if (position == 2) {//首付
            if (view.isSelected()) {
                sortBar.dismissPopup();
            } else {
                showPricePopup(view);
            }
        } else if (position == 3) {//筛选
            presenter.hideLoading();
            sortBar.dismissPopup();

        }
    }

    private void showSortPopup(View anchor) {
        // Without a loaded filter config for this car type, the sort popup is simply not shown.
        final FindcarFilterEntity filterEntity = FilterConditionManager.getInstance().getFilterConfig2(carType);
        if (filterEntity == null || filterEntity.sort == null) {
            return;
        }

        ListView listView = new ListView(this.activity);
        listView.setBackgroundColor(0xffffffff);
        listView.setDivider(null);
        // Single choice mode lets the current sort appear checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listView.setAdapter(new ArrayAdapter<NameValueEntity>(this.activity, 0, filterEntity.sort) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView sort = (TextView) View.inflate(FindcarFragment.this.activity, R.layout.popu_sortbar_list_item, null);
                sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bg_sort_rent_checked, 0);
                sort.setText(filterEntity.sort.get(position).name);
                return sort;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A sort pick restarts timing, applies the sort, clears the keyword, updates the
                // statistics class, sets off a load and closes the popup. Rank is tracked 1-based.
                markStartTime(System.currentTimeMillis());
                NameValueBean item = filterEntity.sort.get(position);
                applySort(item.name, item.value, position);
                refreshSearchState();
                updateStatClass();/**刷新筛选集合*/
                presenter.removeLoadListener(FindcarFragment.this);
                timestamps[1] = System.currentTimeMillis();
                sortBar.dismissPopup();
                StatisManager.getInstance().trackClickWithContext(FindcarFragment.this, "sort_list", "rank", String.valueOf(position + 1), "icon", item.name, "page", carType == 1 ? "2" : "3");
            }
        });
        // An out-of-range sort_index falls back to checking the first entry.
        if (condition.sort_index >= 0 && condition.sort_index < listView.getAdapter().getCount()) {
            listView.setItemChecked(condition.sort_index, true);
        } else {
            listView.setItemChecked(0, true);
        }

        sortBar.showPopup(anchor, listView, container);
    }

    private void refreshSearchState() {
        // Any filter change drops the keyword. With text in the box, hot-word state is reset; the
        // box and keyword are always cleared.
        if (!TextUtils.isEmpty(searchView.getText())) {
            SearchHotManager.reset();
        }
        showEmpty();

        presenter.setKeyword((String) null);/**设置本地用于保存的当前搜索关键词为空*/
    }

    private void showPricePopup(View anchor) {
        final FindcarFilterEntity filterEntity = FilterConditionManager.getInstance().getFilterConfig2(carType);
        if (filterEntity == null || filterEntity.dp_list == null) {
            return;
        }

        GridView gridView = new GridView(this.activity);
        gridView.setNumColumns(3);
        gridView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // 15 density-independent pixels, used for padding and spacing. At density 3 this is 45 px.
        int padding = (int) (15 * AppConfig.density);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);
        gridView.setBackgroundColor(0xffffffff);
        gridView.setAdapter(new ArrayAdapter<NameValueEntity>(this.activity, 0, filterEntity.dp_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = LayoutInflater.from(FindcarFragment.this.activity).inflate(R.layout.item_checkable_txt, null);
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        FindcarFragment.this.activity.getResources().getDimensionPixelSize(R.dimen.findcar_price_cell_height)));
                ((TextView) view).setText(filterEntity.dp_list.get(position).name);
                return view;
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                // A price pick is tracked as a new page view and clears the keyword before storing
                // the choice.
                markStartTime(System.currentTimeMillis());
                StatisManager.getInstance().trackPageViewWithContext(FindcarFragment.this, carType == 1 ? "newcar_list_page" : "used_car_list_page");

                refreshSearchState();
                NameValueBean item = filterEntity.dp_list.get(index);
                // Index, value and name of the chosen down-payment entry are stored together in
                // the condition.
                condition.shoufuIndex = index;
                condition.shoufuValue = item.value;
                condition.shoufuName = item.name;

                presenter.setCondition(condition);
                updateStatClass();

                StatisManager.getInstance().trackClickWithContext(FindcarFragment.this, "fist_filter_list", "rank", String.valueOf(index + 1), "icon", item.name, "page", carType == 1 ? "2" : "3");

                presenter.removeLoadListener(FindcarFragment.this);
                sortBar.dismissPopup();
            }
        });
        // An out-of-range shoufuIndex falls back to checking the first cell.
        if (condition.shoufuIndex >= 0 && condition.shoufuIndex <= gridView.getAdapter().getCount() - 1) {
            gridView.setItemChecked(condition.shoufuIndex, true);
        } else {
            gridView.setItemChecked(0, true);
        }

        sortBar.showPopup(anchor, gridView, container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Request 0 returns a brand. Timing restarts from the returned "backtime", the keyword
            // and error are cleared, and a load is set off only when a brand came back.
            case 0: //品牌回调
                markStartTime(data.getLongExtra("backtime", 0));
                refreshSearchState();

                hideError();

                BrandEntity _brand = (BrandEntity) data.getSerializableExtra("brand");
                if (_brand != null) {
                    StatisManager.getInstance().trackClickWithContext(this, "brand_filter_list", "brandid", _brand.brandId, "seriesid", _brand.seriesId, "page", carType == 1 ? "2" : "3");
                    /**设置品牌筛选条件后 刷新找车列表*/
                    presenter.setBrandFilter(_brand);

                    updateStatClass();
                    presenter.removeLoadListener(this);
                    timestamps[1] = System.currentTimeMillis();
                }
                break;

            case 1:
                markStartTime(data.getLongExtra("backtime", 0));
                // Request 1 returns a whole new condition, which replaces the current one before
                // the highlight and statistics class are updated.
                condition = (FindcarConditionEntity) data.getSerializableExtra("condition");
                presenter.setCondition(condition);

                refreshSearchState();
                updateStatClass();
                sortLayout.getChildAt(3).setSelected(condition.hasAdvanceSelected());
                presenter.removeLoadListener(this);
                timestamps[1] = System.currentTimeMillis();
                break;
            // Request 2 clears keyword, error and all filters, then sets off a load with the reset
            // condition.
            case 2:
                showEmpty();

                hideError();

                resetFilters();

                sortLayout.getChildAt(3).setSelected(false);
                presenter.setCondition(condition);

                presenter.removeLoadListener(this);
                timestamps[1] = System.currentTimeMillis();
                break;
            // Request 100 forwards a search result to the hosting activity, passing 2 as first
            // argument and null as price pair. A host without that interface only gets an error
            // log.
            case 100:
                if (data == null) {
                    return;
                }
                if (activity instanceof FindcarSearchCallback) {
                    long backtime = data.getLongExtra("backtime", 0);
                    String keyword = data.getStringExtra("searchtext");
                    BrandEntity brand = (BrandEntity) data.getSerializableExtra("searchcar");
                    SearchHotEntity searchHot = data.getParcelableExtra("searchhotword");
                    int searchType = data.getIntExtra("searchtype", 1);
                    int jumpFrom = data.getIntExtra("searchjumpfrom", 1);
                    SearchStatisBean statisBean = data.getParcelableExtra("searchstaitsbean");

                    ((FindcarSearchCallback) activity).onSearch(2, jumpFrom, searchType, keyword, brand, null, searchHot, statisBean, backtime, true);
                } else {
                    LogUtils2.logError("FindCarFragment", "此fragment所属activity需实现 ToFindCarFragment" +
                            "Interface 才会执行 jumpToFindCarFragment(...)");
                }
                break;
        }

    }

    @Override
    public String getPageId() {
        // Page id for statistics: "xczz_4" for new cars and "xczz_5" for used cars.
        return carType == 1 ? "xczz_4" : "xczz_5";
    }

    /**
     * 设置热词搜索的hint
     * @param result
     */
    @Override
    public void onRandomHot(RandomSearchHotEntity result) {
        // The hint is the random hot word for the current car type, or the default hint string
        // when that word is missing or empty.
        if (searchView != null) {//动态配置随机搜索词汇
            if (carType == 1) {
                searchView.setHint(result.new_car != null && !TextUtils.isEmpty(result.new_car.text) ? result.new_car.text : getResources().getString(R.string.search_hinttext));
            } else {
                searchView.setHint(result.u2_car != null && !TextUtils.isEmpty(result.u2_car.text) ? result.u2_car.text : getResources().getString(R.string.search_hinttext));
            }

            // Clears search text and keyword when the fragment is visible.
            if (isVisible())
                showEmpty();
        }

        // The presenter gets the hot-word result even when the search view isn't bound yet.
        presenter.setHotSearch(result);

    }

    @Override
    public String getQueryText() {
        // Returns the presenter's city id.
        return presenter.getCityId();
    }
}

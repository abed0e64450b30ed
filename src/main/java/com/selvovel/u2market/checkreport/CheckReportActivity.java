/*
 * Shows a vehicle inspection report as a flat RecyclerView list, and keeps a horizontal tab bar
 * and an embedded video player in step with it. bindReport flattens the report bean into
 * ReportItem rows (video, group headers, items, tips, flaws). It records each group's first row in
 * tabPositions, which the scroll listener, tab clicks and the initial jump all read, and which
 * onGroupToggled shifts when a group expands or collapses. The adapter gives the activity a
 * container through addOverlay, where one VideoPlayerView is created. The activity then moves that
 * player between the inline container, a small floating window and the full-screen root, tracking
 * where it is through screen states 0, 2 and 1. Play, seek and pause callbacks feed statistics
 * events with the play source and watched time.
 */
package com.selvovel.u2market.checkreport;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrino.usedcar.videoplaylib.PointDataBean;
import com.solrino.usedcar.videoplaylib.VideoControlListener;
import com.solrino.usedcar.videoplaylib.VideoPlayerView;
import com.selvovel.commonlibraries.utils.XinStatUtils;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.askprice.AskingPriceDialog;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.bean.CheckReportBean;
import com.selvovel.u2market.bean.KeyItemDetailBean;
import com.selvovel.u2market.bean.PhoneCallNeedParamBean;
import com.selvovel.u2market.filter2.PhoneCallHelper;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.view.WrappedLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 检测报告页面
 *
 */
public class CheckReportActivity extends BaseActivity
        implements VideoControlListener, VideoControlListener.ProgressListener, VideoControlListener.ControlVisibilityListener, VideoControlListener.PlayStateListener, VideoPlayerView.MakePointCallback, CheckReportAdapter.DotSeekListener, CheckReportContracts.ReportPresenter, ExpandListener {

    /**
     * 拨打电话参数
     */
    private PhoneCallNeedParamBean phoneParam = null;
    /**
     * 标题
     */
    private TextView titleView = null;
    /**
     * 顶部tab栏的根节点
     */
    private LinearLayout tabRootView = null;
    /**
     * 顶部tab容器
     */
    private LinearLayout tabContainer = null;
    /**
     * 检测报告列表
     */
    private RecyclerView recyclerView = null;
    /**
     * 列表布局管理器
     */
    private WrappedLinearLayoutManager layoutManager = null;

    /**
     * 询价弹窗
     */
    private AskingPriceDialog askPriceDialog = null;
    /**
     * 所有分组对应的索引
     */
    private int[] tabPositions = null;
    /**
     * 各分组名称，与tabPositions一一对应
     */
    private String[] tabNames = null;
    /**
     * 视频时间节点列表
     */
    private int[] videoTimes = null;
    /**
     * 检测报告列表的分组数量
     */
    private int tabCount = 6;

    /**
     * 当前展示的第一个tab
     */
    private int firstVisibleTab = 0;
    /**
     * 当前展示的最后一个tab
     */
    private int lastVisibleTab = 0;

    /**
     * 顶部tab控件列表
     */
    private ArrayList<View> tabViews = new ArrayList<View>();
    /**
     * 检测报告列表
     */
    private List<ReportItem> items = null;

    /**
     * 检测报告列表的适配器
     */
    private CheckReportAdapter adapter = null;
    /**
     * 检测报告数据
     */
    private CheckReportBean report = null;
    /**
     * 需要记载的初始分组的下标
     */
    private int initialTabId = -1;
    /**
     * Value of the ask_price extra, -1 when absent; only 1 keeps the ask-price button visible, any
     * other value hides it and restyles the phone button.
     */
    private int askPriceFlag = 0;
    /**
     * 是否展示顶部的tabbar
     */
    private boolean isTabBarShown = false;
    /**
     * 顶部tab可滚动控件
     */
    private HorizontalScrollView tabScrollView = null;
    /**
     * Horizontal offset for the delayed tab-bar scroll in bindReport; kept in a field so the
     * posted Runnable can read it.
     */
    private int scrollTarget = 0;
    /**
     * 顶部tab的宽度
     */
    private int tabWidth = 0;
    /**
     * 当前停留的分组下标
     */
    private int currentTab = -1;
    /**
     * 被选中的控件
     */
    private View selectedTabView;

    /**
     * 是否已经记录视频起播方式
     */
    private boolean videoTypeSet = false;
    /**
     * 视频播放方式
     */
    private int videoPlayType = 7;

    /**
     * 视频播放器
     */
    private VideoPlayerView videoPlayer;
    /**
     * 视频容器
     */
    private ViewGroup videoContainer;
    /**
     * 正常展示的容器
     */
    private ViewGroup normalScreenContainer;
    /**
     * 小窗容器，包含关闭按钮
     */
    private ViewGroup smallScreenContainer;
    /**
     * 视频容器
     */
    private ViewGroup smallVideoContainer;
    /**
     * 小窗关闭
     */
    private ImageView smallScreenDismissButton;
    /**
     * 视频播放地址
     */
    private String videoPath;
    /**
     * 视频缩略图
     */
    private String videoThumb;
    /**
     * 视频根容器
     */
    private ViewGroup videoRoot;
    /**
     * 视频描点
     */
    private List<PointDataBean> pointDataList;
    /**
     * webview跳转链接
     */
    private String webviewGotoUrl;
    /**
     * 车辆id
     */
    private String carId;
    /**
     * Series id from the intent, passed to the ask-price dialog.
     */
    private String seriesId;
    /**
     * Read from the city_id extra; askPrice takes its city id from AppGlobals.currentCity instead.
     */
    private String cityId;
    /**
     * Car type from the intent, passed to the ask-price dialog.
     */
    private String carType;
    private String carName;
    /**
     * 视频播放时间
     */
    private double playStartTime = 0;
    /**
     * Wall-clock milliseconds when playback paused; recordPause subtracts playStartTime from it to
     * get the watched seconds.
     */
    private double playEndTime = 0;

    /**
     * Hands the ReportPresenter contract this activity as its BaseActivity.
     */
    @Override
    public com.selvovel.u2market.base.BaseActivity getActivity() {
        return getBaseActivity();
    }

    /**
     * initViews must run before bindReport: it reads the intent extras, finds the views and
     * creates the adapter and tab container that bindReport fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_check_report);
        initViews();
        bindReport();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Pauses the player in whichever container it currently sits, so it does not keep playing
     * while the activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    /**
     * Releases the player, drops its network receiver and clears the field, so the null checks
     * elsewhere skip the released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            boolean doStop = true;

            videoPlayer.release(doStop);
            videoPlayer.unregisterNetworkReceiver();
            videoPlayer = null;
        }
    }

    @Override
    public void onValue(CheckReportContracts.ReportView reportView) {

    }

    /**
     * Returns this activity; used as the inflater context for tabs and by getActivity.
     */
    public BaseActivity getBaseActivity() {
        return this;
    }


    /**
     * 初始化控件
     */
    public void initViews() {
        // Any extra may be absent: the strings then stay null and the int extras fall back to -1.
        carId = getIntent().getStringExtra("car_id");
        webviewGotoUrl = getIntent().getStringExtra("webview_goto_url");
        seriesId = getIntent().getStringExtra("seriesid");
        cityId = getIntent().getStringExtra("city_id");
        carType = getIntent().getStringExtra("car_type");
        carName = getIntent().getStringExtra("car_name");

        // Arrives as a detail type, not yet a group index; bindReport converts it.
        initialTabId = getIntent().getIntExtra("car_check_data_daohan_id", -1);
        //询价
        askPriceFlag = getIntent().getIntExtra("ask_price", -1);
        // The report is read once here; when it is null, bindReport only sets the title and builds
        // no rows or tabs.
        phoneParam = (PhoneCallNeedParamBean) getIntent().getSerializableExtra("phone_param");
        report = getIntent().getParcelableExtra("car_check_data");
        titleView = (TextView) findViewById(AppResources.IdRes.tvTitle);

        tabContainer = (LinearLayout) findViewById(AppResources.IdRes.daohan);
        tabRootView = (LinearLayout) findViewById(AppResources.IdRes.daohanroot);
        tabScrollView = (HorizontalScrollView) findViewById(AppResources.IdRes.horizonscrollview);

        TextView askprice = (TextView) findViewById(AppResources.IdRes.tvAskPrice);
        TextView phoneConsult = (TextView) findViewById(AppResources.IdRes.tvPhoneConsult);
        // Without the ask-price button, the phone button takes the color_f85d00 background with
        // white text.
        if (askPriceFlag != 1) {
            askprice.setVisibility(View.GONE);
            phoneConsult.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, AppResources.ColorRes.color_f85d00));
            phoneConsult.setTextColor(Color.WHITE);
        }
        // Every button click goes to this activity's onClick, which switches on the view id.
        findViewById(AppResources.IdRes.imgBtBack).setOnClickListener(this);
        findViewById(AppResources.IdRes.tvAskPrice).setOnClickListener(this);
        findViewById(AppResources.IdRes.tvPhoneConsult).setOnClickListener(this);

        videoRoot = (ViewGroup) findViewById(AppResources.IdRes.videoviewll);
        normalScreenContainer = (ViewGroup) findViewById(AppResources.IdRes.ll_normal_screen);
        smallScreenContainer = (ViewGroup) findViewById(AppResources.IdRes.rl_small_screen);
        smallVideoContainer = (ViewGroup) findViewById(AppResources.IdRes.small_video);
        smallScreenDismissButton = (ImageView) findViewById(AppResources.IdRes.small_screen_dismiss);
        smallScreenDismissButton.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(AppResources.IdRes.recyclerView);
        // The scroll listener casts to WrappedLinearLayoutManager to find the first visible row,
        // so the manager must stay this type.
        layoutManager = new WrappedLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // items is still null here; bindReport builds the list and passes it through updateItems.
        // The adapter calls back into this activity through addOverlay and the dot listener.
        adapter = new CheckReportAdapter(this, items, this, carId);
        adapter.setVideoPlayer(this);
        adapter.setDotListener(this);

        recyclerView.setAdapter(adapter);
        // Each scroll shows or hides the tab bar and highlights the group whose row range holds
        // the first visible row.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int pos = 0;
                RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
                if (layout instanceof WrappedLinearLayoutManager) {
                    pos = ((WrappedLinearLayoutManager) layout).findFirstVisibleItemPosition();
                }
                // Rows before tabPositions[0] are the video row. Once it scrolls off, the tab bar
                // appears and a playing video moves to the small window; scrolling back hides the
                // bar and returns the video inline. isTabBarShown limits each move to the moment
                // of transition.
                if (pos >= tabPositions[0]) {
                    tabRootView.setVisibility(View.VISIBLE);
                    if (!isTabBarShown) {
                        moveVideoToSmallScreen();
                    }
                    isTabBarShown = true;
                } else if (pos < tabPositions[0]) {
                    tabRootView.setVisibility(View.GONE);
                    if (isTabBarShown) {
                        onReset();
                    }
                    isTabBarShown = false;
                }
                // Group i covers rows tabPositions[i] to tabPositions[i+1]-1, and the last group
                // takes every row from its start onward. Example with tabPositions {1,5,7,9} and
                // tabCount 3: row 6 selects tab 1 and row 8 selects tab 2. On the video row no tab
                // matches, and the current selection is kept.
                for (int i = 0; i < tabCount; i++) {
                    if (i < tabCount - 1) {
                        if (pos >= tabPositions[i] && pos <= tabPositions[i + 1] - 1) {
                            selectTab(i);
                            break;
                        }
                    } else {
                        if (pos >= tabPositions[i]) {
                            selectTab(i);
                            break;
                        }
                    }
                }
            }
        });
        FrameLayout frameLayout = (FrameLayout) findViewById(AppResources.IdRes.flContainer);
    }

    /**
     * 绑定检测报告数据
     */
    private void bindReport() {
        titleView.setText("检测报告");
        if (report != null) {
            items = new ArrayList<>();
            //查找tab数量
            tabCount = report.getKey_detail_items().size();
            if (report.getKey_flaws() != null && report.getKey_flaws().getTab() != null && report.getKey_flaws().getTab().size() > 0) {
                tabCount += 1;
            }
            videoTimes = new int[tabCount];
            tabNames = new String[tabCount];
            // tabPositions holds each group's first row plus an end entry at index tabCount, so
            // tabPositions[i + 1] can be read for every group.
            tabPositions = new int[tabCount + 1];
            //查找视频分段
            tabPositions[0] = 0;
            firstVisibleTab = 0;
            // Five tabs fit on screen at once (see addTabView), so the visible window starts as
            // tabs 0 to 4, or as all tabs when there are fewer.
            if (tabCount >= 6) {
                lastVisibleTab = 4;
            } else if (tabCount > 0) {
                lastVisibleTab = tabCount - 1;
            }
            Log.e("devlog ", " items size = " + tabCount);
            // A video row is added only when the video URL is non-empty and at least one group has
            // a time of 0 or more. tabPositions[0] then becomes 1, meaning row 0 is the video.
            if (report.getKey_video() != null && report.getKey_video().getVideo_url() != null && !TextUtils.isEmpty(report.getKey_video().getVideo_url())) {
                for (int i = 0; i < report.getKey_detail_items().size(); i++) {
                    if (report.getKey_detail_items().get(i).getTime() >= 0) {
                        tabPositions[0] = 1;
                        break;
                    }
                }
            }
            if (tabPositions[0] == 1) {
                ReportItem item = new ReportItem();
                item.setType(11);
                item.setVideo(report.getKey_video());
                items.add(item);
            }
            // cnt numbers the timed groups from 0 as their video ids. detailIdx numbers sub items
            // across all groups from 1 and becomes the key of each sub item and its tips.
            int cnt = 0;
            int detailIdx = 1;
            int initialType = initialTabId;
            initialTabId = -1;
            for (int i = 1; i <= report.getKey_detail_items().size(); i++) {
                KeyItemDetailBean detail = report.getKey_detail_items().get(i - 1);
                ReportItem item = new ReportItem();
                tabNames[i - 1] = detail.getName();
                item.setType(12);
                // Without a video row, every group's time is forced to -1, so no group gets a
                // video id and videoTimes holds only -1.
                if (tabPositions[0] == 0) {
                    detail.setTime(-1);
                }
                if (detail.getTime() >= 0) {
                    detail.setVideoid(cnt);
                    cnt += 1;
                }
                item.setDetail(detail);
                items.add(item);
                videoTimes[i - 1] = detail.getTime();
                // initialTabId arrives as a detail type from the intent and is replaced by the
                // group index of the first group whose type matches. It stays -1 when no group
                // matches.
                if (-1 != initialType && -1 == initialTabId) {
                    if (initialType == detail.getType()) {
                        initialTabId = i - 1;
                    }
                }
                // seed counts the rows this group adds: its header, each sub item and each tip
                // under it.
                int seed = 0;
                seed += 1; //分组标题占一项
                for (int j = 0; j < detail.getSub_data().size(); j++) {
                    KeyItemDetailBean subDetail = detail.getSub_data().get(j);
                    ReportItem subitem = new ReportItem();
                    subitem.setType(13);
                    subDetail.setKey(detailIdx + "");
                    subDetail.setGroupid(i - 1);
                    // Every sub item and tip starts collapsed (expand 0) and carries the index of
                    // its group.
                    subDetail.setExpand(0);
                    subDetail.setItemid(j + 1);
                    subitem.setDetail(subDetail);
                    subitem.setSubItems(subDetail.getSub_data());
                    items.add(subitem);
                    seed += 1;

                    for (int k = 0; k < subDetail.getSub_data().size(); k++) {
                        KeyItemDetailBean subTips = subDetail.getSub_data().get(k);
                        ReportItem subSubItem = new ReportItem();
                        subSubItem.setType(14);
                        subTips.setKey(detailIdx + "");
                        subTips.setGroupid(i - 1);
                        subTips.setExpand(0);
                        subSubItem.setDetail(subTips);
                        items.add(subSubItem);
                        seed += 1;
                    }
                    detailIdx += 1;
                }
                // Example: with a video row tabPositions[0] is 1; a group with 2 sub items holding
                // 1 and 0 tips has seed 4, so the next group starts at row 5.
                tabPositions[i] = tabPositions[i - 1] + seed;
            }

            // The flaws tab starts where the last detail group ends, since the loop filled index
            // tabCount - 1. Its end entry is set 2 rows later, and its name is the flaws title.
            if (report.getKey_flaws() != null && report.getKey_flaws().getTab() != null && report.getKey_flaws().getTab().size() > 0) {
                tabPositions[tabCount] = tabPositions[tabCount - 1] + 2;
                tabNames[tabCount - 1] = report.getKey_flaws().getTitle();
            }

            //绑定顶部tab
            for (int i = 0; i < tabCount; i++) {
                // Tabs are added in index order, so tabViews.add(index, ...) appends and
                // tabViews.get(i) is tab i.
                addTabView(tabNames[i], i);
            }

            //输出视频时间节点
            for (int i = 0; i < videoTimes.length; i++) {
                Log.e("devlog ", " video index " + i + " = " + videoTimes[i]);
            }
            // A flaw row is appended last in every case, holding whatever getKey_flaws returns,
            // null included.
            ReportItem item = new ReportItem();
            item.setType(15);
            item.setFlaw(report.getKey_flaws());
            items.add(item);

            String videoUrl = report.getKey_video() != null ? report.getKey_video().getVideo_url() : "";
            // The adapter gets an empty thumbnail; showText is the path that sets the player's
            // thumbnail.
            String videoThumb = "";
            adapter.setReportInfo(videoUrl, videoThumb, videoTimes);
            adapter.updateItems(items);

            //列表滚动到对应的位置
            if (-1 != initialTabId) {
                // When the initial tab lies right of the visible window, the tab bar is scrolled
                // in a posted Runnable so the scroll runs after the tabs are laid out. Example:
                // tabWidth 216, initialTabId 6 and lastVisibleTab 4 give 216 * 2 * 2 = 864 pixels.
                if (initialTabId > lastVisibleTab) {
                    scrollTarget = tabWidth * (initialTabId - lastVisibleTab) * 2;
                    tabScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            tabScrollView.smoothScrollTo(scrollTarget, 0);
                        }
                    });

                }
                // The list jumps to the first row of the initial group.
                scrollToItem(layoutManager, recyclerView, tabPositions[initialTabId]);
            }
        }
    }


    /**
     * The ask-price and phone buttons pause a playing video before opening. The small window's
     * close button pauses the video and returns the player inline.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.IdRes.imgBtBack) {
            finish();
        } else if (v.getId() == AppResources.IdRes.tvAskPrice) {
            if (videoPlayer != null && videoPlayer.isPlaying()) videoPlayer.pause();
            askPrice();
            XinStatUtils.onStatEvent("c", "bottomprice_examine" + "#carid=" + carId);
            Log.e("devlog ", "bottomprice_examine" + "#carid=" + carId);
        } else if (v.getId() == AppResources.IdRes.tvPhoneConsult) {
            if (videoPlayer != null && videoPlayer.isPlaying()) videoPlayer.pause();
            phoneConsult();
        } else if (v.getId() == AppResources.IdRes.small_screen_dismiss) {
            videoPlayer.pause();
            onReset();
        }
    }

    /**
     * 添加顶部检测报告分组
     */
    private void addTabView(String name, final int index) {
        View childLayout = LayoutInflater.from(getBaseActivity()).inflate(AppResources.LayoutRes.item_detail_tab, null);

        TextView tv_detail_tab_item = (TextView) childLayout.findViewById(AppResources.IdRes.tv_detail_tab_item);
        if (tv_detail_tab_item != null) {
            tv_detail_tab_item.setText(name);
        }
        tabViews.add(index, childLayout);

        childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the current tab only logs. Another tab brings its group's first row to
                // the top of the list, and the scroll listener then selects that tab.
                if (currentTab != index) {
                    layoutManager.scrollToPositionWithOffset(tabPositions[index], 0);
                }
                Log.e("devlog0021 ", " onclick index = " + index + " daohanposition =" + tabPositions[index]);
                // Tab numbers in the stat event are 1-based.
                XinStatUtils.onStatEvent("c", "tab_examine" + "#carid=" + carId + "/tab=" + (index + 1));
                Log.e("devlog ", "tab_examine" + "#carid=" + carId + "/tab=" + (index + 1));
            }
        });

        // Five or more tabs each get a fifth of the screen width; fewer tabs split the whole
        // width. Example: a 1080-pixel screen gives 216-pixel tabs for five or more and 360 for
        // three. The same value is recomputed for each tab.
        if (tabCount >= 5) {
            tabWidth = ScreenUtils.getScreenWidth((Context) this) / 5;
        } else if (tabCount > 0) {
            tabWidth = ScreenUtils.getScreenWidth((Context) this) / tabCount;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        tabContainer.addView(childLayout, layoutParams);
    }


    /**
     * 选择指定分组
     */
    private void selectTab(int index) {
        // firstVisibleTab to lastVisibleTab is the window of tabs taken to be on screen; a tab
        // outside it scrolls the bar just far enough to bring it in. Example: window 0-4 and index
        // 6 give move 2, a scroll to 2 * tabWidth and window 2-6. A later index 1 gives move 1, a
        // scroll to tabWidth and window 1-5.
        if (currentTab != index) {
            if (index < firstVisibleTab) {
                int move = firstVisibleTab - index;
                tabScrollView.smoothScrollTo(tabWidth * index, 0);
                firstVisibleTab -= move;
                lastVisibleTab -= move;
                Log.e("devlog ", " left -> first = " + firstVisibleTab + " end =" + lastVisibleTab);
            } else if (index > lastVisibleTab) {
                int move = index - lastVisibleTab;
                tabScrollView.smoothScrollTo(tabWidth * (firstVisibleTab + move), 0);
                firstVisibleTab += move;
                lastVisibleTab += move;
                Log.e("devlog ", " right -> first = " + firstVisibleTab + " end =" + lastVisibleTab + " move = " + tabWidth * move);
            }
            // Restyles only on a change: the old tab gets back dark text and no underline, and the
            // new one gets orange text and its underline.
            currentTab = index;
            if (selectedTabView != null) {
                //还原之前选中的样式
                TextView tv = (TextView) selectedTabView.findViewById(AppResources.IdRes.tv_detail_tab_item);
                if (tv != null) {
                    tv.setTextColor(Color.parseColor("#1b1b1b"));
                }
                if (selectedTabView.findViewById(AppResources.IdRes.v_detail_tab_item_line) != null) {
                    selectedTabView.findViewById(AppResources.IdRes.v_detail_tab_item_line).setVisibility(View.GONE);
                }
            }
            selectedTabView = tabViews.get(index);
            if (selectedTabView != null) {
                //设置选中的样式
                TextView tv = (TextView) selectedTabView.findViewById(AppResources.IdRes.tv_detail_tab_item);
                if (tv != null) {
                    tv.setTextColor(Color.parseColor("#f85d00"));
                }
                if (selectedTabView.findViewById(AppResources.IdRes.v_detail_tab_item_line) != null) {
                    selectedTabView.findViewById(AppResources.IdRes.v_detail_tab_item_line).setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * 滚动到指定检测项目
     */
    private void scrollToItem(LinearLayoutManager layoutManager, RecyclerView view, int index) {
        // Negative indexes are ignored. A target at or above the first visible row, or below the
        // last, is reached with scrollToPosition. A target already on screen is brought to the top
        // by scrolling by its child's top offset; getChildAt counts from the first visible row.
        if (index >= 0) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) view.getLayoutManager();
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            if (index <= firstItem) {
                view.scrollToPosition(index);
            } else if (index <= lastItem) {
                int top = view.getChildAt(index - firstItem).getTop();
                view.scrollBy(0, top);
            } else {
                view.scrollToPosition(index);
            }
        }
    }

    /**
     * 检测报告列表展开合并通知
     */
    @Override
    public void onGroupToggled(int type, int groupId, int length) {
        // Keeps tabPositions in step with the rows when a group expands (type 1) or collapses
        // (type 0). Every start after groupId, the end entry included, shifts by length. Example:
        // {1,5,7,9} with group 0 collapsing 2 rows becomes {1,3,5,7}. Other types, or a groupId
        // with no later entry, change nothing.
        if (groupId + 1 < tabPositions.length) {
            if (type == 0) {
                for (int i = groupId + 1; i < tabPositions.length; i++) {
                    tabPositions[i] -= length;
                }
            } else if (1 == type) {
                //展开
                for (int i = groupId + 1; i < tabPositions.length; i++) {
                    tabPositions[i] += length;
                }
            }
            Log.e("devlog912 ", " groupid = " + groupId + " " + Arrays.toString(tabPositions));
        }
    }


    /**
     * 询价
     */
    public void askPrice() {
        // Uses AppGlobals.currentCity for the city and passes check_report as the source.
        askPriceDialog = new AskingPriceDialog.AskingPriceDialogView(this, carId, webviewGotoUrl, seriesId, AppGlobals.currentCity.getCityid(), "check_report", carType, 0, false).createDialog();
        askPriceDialog.show();
    }

    /**
     * 拨打电话
     */
    public void phoneConsult() {
        // Passes the phone_param extra as read, which is null when the intent had none.
        PhoneCallHelper.callFromBean(9, phoneParam, this);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen when the player is in it; only otherwise does the activity
        // close.
        if (videoPlayer != null) {
            if (videoPlayer.exitFullScreenIfNeeded()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPlayer != null) {
            videoPlayer.onConfigurationChanged(newConfig);
            // Portrait moves the player from the full-screen root back to the latest inline
            // container, in state 0 with the back icon hidden.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                videoRoot.setVisibility(View.GONE);
                videoRoot.removeAllViews();
                normalScreenContainer.setVisibility(View.VISIBLE);
                videoContainer.removeAllViews();
                videoPlayer.setVideoScreenState(0);
                videoPlayer.setControllerBackIconVisibilty(View.GONE);
                videoContainer.addView(videoPlayer);
                videoRoot.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                // Landscape clears every child of the player's current parent, inline container or
                // small window, then shows the player full screen in videoRoot (state 1) with
                // immersive system UI flags.
                ViewGroup lcvp = (ViewGroup) videoPlayer.getParent();
                if (lcvp != null) {
                    lcvp.removeAllViews();
                    videoRoot.addView(videoPlayer);
                    videoPlayer.setVideoScreenState(1);
                    videoPlayer.setControllerBackIconVisibilty(View.VISIBLE);
                    videoRoot.setVisibility(View.VISIBLE);
                    normalScreenContainer.setVisibility(View.GONE);
                    videoRoot.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
            }
        } else {
            // With no player there is nothing to show full screen, so the root stays hidden.
            videoRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void addOverlay(ViewGroup container, String videourl) {
        // The container and path are updated on every call, so onReset and onHide return the
        // player to the latest container. The player itself is created only once.
        videoContainer = container;
        videoPath = videourl;
        if (!TextUtils.isEmpty(videoPath)) {

            if (videoPlayer == null) {
                // This activity registers as the player's window, completion, reload, error and
                // point callback.
                videoPlayer = new VideoPlayerView(this);
                videoPlayer.setOnAttachNormalWindow(this);
                videoPlayer.setOnCompletionListener(this);
                videoPlayer.setOnReloadListener(this);
                videoPlayer.setOnErrorListener(this);
                videoPlayer.setVideoPath(videoPath);
                videoPlayer.setCurrentActivity(this);
                videoPlayer.setMakePointCallBack(this);

                ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_IN_PARENT);
                videoPlayer.setLayoutParams(params);

                videoContainer.addView(videoPlayer);
            }
        }
    }

    /**
     * 视频缩小屏
     */
    public void moveVideoToSmallScreen() {
        // Only a playing player in the inline state 0 moves to the small window; its old parent is
        // emptied and it enters state 2.
        if (videoPlayer != null && videoPlayer.isPlaying() && videoPlayer.getVideoScreenState() == 0) {
            ViewGroup lcvp = (ViewGroup) videoPlayer.getParent();
            if (lcvp != null) {
                videoPlayer.setVideoScreenState(2);
                lcvp.removeAllViews();
                smallScreenContainer.setVisibility(View.VISIBLE);
                smallVideoContainer.addView(videoPlayer);
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        // Only a progress value of 2 acts, returning the player from the small window.
        switch (progress) {
            case 2:
                onReset();
                break;
            default:
                break;
        }

    }

    @Override
    public void onReset() {
        // Returns the player from the small window (state 2) to the inline container and hides the
        // window; other states are left alone.
        if (videoPlayer != null) {
            if (videoPlayer.getVideoScreenState() == 2) {
                ViewGroup lcvp = (ViewGroup) videoPlayer.getParent();
                if (lcvp != null) {
                    videoPlayer.setVideoScreenState(0);
                    lcvp.removeAllViews();
                    smallScreenContainer.setVisibility(View.GONE);
                    videoContainer.addView(videoPlayer);
                }
            }
        }

    }

    @Override
    public void setPoints(List<PointDataBean> pointDataBeanList) {
        // Stored and forwarded to the player; this activity was set as its MakePointCallback in
        // addOverlay.
        pointDataList = pointDataBeanList;
        videoPlayer.setPointDataBeanList(pointDataBeanList);
    }

    @Override
    public void showText(String url) {
        videoThumb = url;
        videoPlayer.setVideoThumb(url);
    }

    @Override
    public void seekToDot(int time, int currentPlayType) {
        // Jumps the player to the dot's time. The first play source after a pause stays in
        // videoPlayType until recordPause resets it, and the start time restarts for the
        // watched-time count.
        videoPlayer.resumeAt(time);
        if (!videoTypeSet) {
            videoPlayType = currentPlayType;
            videoTypeSet = true;
        }
        Log.e("devlog ", " videoplay type = " + currentPlayType);
        playStartTime = System.currentTimeMillis();
        XinStatUtils.onStatEvent("c", "vedio_examine" + "#carid=" + carId + "/button=" + currentPlayType);
        Log.e("devlog ", "vedio_examine" + "#carid=" + carId + "/button=" + currentPlayType);
    }

    @Override
    public void resetSelection(int index) {
        // Scrolls the list to the given row through scrollToItem.
        scrollToItem(layoutManager, recyclerView, index);
    }

    @Override
    public void onHide() {
        // Unlike onReset, this skips the screen-state check: the player's current parent is
        // cleared and the player goes back inline in state 0.
        ViewGroup lcvp = (ViewGroup) videoPlayer.getParent();
        if (lcvp != null) {
            videoPlayer.setVideoScreenState(0);
            lcvp.removeAllViews();
            smallScreenContainer.setVisibility(View.GONE);
            videoContainer.addView(videoPlayer);
        }
    }

    @Override
    public void recordPlay(int index) {
        // Marks the start of a play; 7 is recorded as the source unless a dot seek already set
        // one.
        playStartTime = System.currentTimeMillis();
        if (!videoTypeSet) {
            videoPlayType = 7;
            videoTypeSet = true;
        }
        XinStatUtils.onStatEvent("c", "vedio_examine" + "#carid=" + carId + "/button=7");
        Log.e("devlog ", "vedio_examine" + "#carid=" + carId + "/button=7");
    }

    @Override
    public void recordPause(int time) {
        // Watched seconds are the wall-clock time since the last play start, truncated, and time
        // is divided by 1000 for the max field. Example: a start at 10000 ms, a pause at 25500 ms
        // and time 60000 give time=15 and max=60. The source then resets to 7, so the next play
        // records its own.
        playEndTime = System.currentTimeMillis();
        int playTime = (int) ((playEndTime - playStartTime) / 1000);
        int videoLength = time / 1000;
        XinStatUtils.onStatEvent("c", "video_pause_examine" + "#carid=" + carId + "/from=" + videoPlayType + "/time=" + playTime + "/max=" + videoLength);
        Log.e("devlog ", "video_pause_examine" + "#carid=" + carId + "/from=" + videoPlayType + "/time=" + playTime + "/max=" + videoLength);
        videoPlayType = 7;
        videoTypeSet = false;
    }
}

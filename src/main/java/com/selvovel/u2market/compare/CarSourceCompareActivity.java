/*
 * Shows the user's browsed or favorited cars and lets them pick two into left and right compare
 * slots, then opens a web page that compares those two. The checked tab picks a local cache, whose
 * request params (an id list) go to the presenter's fetchCars. The presenter calls back
 * showCompareList, which keeps entries with status "1", marks the ones already in a slot, orders
 * them against the id list and gives them to the adapter. selectedCars is a fixed pair of slots
 * shared by addCar, removeCar, refreshCarViews and the commit click; lastCarId decides which slot
 * a third pick replaces. onResume reloads the list unless skipResume was set when the compare page
 * was opened.
 */
package com.selvovel.u2market.compare;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.SBListView;
import com.handmark.pulltorefresh.library.extras.SwipeListView;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.db.LocalVehicleListCache;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.adapter.CarSourceListAdapter;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.base.LoadingStatusHelper;
import com.selvovel.u2market.filter2.CarSorter;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.CarImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源对比界面
 */

public class CarSourceCompareActivity extends BaseActivity implements CompareContract.View {

    /**
     * Pull-to-refresh is turned off for this list; swiping a row away removes it from the adapter
     * through the dismiss callback set in initViews.
     */
    private SBListView listView;
    private CarSourceListAdapter adapter;

    private ImageButton backButton;

    //对比车系
    private ImageView leftCarImage;
    private TextView leftCarName;
    private ImageView rightCarImage;
    private TextView rightCarName;
    private ImageView leftDeleteButton;
    private ImageView rightDeleteButton;

    private RelativeLayout compareCarsLayout;
    private TextView commitButton;

    /**
     * Root view that LoadingStatusHelper draws its loading overlay into, so it must be found
     * before the helper is built.
     */
    private ViewGroup rootContainer;

    private LoadingStatusHelper loadingHelper;

    /**
     * Assigned in initViews, and also set to the same object through onValue when the presenter's
     * constructor runs.
     */
    private CompareContract.Presenter presenter;

    private TextView titleText;

    private LinearLayout emptyLayout;
    private TextView emptyTextTop;
    private View emptyView;
    private TextView emptyTextBelow;
    private Button emptyMsgButton;

    //选中的车辆数据源 只会有两个
    private List selectedCars = new ArrayList(2);

    /**
     * One of the two source strings the presenter understands; it selects the endpoint and
     * list_type. It starts on the browsed-history source to match the history tab checked by
     * default.
     */
    private String requestFrom;

    private RadioGroup tabGroup;
    private RadioButton collectionTab;
    private RadioButton historyTab;
    private RelativeLayout containerLayout;

    //当前使用的本地车源存储对象
    private LocalVehicleListCache sourceStore;
    //是否跳过刷新页面
    private boolean skipResume = false;

    /**
     * Id of the car most recently put into a slot; addCar compares it with slot 0 so that a third
     * pick evicts the older car and keeps the newest one. It starts empty.
     */
    private String lastCarId = "";

    /**
     * Returns this activity through getActivity8.
     */
    @Override
    public com.selvovel.u2market.base.BaseActivity getActivity() {
        return getActivity8();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_car_source_compare);

        // Matches historyTab being checked in initViews, because the first load happens in
        // onResume before any tab change.
        requestFrom = "add_compare_from_seen_history";

        initViews();
    }

    /**
     * The first resume after onCreate also runs here and does the initial load. skipResume lets
     * exactly one resume through without reloading, and then resets.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (skipResume){
            skipResume = false;
        }else {
            loadCompareList(true);
        }
    }

    public BaseActivity getActivity8() {
        return this;
    }

    /**
     * Finds views and wires listeners, then creates the helper, presenter and adapter, picks the
     * cache, sets up the tabs and fills the two compare slots. The slot list must hold its two
     * nulls before addCar or refreshCarViews reads get(0) and get(1).
     */
    public void initViews() {
        rootContainer = (ViewGroup) this.findViewById(AppResources.IdRes.vgContainer);
        listView = this.findViewById(AppResources.IdRes.sbListUserCar);
        titleText = findViewById(AppResources.IdRes.tvTitle);

        emptyTextTop = findViewById(AppResources.IdRes.tvEmptyMsgTextTop);
        emptyView = findViewById(AppResources.IdRes.emptyMsgView);
        emptyTextBelow = findViewById(AppResources.IdRes.tvEmptyMsgTextBelow);
        emptyMsgButton = findViewById(AppResources.IdRes.btEmptyMsgButton);

        containerLayout = findViewById(AppResources.IdRes.rl_container);

        //主页头部tab
        tabGroup = findViewById(AppResources.IdRes.rg_home_tab);
        tabGroup = findViewById(AppResources.IdRes.rg_home_tab);
        collectionTab = findViewById(AppResources.IdRes.rb_collection);
        historyTab = findViewById(AppResources.IdRes.rb_history);

        //左边对比车系
        leftCarImage = findViewById(AppResources.IdRes.iv_compare_car_left);
        leftCarName = findViewById(AppResources.IdRes.tv_compare_car_name_left);
        //右边对比车系
        rightCarImage = findViewById(AppResources.IdRes.iv_compare_car_right);
        rightCarName = findViewById(AppResources.IdRes.tv_compare_car_name_right);
        leftDeleteButton = findViewById(AppResources.IdRes.iv_compare_car_delete_left);
        rightDeleteButton = findViewById(AppResources.IdRes.iv_compare_car_delete_right);
        rightDeleteButton = findViewById(AppResources.IdRes.iv_compare_car_delete_right);

        compareCarsLayout = findViewById(AppResources.IdRes.rl_compare_cars);
        commitButton = findViewById(AppResources.IdRes.tv_commit);

        emptyLayout = (LinearLayout) findViewById(AppResources.IdRes.llEmpty);

        backButton = (ImageButton) findViewById(AppResources.IdRes.imgBtBack);
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        emptyMsgButton.setOnClickListener(this);
        leftDeleteButton.setOnClickListener(this);
        rightDeleteButton.setOnClickListener(this);

        loadingHelper = new LoadingStatusHelper(this.rootContainer, getLayoutInflater());
        // The presenter's constructor calls onValue(this) on this view, so it needs the activity
        // as its View.
        presenter = new CompareListPresenter(this);
        // The adapter starts with no data until showCompareList supplies a list.
        adapter = new CarSourceListAdapter(null, getActivity8());

        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.getRefreshableView().setLeftSwiping(false);
        // Refresh is disabled by the mode above; if a refresh is ever triggered, it is stopped at
        // once.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<SwipeListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<SwipeListView> refreshView) {
                listView.stopRefresh();
            }
        });
        listView.getRefreshableView().setOnDismissCallback(new SwipeListView.OnDismissCallback() {
            @Override
            public void onDismiss(int position) {
                // Dismiss positions are one ahead of the adapter's data index, so position 0 is
                // ignored. A failing lookup or removal is only logged. This callback touches only
                // the adapter, not selectedCars.
                if (position - 1 >= 0) {
                    SearchViewListData carListBean = null;
                    try {
                        carListBean = adapter.getDataItem(position - 1);
                        adapter.removeData(carListBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // If the app module is absent, sourceStore stays null. loadCompareList then shows the
        // empty state, and showCompareList returns early.
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            sourceStore = U2MarketModuleImpl.getU2AppModule().getBrowseHistoryCache();
        }

        // The tab is checked before the listener is attached, so no load fires here; onResume does
        // the first load.
        historyTab.setChecked(true);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each switch clears the visible rows, sets the matching source string and cache,
                // and reloads, so rows from one tab never mix with the other.
                if (checkedId == AppResources.IdRes.rb_history) {
                    adapter.clearData();
                    //"浏览过的"
                    StatsTracker.trackEvent("c", "switch_compare" + "#tab=1");
                    //切换为浏览过的
                    requestFrom = "add_compare_from_seen_history";
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        sourceStore = U2MarketModuleImpl.getU2AppModule().getBrowseHistoryCache();
                    }
                    loadCompareList(true);
                } else if (checkedId == AppResources.IdRes.rb_collection) {
                    adapter.clearData();
                    //"收藏的"
                    StatsTracker.trackEvent("c", "switch_compare" + "#tab=2");
                    //切换为收藏的
                    requestFrom = "add_compare_from_collect";
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        sourceStore = U2MarketModuleImpl.getU2AppModule().getCollectionCache();
                    }
                    loadCompareList(true);
                }
            }
        });

        //初始化选中的车辆集合
        selectedCars.add(null);
        // Two null slots: index 0 is the left car and index 1 is the right car. The list is never
        // resized after this, only set.
        selectedCars.add(null);

        // When opened with a car id, that car goes into the first slot via addCar, which also
        // redraws. Otherwise the empty slots are drawn directly.
        String carid = getIntent().getStringExtra("carid");
        if (!TextUtils.isEmpty(carid)) {
            String carserie = getIntent().getStringExtra("CarSerialname");
            String carname = getIntent().getStringExtra("CarModename");
            String carImgSrc = getIntent().getStringExtra("CarDetailImg");
            // Builds a slot entry from the intent extras only; its status and compare mark are not
            // set here.
            SearchViewListData selectedCars = new SearchViewListData();
            selectedCars.setCarid(carid);
            selectedCars.setCarserie(carserie);
            selectedCars.setCarname(carname);
            selectedCars.setCarimg_src(carImgSrc);
            addCar(selectedCars);
        } else {
            refreshCarViews();
        }
    }

    //从网络获取收藏 历史记录列表
    private void loadCompareList(boolean pullToRefresh) {
        String carIdList = sourceStore != null ? sourceStore.getRequestParams() : null;

        // Hidden first so that a stale empty message does not stay on screen while a request is in
        // flight.
        emptyLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(carIdList)) {
            adapter.clearData();
            emptyLayout.setVisibility(View.VISIBLE);
            showEmptyState();
        } else {
            presenter.fetchCars(requestFrom, carIdList);
        }
    }

    //空状态添加文言
    private void showEmptyState() {
        // Text depends on the checked tab: "1" is the browsed tab and "2" is the favorites tab.
        // The picture, lower text and button of the empty layout are hidden in both cases.
        emptyLayout.setVisibility(View.VISIBLE);
        if ("1".equals(getSelectedTabType())) {
            emptyView.setVisibility(View.GONE);
            emptyTextBelow.setVisibility(View.GONE);
            emptyMsgButton.setVisibility(View.GONE);
            emptyTextTop.setText("您还没有浏览过车辆");
        } else if ("2".equals(getSelectedTabType())) {
            emptyView.setVisibility(View.GONE);
            emptyTextBelow.setVisibility(View.GONE);
            emptyMsgButton.setVisibility(View.GONE);
            emptyTextTop.setText("您还没有收藏的车辆");
        }
    }

    /**
     * Null is ignored. The first empty slot is filled in order 0 then 1. When both slots are full,
     * one car is replaced and its row in the list loses its compare mark. The views are redrawn in
     * every non-null case.
     */
    public void addCar(SearchViewListData carBean) {
        if (carBean == null) {
            return;
        }

        if (selectedCars.get(0) == null) {
            selectedCars.set(0, carBean);
            lastCarId = carBean.getCarid();
        } else if (selectedCars.get(1) == null)
{
            selectedCars.set(1, carBean);
            lastCarId = carBean.getCarid();
        } else {
            //此时两辆车都不为空，需要替换一辆车，保留另一辆车
            SearchViewListData replacedCar;
            SearchViewListData firstCar = (SearchViewListData) selectedCars.get(0);
            // Example: A goes to slot 0 and B to slot 1, so lastCarId is B. Picking C finds that
            // slot 0 is not B, so slot 0 gets C: [C,B], with last C. Picking D then finds slot 0
            // equal to last, so slot 1 gets D: [C,D].
            if (firstCar != null && firstCar.getCarid() != null && firstCar.getCarid().equals(lastCarId)) {
                //去掉1
                replacedCar = (SearchViewListData) selectedCars.get(1);
                selectedCars.set(1, carBean);
                lastCarId = carBean.getCarid();
            } else {
                //去掉0
                replacedCar = (SearchViewListData) selectedCars.get(0);
                selectedCars.set(0, carBean);
                lastCarId = carBean.getCarid();
            }
            // Clears the compare mark on every listed row with the evicted id, so the list no
            // longer shows it as selected.
            if (replacedCar != null && !TextUtils.isEmpty(replacedCar.getCarid())) {
                ArrayList<SearchViewListData> listData = adapter.getDataList();
                if (listData != null) {
                    for (SearchViewListData car : listData) {
                        if (car != null && replacedCar.getCarid().equals(car.getCarid())) {
                            car.setCarSourceCompareSelect(false);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
        refreshCarViews();
    }

    /**
     * Empties only the first slot whose car has this id, and clears that car's compare mark in the
     * list. An empty or unknown id changes nothing but still redraws.
     */
    public void removeCar(String carId) {
        if (TextUtils.isEmpty(carId)) {
            return;
        }

        for (int i = 0; i < selectedCars.size(); i++) {
            SearchViewListData car = (SearchViewListData) selectedCars.get(i);
            if (car != null && carId.equals(car.getCarid())) {
                SearchViewListData carBean = (SearchViewListData) selectedCars.get(i);
                if (carBean != null && !TextUtils.isEmpty(carBean.getCarid())) {
                    ArrayList<SearchViewListData> listData = adapter.getDataList();
                    if (listData != null) {
                        for (SearchViewListData listedCar : listData) {
                            if (listedCar != null && carBean.getCarid().equals(listedCar.getCarid())) {
                                listedCar.setCarSourceCompareSelect(false);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                selectedCars.set(i, null);
                break;
            }
        }
        refreshCarViews();
    }

    /**
     * Draws both slots from selectedCars. An empty slot gets the default image with an empty url,
     * a blank name and a hidden delete button. It then adjusts the layout and the commit button
     * for the number of cars selected.
     */
    private void refreshCarViews() {
        SearchViewListData carBean;
        for (int i = 0; i < selectedCars.size(); i++) {
            carBean = (SearchViewListData) selectedCars.get(i);
            if (carBean != null) {
                if (i == 0) {
                    CarImageLoader.loadImageWithResource(leftCarImage, carBean.getCarimg_src(), AppResources.ResDrawable.compare_car_default);
                    leftCarName.setText(carBean.getCarserie() + " " + carBean.getCarname());
                    leftDeleteButton.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    CarImageLoader.loadImageWithResource(rightCarImage, carBean.getCarimg_src(), AppResources.ResDrawable.compare_car_default);
                    rightCarName.setText(carBean.getCarserie() + " " + carBean.getCarname());
                    rightDeleteButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (i == 0) {
                    CarImageLoader.loadImageWithResource(leftCarImage, "", AppResources.ResDrawable.compare_car_default);
                    leftCarName.setText("");
                    leftDeleteButton.setVisibility(View.GONE);
                } else if (i == 1) {
                    CarImageLoader.loadImageWithResource(rightCarImage, "", AppResources.ResDrawable.compare_car_default);
                    rightCarName.setText("");
                    rightDeleteButton.setVisibility(View.GONE);
                }
            }
        }

        // With at least one car, the bottom padding drops to zero and both name rows show. With
        // none, the padding comes from the dimension resource and both names are hidden together.
        if (countSelectedCars() > 0) {
            compareCarsLayout.setPadding(
                    compareCarsLayout.getPaddingLeft(),
                    compareCarsLayout.getPaddingTop(),
                    compareCarsLayout.getPaddingRight(),
                    0
            );
            leftCarName.setVisibility(View.VISIBLE);
            rightCarName.setVisibility(View.VISIBLE);
        } else {
            compareCarsLayout.setPadding(
                    compareCarsLayout.getPaddingLeft(),
                    compareCarsLayout.getPaddingTop(),
                    compareCarsLayout.getPaddingRight(),
                    getResources().getDimensionPixelOffset(AppResources.ResDimen.rl_compare_cars_padding_bottom)
            );
            leftCarName.setVisibility(View.GONE);
            rightCarName.setVisibility(View.GONE);
        }
        updateCommitButton();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id for back, commit, the empty-state button and the two
        // delete buttons.
        if (AppResources.IdRes.imgBtBack == view.getId()) {
            getActivity8().finish();
        } else if (AppResources.IdRes.tv_commit == view.getId()) {
            Intent intent = new Intent();
            StringBuilder carIds = new StringBuilder();
            // updateCommitButton makes this button clickable only when both slots are filled.
            // Example: ids 101 and 202 give "…?cityid=X&carids=101,202&os=android", after
            // deleteCharAt strips the trailing comma.
            String url = AppGlobals.urlConfig.getCompareConfigUrl().getUrl() + "?cityid=" + AppGlobals.currentCity.getCityid() + "&carids=";
            SearchViewListData carBean;
            for (int i = 0; i < selectedCars.size(); i++) {
                carBean = (SearchViewListData) selectedCars.get(i);
                if (carBean != null) {
                    carIds = carIds.append(carBean.getCarid() + ",");
                }
            }
            carIds = carIds.deleteCharAt(carIds.length() - 1);
            url += carIds + "&os=android";

            intent.putExtra("webview_goto_url", url);
            intent.putExtra("SHOW_SHARE_BUTTON", 1);
            intent.putExtra("webview_tv_title", "参数对比");
            intent.putExtra("webview_tv_constant_title", true);

            if (U2MarketModuleImpl.getU2AppModule() != null) {
                U2MarketModuleImpl.getU2AppModule().openWebView(this, intent);
            }
            // Keeps the list and selections as they are when the user returns from the compare
            // page.
            skipResume = true;
            //开始对比
            StatsTracker.trackEvent("c", "compare_start" + "#carid=" + carIds.toString());
        } else if (AppResources.IdRes.btEmptyMsgButton == view.getId()) {
        } else if (AppResources.IdRes.iv_compare_car_delete_left == view.getId()) {
            // Left delete clears slot 0 by its id; the button is hidden while that slot is empty.
            SearchViewListData carBean = (SearchViewListData) selectedCars.get(0);
            if (carBean != null) {
                removeCar(carBean.getCarid());
                adapter.notifyDataSetChanged();
            }

        } else if (AppResources.IdRes.iv_compare_car_delete_right == view.getId()) {
            // Right delete clears slot 1 the same way.
            SearchViewListData carBean = (SearchViewListData) selectedCars.get(1);
            if (carBean != null) {
                removeCar(carBean.getCarid());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives the presenter from its constructor and replaces the field set in initViews.
     */
    @Override
    public void onValue(CompareContract.Presenter tPresenter) {
        this.presenter = tPresenter;
    }

    @Override
    public void showLoading() {
        // The overlay is shown only when the list is empty, so a reload does not cover rows that
        // are already visible.
        if (adapter != null && adapter.getCount() == 0) {
            loadingHelper.showLoadingTransparent();
        }
    }

    @Override
    public void hideLoading() {
        loadingHelper.hideAll();
    }

    @Override
    public void showCompareList(ArrayList<SearchViewListData> dataBeanList, String carIdList) {
        // Without a cache, the result is dropped and only the loading and refresh states are
        // ended.
        if (sourceStore == null) {
            loadingHelper.hideAll();
            listView.onRefreshComplete();
            return;
        }

        // Empty strings stand for empty slots, so equals on a row's id never matches them.
        String leftCarId = "";
        String rightCarId = "";
        SearchViewListData leftCar = (SearchViewListData) selectedCars.get(0);
        SearchViewListData rightCar = (SearchViewListData) selectedCars.get(1);
        if (leftCar != null) {
            leftCarId = leftCar.getCarid();
        }
        if (rightCar != null) {
            rightCarId = rightCar.getCarid();
        }

        //新的数据列表  不直接更新adapter中的存量数据，等到排序完成后再更新
        ArrayList<SearchViewListData> finalDataList = new ArrayList<>();

        if (dataBeanList != null && dataBeanList.size() > 0) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                SearchViewListData bean = dataBeanList.get(i);
                // Only rows with status "1" are kept. A row is marked selected if its id equals
                // either slot's id. A null car id on a kept row would throw here.
                if (bean != null && "1".equals(bean.getStatus())) {
                    if (bean.getCarid().equals(leftCarId)) {
                        bean.setCarSourceCompareSelect(true);
                    }
                    if (bean.getCarid().equals(rightCarId)) {
                        bean.setCarSourceCompareSelect(true);
                    }
                    finalDataList.add(bean);
                }
            }
        }
        // The empty message is shown, but the adapter is still given the empty list below, which
        // clears the old rows.
        if (finalDataList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            showEmptyState();
        }

        // Both CarSorter calls get the requested id string and the filtered rows before the
        // adapter sees them, so the adapter is updated once with the final order.
        CarSorter.assignScanIndex(carIdList, finalDataList);
        CarSorter.sortByScanIndex(finalDataList);
        adapter.setDataList(finalDataList);

        listView.onRefreshComplete();
        loadingHelper.hideAll();
    }

    /**
     * Failure path: the refresh mode stays off, and the loading and refresh states are ended
     * without touching the current rows.
     */
    @Override
    public void onLoadFinished() {
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        loadingHelper.hideAll();
        listView.onRefreshComplete();
    }

    /**
     * Shows the presenter's failure message as a short toast.
     */
    @Override
    public void showResultDialog(String msg) {
        Toast.makeText(getActivity8(), msg, Toast.LENGTH_SHORT).show();
    }

    //选中车辆数量
    private int countSelectedCars() {
        int count = 0;
        for (int i = 0; i < selectedCars.size(); i++) {
            if ((SearchViewListData) selectedCars.get(i) != null) {
                count++;
            }
        }
        return count;
    }

    //更新提交按钮
    public void updateCommitButton() {
        if (countSelectedCars() == 2) {
            commitButton.setBackgroundColor(Color.parseColor("#f85d00"));
            commitButton.setClickable(true);
            commitButton.setText("开始对比");
        } else if (countSelectedCars() == 1) {
            commitButton.setBackgroundColor(Color.parseColor("#dcdcdc"));
            commitButton.setClickable(false);
            commitButton.setText("请选择1辆车开始对比");
        } else if (countSelectedCars() == 0) {
            commitButton.setBackgroundColor(Color.parseColor("#dcdcdc"));
            commitButton.setClickable(false);
            commitButton.setText("请选择2辆车开始对比");
        }
    }

    /**
     * "2" means the favorites tab is checked. The value drives the text chosen in showEmptyState.
     */
    public String getSelectedTabType() {
        if (collectionTab.isChecked()) {
            return "2";
        } else {
            //默认返回1，即浏览过的车源
            return "1";
        }
    }

}

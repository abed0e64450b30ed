/*
 * Shows one inspector's profile header and a paged vehicle list split into a pass tab and a refuse
 * tab. The inspector id and call parameters come from the intent. One presenter is built here and
 * shared by both tabs. currentTab sends pull-down, bottom-scroll and retry to the visible tab.
 * Results come back through the View2 callbacks, and a vehicle-list answer carries a status that
 * picks the tab taking the page. loadingMore lets only one load-more be pending at a time.
 */
package com.selvovel.u2market.checker_info;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.selvovel.modules.bean.CheckVehicleListBean;
import com.selvovel.modules.bean.CheckerInfoBean;
import com.selvovel.u2market.R;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.base.LoadingStatusHelper;
import com.selvovel.u2market.bean.PhoneCallNeedParamBean;
import com.selvovel.u2market.filter2.PhoneCallHelper;
import com.selvovel.u2market.state.CarImageLoader;
import com.selvovel.u2market.view.WrappedLinearLayoutManager;

/**
 * 检测员界面
 */

public class CheckerInfoActivity extends BaseActivity implements CheckerInfoContract.View2, CheckerInfoView {

    private PullToRefreshRecyclerView refreshView;
    private int inspectorId;

    private ImageView masterPic;
    private TextView masterName;
    private TextView masterLocation;
    private TextView masterRole;
    private TextView carCheckCount;
    private TextView tabPassText;
    private TextView tabRefuseText;
    private TextView descriptionText;
    private View linePass;
    private View lineDivider;
    private View lineRefuse;
    private RelativeLayout tabRefuseLayout;
    private RelativeLayout tabPassLayout;
    /**
     * Read from the intent in onCreate and used only by the consult button in onClick.
     */
    private PhoneCallNeedParamBean callParam;
    /**
     * Blocks further load-more calls while one is pending; resetLoadingMore clears it when the
     * answer or an error arrives.
     */
    private boolean loadingMore;
    /**
     * Starts true, so requests made before any pull or bottom scroll show the full-screen loading
     * state. Pull-down and load-more set it false and nothing here sets it back, so later requests
     * skip that state.
     */
    private boolean refreshing = true;
    /**
     * True until the refuse tab is first shown; showRefuseTab uses it so that tab's first page is
     * requested once and later switches keep its loaded list.
     */
    private boolean firstLoad = true;

    private PassTab passTab;
    private RefuseTab refuseTab;
    /**
     * The tab that receives pull-down, load-more and retry; it starts as passTab and is changed by
     * onClick and by showPassTab/showRefuseTab.
     */
    private VehicleListTab currentTab;

    private LoadingStatusHelper stateView;
    private CheckerInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checker_info);
        // -1 marks a missing extra; without an id initView is skipped, so no views are bound and
        // no request is made.
        inspectorId = getIntent().getIntExtra("inspector_id",-1);
        callParam = (PhoneCallNeedParamBean) getIntent().getSerializableExtra("phoneCallNeedParamBean");
        if (inspectorId != -1){
            initView();
        }
    }

    public void initView() {
        bindViews();
        FrameLayout layout = (FrameLayout) findViewById(R.id.flContainer);
        TextView titleTv = (TextView) findViewById(R.id.tvTitle);
        titleTv.setText("检测员信息");

        presenter = new CheckerInfoPresenter(this);
        // Both tabs share this presenter, so every list answer returns to showVehicleList, which
        // routes it by status.
        passTab = new PassTab(this, presenter ,inspectorId);
        refuseTab = new RefuseTab(this, presenter ,inspectorId);
        currentTab = passTab;

        // The helper wraps the recycler view and the container; showLoading, hideLoading and
        // showError below drive it.
        stateView = new LoadingStatusHelper(refreshView.getRefreshableView(), layout, getLayoutInflater());
        // Only pull-from-start is enabled; paging comes from the scroll listener below, and the
        // pull-up callback is left empty.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> recyclerViewPullToRefreshBase) {
                // Clearing refreshing keeps showLoading from covering the list while the pull
                // header is showing.
                refreshing = false;
                currentTab.refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> recyclerViewPullToRefreshBase) {

            }
        });
        refreshView.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // reached the bottom: load the next page
                if (!recyclerView.canScrollVertically(1) && !loadingMore){
                    refreshing = false;
                    loadingMore = true;
                    currentTab.setLoadingMore(true);
                    currentTab.loadMore();
                }
            }
        });
        WrappedLinearLayoutManager manager = new WrappedLinearLayoutManager(this);
        refreshView.getRefreshableView().setLayoutManager(manager);
        manager.setOrientation(WrappedLinearLayoutManager.VERTICAL);
        // The recycler shows one tab's adapter at a time; showPassTab and showRefuseTab swap
        // adapters, so each tab keeps its own list.
        refreshView.getRefreshableView().setAdapter(currentTab.getAdapter());
        refreshView.getRefreshableView().setItemAnimator(new DefaultItemAnimator());

        // Start-up sends the pass tab's page 1 and the profile request together; they answer
        // independently.
        currentTab.refresh();
        currentTab.loadDetail();

    }

    private void bindViews() {
        masterPic = (ImageView) findViewById(R.id.imgMasterPic);
        masterName = (TextView) findViewById(R.id.tvMasterName);
        masterLocation = (TextView) findViewById(R.id.tvMasterLocation);
        masterRole = (TextView) findViewById(R.id.tvMasterRole);
        carCheckCount = (TextView) findViewById(R.id.tvCarCheckCount);
        tabPassText = (TextView) findViewById(R.id.tvTabPass);
        tabRefuseText = (TextView) findViewById(R.id.tvTabRefuse);
        refreshView = (PullToRefreshRecyclerView) findViewById(R.id.ptrRecyclerView);
        descriptionText = (TextView) findViewById(R.id.tvDescription);
        linePass = findViewById(R.id.viewLinePass);
        lineDivider = findViewById(R.id.viewLineDivider);
        lineRefuse = findViewById(R.id.viewLineRefuse);
        tabRefuseLayout = (RelativeLayout) findViewById(R.id.rlTabRefuse);
        tabPassLayout = (RelativeLayout) findViewById(R.id.rlTabPass);

        // The activity listens to all four views; onClick tells them apart by id.
        findViewById(R.id.tvCarConsult).setOnClickListener(this);
        findViewById(R.id.imgBtBack).setOnClickListener(this);
        tabPassLayout.setOnClickListener(this);
        tabRefuseLayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBtBack){
            finish();
        }else if (R.id.rlTabRefuse == v.getId()){
            // Only a switch from the other tab acts; tapping the tab already shown does nothing.
            if (currentTab == passTab){
                currentTab = refuseTab;
                currentTab.selectTab();
            }
        }else if (R.id.tvCarConsult == v.getId()){
            PhoneCallHelper.callFromBean(2,
                    callParam, this);
        }else if (R.id.rlTabPass == v.getId()){
            if (currentTab == refuseTab){
                currentTab = passTab;
                currentTab.selectTab();
            }
        }
    }
    @Override
    public void showVehicleList(CheckVehicleListBean bean, int status, int pageIndex) {
        refreshView.onRefreshComplete();
        resetLoadingMore();
        // A null bean, from missing data, leaves the list and top text unchanged; a failed parse
        // goes to showError.
        if (bean != null){
            // The top text is shared, so a page for either tab overwrites it.
            descriptionText.setText(bean.getTop_text());
            (status == 1 ? passTab : refuseTab).onVehicleListLoaded(bean, pageIndex);
        }
    }

    @Override
    public void showCheckerInfo(CheckerInfoBean bean) {
        // A null bean leaves the header as laid out.
        if (bean != null){
            CarImageLoader.loadImageWithFlags(masterPic, bean.getHead_img(),
                    ContextCompat.getDrawable(this, R.drawable.head_car_checker));
            masterName.setText(bean.getInspector_name());
            carCheckCount.setText(bean.getTotal_nums_text());
            masterRole.setText(bean.getLevel_name());
            masterLocation.setText(bean.getCity_name());
            // pass_nums is inserted as text; for example "12" gives "通过检测12辆".
            tabPassText.setText(String.format("通过检测%s辆",bean.getPass_nums()));
            // Exactly "0" hides the refuse tab, the pass underline and the divider, leaving the
            // pass tab alone; any other value, null included, fills the refuse label.
            if ("0".equals(bean.getRefuse_nums())){
                tabRefuseLayout.setVisibility(View.GONE);
                linePass.setVisibility(View.GONE);
                lineDivider.setVisibility(View.GONE);
            }else {
                tabRefuseText.setText(String.format("拒绝事故车%s辆",bean.getRefuse_nums()));
            }
        }
    }

    @Override
    public void showLoading() {
        // Shown only while refreshing is still true, i.e. before any pull or bottom scroll.
        if (refreshing)
            stateView.showLoading();
    }

    @Override
    public void hideLoading() {
        stateView.hideAll();
    }

    @Override
    public void showError() {
        // Ends a pending pull refresh or load-more; retry reloads the current tab from page 1.
        refreshView.onRefreshComplete();
        resetLoadingMore();
        stateView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentTab is read at click time, so switching tabs before retrying reloads the
                // newly shown tab from page 1.
                currentTab.refresh();
            }
        });
    }

    @Override
    public void onValue(CheckerInfoContract.Presenter presenter) {

    }

    /**
     * Acts only when a load-more was pending. Both tabs' adapters are cleared because the answer
     * may belong to either tab, and currentTab may have changed since the request.
     */
    private void resetLoadingMore() {
        if (loadingMore){
            loadingMore = false;
            passTab.setLoadingMore(false);
            refuseTab.setLoadingMore(false);
        }
    }

    @Override
    public com.selvovel.u2market.base.BaseActivity getActivity() {
        return getBaseActivity();
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void showPassTab() {
        tabPassText.setTextColor(ContextCompat.getColor(this,R.color.color_f85d00));
        tabRefuseText.setTextColor(ContextCompat.getColor(this,R.color.color_1b1b1b));
        lineRefuse.setVisibility(View.GONE);
        linePass.setVisibility(View.VISIBLE);
        currentTab = passTab;
        // Swapping the adapter shows the pass tab's kept list without a new request.
        refreshView.getRefreshableView().setAdapter(currentTab.getAdapter());

    }

    @Override
    public void showRefuseTab() {
        tabRefuseText.setTextColor(ContextCompat.getColor(this,R.color.color_f85d00));
        tabPassText.setTextColor(ContextCompat.getColor(this,R.color.color_1b1b1b));
        linePass.setVisibility(View.GONE);
        lineRefuse.setVisibility(View.VISIBLE);
        currentTab = refuseTab;
        refreshView.getRefreshableView().setAdapter(currentTab.getAdapter());
        // Without this check every switch to the refuse tab would reload its page 1; the request
        // goes out through showLoading, which covers the list only if no pull has happened yet.
        if (firstLoad){
            currentTab.refresh();
            firstLoad = false;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}

/*
 * Shows a price-analysis report for one car, taken from the "phone_param" intent bean. onCreate
 * runs initContent first, which reads the extras and builds the row list, adapter and loading
 * helper. It then creates the presenter and asks it to load data for the car id. The presenter
 * calls back through the View2 methods: showLoading and hideLoading drive the LoadingStatusHelper
 * over the container, and showPriceAnalysis turns the response into typed rows for the adapter.
 * askPrice and phoneConsult take a View like click handlers; they open the asking-price dialog or
 * start a phone call for the same car.
 */
package com.selvovel.u2market.price_analysis;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.askprice.AskingPriceDialog;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.base.LoadingStatusHelper;
import com.selvovel.u2market.bean.PhoneCallNeedParamBean;
import com.selvovel.u2market.bean.PriceAnalysisBean;
import com.selvovel.u2market.bean.TransactionRecordBean;
import com.selvovel.u2market.filter2.PhoneCallHelper;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.view.WrappedLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PriceAnalysisActivity extends BaseActivity implements PriceAnalysisContract.View2 {
    private PriceAnalysisAdapter adapter;
    private List<PriceAnalysisItem> items;
    private String carId, webviewUrl, carType, seriesId, cityId;
    /**
     * Carries the car id used for the first load and for every retry. showPriceAnalysis and the
     * retry listener read it without a null check, so they rely on onCreate loading only when it
     * holds a car id.
     */
    private PhoneCallNeedParamBean callParam;
    private LoadingStatusHelper stateLayout;
    /**
     * Set to -1 when the "ask_price" extra is absent; any value other than 1 hides the ask-price
     * button.
     */
    private int askPriceFlag = 0;
    private PriceAnalysisPresenter presenter;
    private AskingPriceDialog askPriceDialog;
    private String carName;

    /**
     * Returns the activity itself, the same object getActivity gives.
     */
    public Object getHostObject() {
        return getActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_price_analysis);
        // Must run before the presenter loads, because showPriceAnalysis fills the list and
        // adapter that initContent creates.
        initContent();
        presenter = new PriceAnalysisPresenter(this);
        // Repeats the check from initContent. When the car id is missing, a toast has already been
        // shown, no request is made, and the list, adapter and loading helper stay unset.
        if (callParam != null && !TextUtils.isEmpty(callParam.getCarid())) {
            presenter.loadPriceAnalysis(callParam.getCarid());
        }
    }

    public BaseActivity getActivity() {
        return this;
    }

    public void initContent() {
        carId = getIntent().getStringExtra("car_id");
        webviewUrl = getIntent().getStringExtra("webview_goto_url");
        seriesId = getIntent().getStringExtra("seriesid");
        cityId = getIntent().getStringExtra("city_id");
        carType = getIntent().getStringExtra("car_type");
        carName = getIntent().getStringExtra("car_name");

        askPriceFlag = getIntent().getIntExtra("ask_price", -1);
        callParam = (PhoneCallNeedParamBean) getIntent().getSerializableExtra("phone_param");
        // Returning here skips all view setup, so the screen stays empty apart from the toast.
        if (callParam == null || TextUtils.isEmpty(callParam.getCarid())) {
            Toast.makeText(this, "无效的carid", Toast.LENGTH_SHORT).show();
            return;
        }
        TextView askPrice = (TextView) findViewById(AppResources.IdRes.tvAskPrice);
        TextView phoneConsult = (TextView) findViewById(AppResources.IdRes.tvPhoneConsult);
        // With the ask button gone, the phone button becomes the only action and is restyled with
        // color_f85d00 as its background and white text.
        if (askPriceFlag != 1) {
            askPrice.setVisibility(View.GONE);
            phoneConsult.setBackgroundColor(ContextCompat.getColor(this, AppResources.ColorRes.color_f85d00));
            phoneConsult.setTextColor(Color.WHITE);
        }
        items = new ArrayList<>();
        TextView tvTitle = (TextView) findViewById(AppResources.IdRes.tvTitle);
        RecyclerView recyclerView = (RecyclerView) findViewById(AppResources.IdRes.recyclerView);
        // This activity is the back button's listener; onClick checks the view id and finishes.
        findViewById(AppResources.IdRes.imgBtBack).setOnClickListener(this);
        tvTitle.setText("车价分析报告");
        recyclerView.setLayoutManager(new WrappedLinearLayoutManager(this));
        adapter = new PriceAnalysisAdapter(this, items);
        recyclerView.setAdapter(adapter);
        FrameLayout frameLayout = (FrameLayout) findViewById(AppResources.IdRes.flContainer);
        stateLayout = new LoadingStatusHelper(frameLayout, getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.IdRes.imgBtBack) {
            finish();
        }
    }

    @Override
    public void showPriceAnalysis(PriceAnalysisBean bean) {
        if (bean != null) {
            // Clearing first means a retried load replaces the rows instead of adding a second
            // set.
            items.clear();
            List<TransactionRecordBean> nearData = bean.getNear_data();
            PriceAnalysisItem titleItem = new PriceAnalysisItem();
            titleItem.setItemType(PriceAnalysisAdapter.TYPE_TITLE);
            titleItem.setCurrentPrice(bean.getCurrent_price());
            titleItem.setPriceB2cMax(bean.getCurrent_price_b2c_max());
            titleItem.setPriceB2cMin(bean.getCurrent_price_b2c_min());
            titleItem.setVerifyRecord(bean.getVerify_record());
            titleItem.setTradingRecord(bean.getTrading_record());
            // The move-in flag and car id for the title row come from the intent bean, not from
            // the response.
            titleItem.setIsToMoveIn(callParam.getIs_to_move_in());
            titleItem.setCarId(callParam.getCarid());
            titleItem.setNearData(nearData);
            items.add(titleItem);
            PriceAnalysisItem title = new PriceAnalysisItem();
            title.setItemType(PriceAnalysisAdapter.TYPE_HEAD);
            items.add(title);
            if (nearData != null && nearData.size() > 0) {
                for (int i = 0; i < nearData.size(); i++) {
                    PriceAnalysisItem item = new PriceAnalysisItem();
                    item.setItemType(PriceAnalysisAdapter.TYPE_CONTENT);
                    TransactionRecordBean data = nearData.get(i);
                    // Stamps each record with its index in nearData (0..n-1). This is not its
                    // adapter position, which is i + 2 because of the title and head rows.
                    data.setItem_position(i);
                    item.setTransactionRecord(data);
                    items.add(item);
                }
            } else {
                PriceAnalysisItem item = new PriceAnalysisItem();
                item.setItemType(PriceAnalysisAdapter.TYPE_EMPTY);
                items.add(item);
            }
            // At this point the list holds at least three rows, so the refresh always runs.
            if (items.size() > 0) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoading() {
        stateLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        stateLayout.hideAll();
    }

    @Override
    public void showError() {
        // Only sets a retry listener on the state helper. The listener repeats the load with the
        // same car id from callParam.
        stateLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadPriceAnalysis(callParam.getCarid());
            }
        });
    }

    /**
     * The presenter's constructor calls this with itself. The activity keeps its presenter through
     * the assignment in onCreate instead.
     */
    @Override
    public void onValue(PriceAnalysisContract.Presenter presenter) {

    }

    /**
     * 询底价弹框
     */
    public void askPrice(View view) {
        // The dialog gets the car, series and type extras, but its city comes from
        // AppGlobals.currentCity, not from the city_id extra. "price_analysis" is passed as the
        // source tag.
        askPriceDialog = new AskingPriceDialog.AskingPriceDialogView(this, carId, webviewUrl, seriesId,
                AppGlobals.currentCity.getCityid(), "price_analysis",
                carType, 0, false).createDialog();
        askPriceDialog.show();
        // Logs the click as event "c", with carid, type and button=2 joined into one string.
        StatsTracker.trackEvent("c", "bottomprice_vehicle_details#carid=" + carId
                + "/type=" + carType + "/button=" + 2);
    }

    /**
     * 电话咨询
     */
    public void phoneConsult(View view) {
        // Hands the whole phone-parameter bean and this activity to PhoneCallHelper along with the
        // fixed code 7.
        PhoneCallHelper.callFromBean(7, callParam, this);
    }
}

/*
 * Lists one part of a warrant report, chosen by an item icon id, and leaves the loading work to
 * WarrantReportPresenter. onCreate binds the views and builds the list adapter and loading helper,
 * then creates the presenter and refreshes it. The View2 methods expose the intent's report and
 * icon id, and accept a list, a title, a toast or an error.
 */
package com.selvovel.u2market.vehicledetail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.adapter.QualityListAdapter;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.base.LoadingStatusHelper;
import com.selvovel.u2market.bean.UxinWarrantReportH5Bean;

import java.util.ArrayList;

public class UxinWarrantReportItemActivity extends BaseActivity implements WarrantReportContract.View2 {


    TextView titleView;
    ListView listView;
    ImageView closeIcon;
    LinearLayout totalLayout;
    FrameLayout container;

    /**
     * Null until the presenter is created in onCreate; showError's retry listener reads it at
     * click time.
     */
    private WarrantReportContract.Presenter presenter;
    private QualityListAdapter adapter;
    private LoadingStatusHelper loadingHelper;

    @Override
    public com.selvovel.u2market.base.BaseActivity getActivity() {
        return getBaseActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_uxin_process_report_layout);


        titleView = (TextView) findViewById(AppResources.IdRes.tv_report_title);
        listView = (ListView) findViewById(AppResources.IdRes.lvVehicleParams);
        closeIcon = (ImageView) findViewById(AppResources.IdRes.iv_report_finish);
        totalLayout = (LinearLayout) findViewById(AppResources.IdRes.llTotal);
        container = (FrameLayout) findViewById(AppResources.IdRes.vgContainer);

        // The close icon is the only view given a click listener here, and onClick finishes on any
        // click.
        closeIcon.setOnClickListener(this);
        initViews();


        // The presenter's constructor hands itself to onValue. refresh must follow initViews,
        // because loading callbacks use loadingHelper and adapter.
        new WarrantReportPresenter(this);
        presenter.refresh();
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    public void initViews() {
        this.loadingHelper = new LoadingStatusHelper(this.container, getLayoutInflater());
        // The adapter starts with no data; showTextList fills it.
        this.adapter = new QualityListAdapter(null, getBaseActivity(), AppResources.LayoutRes.item_vehicle_quality_content);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onValue(WarrantReportContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        this.loadingHelper.showLoading();
    }

    @Override
    public void hideLoading() {
        this.loadingHelper.hideAll();
    }

    @Override
    public int getIconId() {
        // Defaults to 0 when the intent has no uxin_click_wr_item extra.
        return getIntent().getIntExtra("uxin_click_wr_item", 0);
    }

    @Override
    public UxinWarrantReportH5Bean getWarrantReport() {
        // Null when the uxin_process extra is absent.
        return (UxinWarrantReportH5Bean) getIntent().getSerializableExtra("uxin_process");
    }

    @Override
    public void showTextList(ArrayList<String> data) {
        this.adapter.refreshData(data);
    }

    @Override
    public void showText(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResultDialog(String msg) {
        // The message is shown in the title view.
        this.titleView.setText(msg);
    }

    @Override
    public void showError() {
        // The retry listener is installed only while the list is empty, so a failed refresh keeps
        // the earlier rows and offers no retry over them.
        if (this.adapter.isEmpty()) {
            this.loadingHelper.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retrying reruns the same refresh that onCreate started.
                    presenter.refresh();
                }
            });
        }
    }
}

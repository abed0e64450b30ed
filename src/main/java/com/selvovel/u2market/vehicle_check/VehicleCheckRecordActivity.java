/*
 * Shows the check history of one car along with contact actions for it. onCreate reads the car's
 * phone parameters, a reservation flag and a status from the intent. Only when a car id is present
 * does it build the list and ask the presenter, which answers through showRecords, showLoading,
 * hideLoading and showRetry. The bottom bar offers a phone call and, when reservation is 1, an
 * appointment dialog whose success opens a short-lived notice.
 */
package com.selvovel.u2market.vehicle_check;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.adapter.VerifyRecordAdapter;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.base.LoadingStatusHelper;
import com.selvovel.u2market.bean.PhoneCallNeedParamBean;
import com.selvovel.u2market.bean.VerifyRecordBean;
import com.selvovel.u2market.filter2.PhoneCallHelper;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.vehicledetail.AppointmentDialogs;

import java.util.ArrayList;

/**
 * 车源状态跟踪Activity
 */
public class VehicleCheckRecordActivity extends BaseActivity
        implements VehicleCheckContract.View2, AppointmentDialogs.AppointmentCallback {
    /**
     * Set through onValue during initViews. It stays null when onCreate rejects the intent, so
     * nothing that uses it may run in that case.
     */
    private VehicleCheckContract.Presenter presenter;
    private PhoneCallNeedParamBean phoneParam;
    private int reservation;
    private String status;
    private LoadingStatusHelper loadingHelper;
    private VerifyRecordAdapter recordAdapter;
    private AppointmentDialogs transferDialog;

    @Override
    public com.selvovel.u2market.base.BaseActivity getActivity() {
        return getBaseActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_vehicle_check_record);
        phoneParam = (PhoneCallNeedParamBean) getIntent().getSerializableExtra("phone_param");
        // -1 is the default when the extra is absent; only the value 1 shows the reserve button.
        reservation = getIntent().getIntExtra("reservation", -1);
        status = getIntent().getStringExtra("status");
        // Without a car id, neither the views nor the presenter are set up, and the screen only
        // shows the invalid-carid toast.
        if (phoneParam != null && !TextUtils.isEmpty(phoneParam.getCarid())) {
            initViews();
            loadVerifyRecords();
        } else {
            Toast.makeText(this, "无效的carid", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must run after initViews, which creates the presenter this call uses.
     */
    private void loadVerifyRecords() {
        presenter.loadRecords(phoneParam.getCarid());
    }

    public com.selvovel.u2market.base.BaseActivity getBaseActivity() {
        return this;
    }

    public void initViews() {
        // The adapter starts with this empty list; records arrive later through showRecords.
        ArrayList<VerifyRecordBean> records = new ArrayList<>();
        // The constructor calls onValue(this) on this view, so the instance is kept through
        // that field rather than by this expression.
        new VehicleCheckPresenterImpl(this);
        ((TextView) findViewById(AppResources.IdRes.tvTitle)).setText("车源状态跟踪");
        ListView myLv = (ListView) findViewById(AppResources.IdRes.listView);
        TextView tvReserveWatchCar = (TextView) findViewById(AppResources.IdRes.tvReserveWatchCar);
        TextView tvPhoneConsult = (TextView) findViewById(AppResources.IdRes.tvPhoneConsult);
        LinearLayout bottom = (LinearLayout) findViewById(AppResources.IdRes.llBottom);
        FrameLayout container = (FrameLayout) findViewById(AppResources.IdRes.flContainer);
        loadingHelper = new LoadingStatusHelper(container, getLayoutInflater());
        recordAdapter = new VerifyRecordAdapter(records, this, AppResources.LayoutRes.item_vehicle_check_record);
        myLv.setAdapter(recordAdapter);
        findViewById(AppResources.IdRes.imgBtBack).setOnClickListener(this);
        // Any value other than 1, including the -1 default, hides the reserve button and restyles
        // the phone button with the color_f85d00 background and white text.
        if (reservation == 1) {
            tvReserveWatchCar.setVisibility(View.VISIBLE);
        } else {
            tvReserveWatchCar.setVisibility(View.GONE);
            tvPhoneConsult.setBackgroundColor(ContextCompat.getColor(this, AppResources.ColorRes.color_f85d00));
            tvPhoneConsult.setTextColor(Color.WHITE);
        }
        // A status of "-1" hides the llBottom layout, whatever the reservation flag chose above.
        if ("-1".equals(status)) {
            bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other clicks routed here do nothing.
        int viewId = v.getId();
        if (viewId == AppResources.IdRes.imgBtBack) {
            finish();
        }
    }

    @Override
    public void showRecords(ArrayList<VerifyRecordBean> records) {
        // A null list, which the presenter sends when the answer holds no data, leaves the current
        // items in place instead of clearing them.
        if (records != null) {
            recordAdapter.replaceItems(records);
        }
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingHelper.hideAll();
    }

    @Override
    public void showRetry() {
        // Reloads with the same car id when the helper's retry view is clicked; this method only
        // installs that listener.
        loadingHelper.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadRecords(phoneParam.getCarid());
            }
        });
    }

    @Override
    public void onValue(VehicleCheckContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void phoneConsult(View v) {
        PhoneCallHelper.callFromBean(6, phoneParam, this);
    }


    public void reserveWatchCar(View v) {
        // The dialog gets the car id and is_to_move_in as text, and this activity as listener, so
        // a successful booking reaches onReserveSuccess; the built dialog is kept in
        // transferDialog.
        AppointmentDialogs.AppointmentDialogBuilder builder = new AppointmentDialogs.AppointmentDialogBuilder(this, phoneParam.getCarid(), String.valueOf(phoneParam.getIs_to_move_in()), "3");
        builder.setListener(this);
        transferDialog = builder.build();
        transferDialog.show();

        // The event string records carid and is_to_move_in; for example, carid 123 with type 0
        // gives appointment_car_detail#carid=123/type=0/button=3.
        StatsTracker.trackEvent("c", "appointment_car_detail#carid=" + phoneParam.getCarid() + "/type=" + phoneParam.getIs_to_move_in() + "/button=3");
    }

    private void showTransferWarnDialog() {
        try {
            // Any exception while building or showing the notice is printed instead of propagated
            // out of onReserveSuccess.
            final Dialog dialog = new Dialog(getBaseActivity(), AppResources.ResStyle.umeng_socialize_popup_dialog);
            View warnDialog = LayoutInflater.from(getBaseActivity()).inflate(AppResources.LayoutRes.free_phone_dialog_transfer_warn, null);
            dialog.setContentView(warnDialog);
            dialog.show();
            // The Handler binds to the calling thread's looper and dismisses the notice after 2000
            // ms if it is still showing; a notice closed earlier is left alone.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReserveSuccess() {
        showTransferWarnDialog();
    }
}

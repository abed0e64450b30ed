/*
 * Fills a verify-record section of a car detail list from CarDetailView. The section shows a
 * master picture loaded by CarImageLoader with a fallback drawable, the name, car status, check
 * time and role texts, and a reserve button. bind skips a car id already bound and hides the
 * section when the record is missing or its show flag is not 1. It reports one exposure event when
 * the section is shown. The head layout and the reserve button share the listener given to the
 * constructor.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.VerifyRecordBean;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.state.CarImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class VerifyRecordViewHolder extends RecyclerView.ViewHolder {

    private ImageView masterPic;

    private TextView masterName;

    private TextView carStatus;

    private TextView checkDatetime;

    private TextView reserveWatchButton;

    private TextView masterRole;

    private boolean exposureReported = false;

    private String currentCarId = null;

    private String boundCarId = null;

    private LinearLayout sourceStatusLayout;

    private VerifyRecordListener listener;

    public VerifyRecordViewHolder(View itemView, View.OnClickListener l) {
        super(itemView);

        masterPic = (ImageView) itemView.findViewById(AppResources.IdRes.imgMasterPic);
        masterName = (TextView) itemView.findViewById(AppResources.IdRes.tvMasterName);
        carStatus = (TextView) itemView.findViewById(AppResources.IdRes.tvCarStatus);
        checkDatetime = (TextView) itemView.findViewById(AppResources.IdRes.tvCheckDatetime);
        reserveWatchButton = (TextView) itemView.findViewById(AppResources.IdRes.tvReserveWatchCar);
        masterRole = (TextView) itemView.findViewById(AppResources.IdRes.tvMasterRole);

        RelativeLayout rl_head = (RelativeLayout) itemView.findViewById(AppResources.IdRes.rl_head);

        sourceStatusLayout = (LinearLayout) itemView.findViewById(AppResources.IdRes.rl_vehicle_source_status);

        rl_head.setOnClickListener(l);
        reserveWatchButton.setOnClickListener(l);
    }

    public void bind(Context context, CarDetailView dataView) {

        if (dataView == null)
            return;

        this.currentCarId = dataView.getCarid();

        // the same car is already bound
        if (boundCarId != null && boundCarId.equals(currentCarId))
            return;

        // Set before the null check, so a car without a record stays hidden and is not re-examined
        // on a later bind.
        this.boundCarId = currentCarId;

        VerifyRecordBean data = dataView.getVerify_record();

        final String carId = dataView.getCarid();

        if (data == null) {
            sourceStatusLayout.setVisibility(View.GONE);
            return;
        }

        if (dataView.getIs_verify_record_show() == 1) {
            sourceStatusLayout.setVisibility(View.VISIBLE);

            CarImageLoader.loadImageWithFlags(masterPic, data.getMaseterpic(), ContextCompat.getDrawable(context, AppResources.ResDrawable.head_car_source));

            masterName.setText(data.getMastername());

            carStatus.setText(data.getCarstatus());

            checkDatetime.setText(data.getCheckdatetime());

            masterRole.setText(data.getMasterrole());

            // The button is shown here only when getIs_make_appointment() is 1; the checks below
            // can still hide it.
            reserveWatchButton.setVisibility(dataView.getIs_make_appointment() == 1 ? View.VISIBLE : View.GONE);
        } else {
            sourceStatusLayout.setVisibility(View.GONE);
        }

        // Runs after the show-flag branch, so a non-null getOwnerrentModule() or status "-1" hides
        // the button in every case.
        if (U2MarketModuleImpl.getOwnerrentModule() != null) {
            reserveWatchButton.setVisibility(View.GONE);
        } else if ("-1".equals(dataView.getStatus())) {
            reserveWatchButton.setVisibility(View.GONE);
        }

        // report the exposure only once
        if (dataView.getIs_verify_record_show() == 1) {
            // exposureReported belongs to the holder and is never reset, so each holder reports at
            // most once, even when later bound to another car.
            if (!exposureReported) {
                exposureReported = true;
                try {
                    // For car id 42 the value is "pl=car_trend_expo%23carid%3D42", since
                    // URLEncoder encodes # and =.
                    StatsTracker.trackEventWithValue("e", "", "pl=" + URLEncoder.encode("car_trend_expo#carid=" + carId, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setListener(VerifyRecordListener listener) {
        this.listener = listener;
    }

    public interface VerifyRecordListener {
    }
}

package com.selvovel.dbm.ui.viewholder.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

/**
 * Reservation state of a live item in a feed row: "1" in live.is_reserve shows the reserved label
 * and hides the reserve button, any other value the reverse. The item carries no live status or
 * audience count, so the live label and the people count are left as the row set them. A tap on
 * either button goes to the given listener, if any.
 */
public class OrderLiveHelper {
    private final TextView orderLive;
    private final TextView completeOrder;
    private final View.OnClickListener orderClickListener;
    private final VehicleUserShowEntity data;

    public OrderLiveHelper(TextView orderLive, TextView completeOrder, TextView isLiving, TextView livePeopleNum,
                           View.OnClickListener orderClickListener, VehicleUserShowEntity data, Context context) {
        this.orderLive = orderLive;
        this.completeOrder = completeOrder;
        this.orderClickListener = orderClickListener;
        this.data = data;
    }

    public void refresh() {
        VehicleUserShowEntity.Live live = data == null ? null : data.getLive();
        boolean reserved = live != null && "1".equals(live.is_reserve);
        if (completeOrder != null) {
            completeOrder.setVisibility(reserved ? View.VISIBLE : View.GONE);
            completeOrder.setOnClickListener(orderClickListener);
        }
        if (orderLive != null) {
            orderLive.setVisibility(reserved ? View.GONE : View.VISIBLE);
            orderLive.setOnClickListener(orderClickListener);
        }
    }
}

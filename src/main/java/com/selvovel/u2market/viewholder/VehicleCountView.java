/*
 * Holds the vehicle-count text view of a row and lets callers replace its text with an already
 * formatted count string.
 */
package com.selvovel.u2market.viewholder;

import android.view.View;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;

public class VehicleCountView {
    private TextView countText;

    public VehicleCountView(View itemView) {
        countText = (TextView) itemView.findViewById(AppResources.IdRes.tvVehicleCount);
    }

    public void setCount(String count) {
        countText.setText(count);
    }
}

/*
 * Holds the views of the real-photo header row, an icon and two text views, looked up once in the
 * constructor; nothing here sets their text or click handlers.
 */
package com.selvovel.u2market.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.u2market.R;

public class VehicleRealPicViewHolder extends RecyclerView.ViewHolder {

    private final View rootView;
    private TextView realPicView;
    private TextView realPicNumView;
    private ImageView iconView;

    public VehicleRealPicViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        iconView = (ImageView) itemView.findViewById(R.id.ivVehicleDetailsIcon9);
        realPicView = (TextView) itemView.findViewById(R.id.tv_car_real_pic);
        realPicNumView = (TextView) itemView.findViewById(R.id.tv_car_real_pic_num);
    }
}

/*
 * Fills each reservation row with the car picture, loaded by the shared ImageLoader, and a
 * combined car name; every view type uses the item_myreserve_list layout.
 */
package com.selvovel.ownerrent.user.reserve;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.ui.adapter.ViewHolder;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MyReserveAdapter extends BaseRecyclerAdapter<ReserveEntity.ReserveItemEntity> {

    public MyReserveAdapter(Context context, List<ReserveEntity.ReserveItemEntity> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_myreserve_list;
    }

    @Override
    public void convert(ViewHolder holder, ReserveEntity.ReserveItemEntity data, int position) {
        ImageView ivCarIcon = (ImageView) holder.findView(R.id.ivCarIcon);
        TextView tvCarName = (TextView) holder.findView(R.id.tvCarName);
        // Joins the three name parts with single spaces, e.g. brand "A", series "B" and mode "C"
        // show as "A B C".
        tvCarName.setText(data.brand_name + " " + data.series_name + " " + data.mode_name);
        ImageLoader.getInstance().loadImage(context, ivCarIcon, data.car_pic);
    }
}

/*
 * Fills each order row from an OrderBean: convert looks up the row's views by id and copies the
 * bean's text fields into them, while the car picture is loaded by the shared ImageLoader. Every
 * view type uses the same row layout.
 */
package com.selvovel.ownerrent.user.order;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.ui.adapter.ViewHolder;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MyOrdersAdapter extends BaseRecyclerAdapter<MyOrderBean.OrderBean>{

    public MyOrdersAdapter(Context context, List<MyOrderBean.OrderBean> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_myorders_layout;
    }

    @Override
    public void convert(ViewHolder holder, MyOrderBean.OrderBean data, int position) {
        // The ids below all belong to item_myorders_layout, the only layout getLayoutId returns.
        ImageView imgCar = (ImageView) holder.findView(R.id.img_car);
        TextView tvDp = (TextView) holder.findView(R.id.tv_dp);
        TextView tvMmp = (TextView) holder.findView(R.id.tv_mmp);
        TextView tvCarName = (TextView) holder.findView(R.id.tv_car_name);
        TextView tvOrderTitle = (TextView) holder.findView(R.id.tv_order_list_status);
        TextView tvOrderStatus = (TextView) holder.findView(R.id.tv_order_status);

        ImageLoader.getInstance().loadImage(context, imgCar, data.modepic);
        tvDp.setText(data.down_text);
        tvMmp.setText(data.month_text);
        tvCarName.setText(data.title);
        tvCarName.setText(data.title);
        // listtype, not order_status, fills the view with id tv_order_list_status.
        tvOrderTitle.setText(data.listtype);
        tvOrderStatus.setText(data.order_status_title);

    }
}

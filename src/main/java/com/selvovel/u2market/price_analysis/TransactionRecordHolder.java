/*
 * Binds one sold-car transaction record to its list row: image, mode label, name, city,
 * registration date, mileage, price and sale time. Tapping the row opens VehicleDetailsActivity
 * for that car, first saving the row's current bitmap into AppGlobals.placeholderBitmap, then
 * sends a click event that includes the row rank.
 */
package com.selvovel.u2market.price_analysis;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.TransactionRecordBean;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.CarImageLoader;
import com.selvovel.u2market.vehicledetail.VehicleDetailsActivity;

/**
 * Holds the row's child views, looked up once per inflated item view so that bind can be called
 * again and again as RecyclerView recycles the row.
 */
public class TransactionRecordHolder extends RecyclerView.ViewHolder {
    private TextView carNameView;
    private TextView cityNameView;
    private TextView registDateView;
    private TextView mileageView;
    private TextView priceView;
    private TextView dealTimeView;
    private TextView labelView;
    private ImageView picView;
    private RelativeLayout rootLayout;

    public TransactionRecordHolder(View itemView) {
        super(itemView);
        carNameView = (TextView) itemView.findViewById(AppResources.IdRes.tvCarName);
        cityNameView = (TextView) itemView.findViewById(AppResources.IdRes.tvCityName);
        labelView = (TextView) itemView.findViewById(AppResources.IdRes.tvLabel);
        registDateView = (TextView) itemView.findViewById(AppResources.IdRes.tvRegistDate);
        mileageView = (TextView) itemView.findViewById(AppResources.IdRes.tvMileage);
        priceView = (TextView) itemView.findViewById(AppResources.IdRes.tvPrice);
        dealTimeView = (TextView) itemView.findViewById(AppResources.IdRes.tvDealTime);
        picView = (ImageView) itemView.findViewById(AppResources.IdRes.ivItemPic);
        rootLayout = (RelativeLayout) itemView.findViewById(AppResources.IdRes.rlRoot);
    }

    /**
     * A null bean leaves the row as it was, including any click listener set by an earlier bind.
     */
    public void bind(final Context context, final TransactionRecordBean bean) {
        if (bean != null) {
            // With an empty image source nothing is loaded, and nothing here clears picView, so a
            // recycled row keeps the image it showed before.
            if (!TextUtils.isEmpty(bean.getCarimg_src())) {
                CarImageLoader.loadCarImage(picView, bean.getCarimg_src());
            }

            // The label is shown only when the flag is exactly 1; any other value uses GONE, so
            // the label takes no layout space.
            labelView.setVisibility(bean.getIs_show_mode_label() == 1 ? View.VISIBLE : View.GONE);
            carNameView.setText(bean.getCarname());
            cityNameView.setText(bean.getCityname());
            registDateView.setText(bean.getCarnotime());
            mileageView.setText(bean.getMileage());
            // The price is shown as the raw value with a unit suffix appended, for example 12.5
            // becomes "12.5万".
            priceView.setText(bean.getPrice() + "万");
            dealTimeView.setText("成交于 " + bean.getSaletime());

            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(context, VehicleDetailsActivity.class);
                    intent.putExtra("car_id", bean.getCarid());
                    intent.putExtra("car_image", bean.getCarimg_src());

                    // The cast fails when the drawable is not a GlideBitmapDrawable, or is null
                    // while the image is still loading; the exception is printed and the detail
                    // screen still opens.
                    try {
                        AppGlobals.placeholderBitmap = ((GlideBitmapDrawable) picView.getDrawable()).getBitmap();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    context.startActivity(intent);
                    // The rank is 1-based: item_position 0 gives "car_click_sold#rank=1/carid=…".
                    StatsTracker.trackEvent("c", String.format("car_click_sold#rank=%s/carid=%s", bean.getItem_position() + 1, bean.getCarid()));

                }
            });
        }
    }
}

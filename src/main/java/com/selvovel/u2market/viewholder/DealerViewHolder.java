/*
 * Shows the dealer block of a car detail page. The constructor finds the views and sends
 * evaluation and store clicks to the DealerListener with the current dealerId. bind sets
 * visibility, caches the dealer id, name and map URL, wires the map click, then calls
 * bindDealerInfo to fill the texts, rating and a static map image sized to the screen. The cached
 * fields are read by the click listeners, so on a recycled holder they always reflect the latest
 * bind.
 */
package com.selvovel.u2market.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.Dealer_data;
import com.selvovel.u2market.filter2.ParseUtils;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.u2market.state.CarImageLoader;

/**
 * 经销商信息Holder
 */
public class DealerViewHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private TextView addressText;
    private ViewGroup mapContainer;
    private ImageView mapImage;
    private TextView dealerNameText;
    private TextView onSaleText;
    private TextView dealerTypeText;
    private TextView evaluationCountText, ratingStoreText;
    private ViewGroup evaluationContainer;
    private RatingBar ratingBar;
    private RelativeLayout storesLayout;
    private String dealerId;
    private String shopName;
    private String shopMapUrl;

    /**
     * The listener is captured once. A click before the first bind passes a null dealerId.
     */
    public DealerViewHolder(View itemView, final DealerListener listener) {
        super(itemView);
        rootView = itemView;
        addressText = (TextView) itemView.findViewById(AppResources.IdRes.tvVehicleDetailsAddress);
        mapContainer = (ViewGroup) itemView.findViewById(AppResources.IdRes.llWatchCarLocation);
        mapImage = (ImageView) itemView.findViewById(AppResources.IdRes.ivVehicleDetailsMap);
        dealerNameText = (TextView) itemView.findViewById(AppResources.IdRes.tvVehicleDetailsDealerName);
        onSaleText = (TextView) itemView.findViewById(AppResources.IdRes.tvVehicleDetailsOnSale);
        dealerTypeText = (TextView) itemView.findViewById(AppResources.IdRes.tvVehicleDetailsDealerType);
        evaluationCountText = (TextView) itemView.findViewById(AppResources.IdRes.tvDealerEvalutionCount);
        ratingStoreText = (TextView) itemView.findViewById(AppResources.IdRes.tvRatingBarStore);
        evaluationContainer = (ViewGroup) itemView.findViewById(AppResources.IdRes.rlDealerEvalution);
        evaluationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEvaluationClick(dealerId);
            }
        });
        ratingBar = (RatingBar) itemView.findViewById(AppResources.IdRes.rbDeler);
        storesLayout = (RelativeLayout) itemView.findViewById(AppResources.IdRes.relLayVehicleDetailStores);
        storesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStoreClick(dealerId);
            }
        });
    }

    public void bind(final Context context, CarDetailView data) {
        //判断是否显示经销商
        if (!data.is_show_dealer()) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
        }

        // The map row shows only when both the static image URL and the web map URL are present.
        if (TextUtils.isEmpty(data.getDealer_data().getMap_static())
            || TextUtils.isEmpty(data.getDealer_data().getMap_web())) {
            mapContainer.setVisibility(View.GONE);
        } else {
            mapContainer.setVisibility(View.VISIBLE);
        }
        storesLayout.setTag(data.getDealer_data());
        // Appending "" turns the dealer id into a string, which is the form the listener callbacks
        // take.
        dealerId = data.getDealer_data().getDealerid() + "";
        shopName = data.getDealer_data().getDealername();
        shopMapUrl = data.getDealer_data().getMap_web();
        // A new listener is set on each bind and captures this bind's context. The context is
        // later cast to Activity, so it must be one.
        mapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.trackPage(context, "Cardetails_map_enter");
                Intent intent = new Intent();
                intent.putExtra("shop_name", shopName);
                intent.putExtra("shop_map", shopMapUrl);
                // Without the app module the click only records the tracking page and opens
                // nothing.
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    U2MarketModuleImpl.getU2AppModule().openMap((Activity) context, intent);
                }
            }
        });

        bindDealerInfo(context, data.getDealer_data());
    }


    private void bindDealerInfo(final Context context, Dealer_data data) {
        StringBuffer sb = new StringBuffer();
        sb.append("店铺名称: ").append(shopName);
        dealerNameText.setText(sb);
        addressText.setText(data.getAddress());
        sb = new StringBuffer();
        sb.append("在售车辆: ").append(data.getOn_sale_num()).append("辆");
        onSaleText.setText(sb);
        sb = new StringBuffer();
        sb.append("店铺类型: ").append(data.getDealertype_show());
        dealerTypeText.setText(sb);
        String commentNum = data.getComment_num();
        String degree = data.getDegree();
        // The evaluation row is hidden when the comment count is empty or "0". Otherwise it shows
        // the count, the degree text, and a rating parsed from that same degree string.
        if (TextUtils.isEmpty(commentNum) || "0".equals(commentNum)) {
            evaluationContainer.setVisibility(View.GONE);
        } else {
            evaluationContainer.setVisibility(View.VISIBLE);
            evaluationCountText.setText(commentNum + "条评论");
            ratingStoreText.setText(degree);
            ratingBar.setRating(ParseUtils.parseFloat(degree));
        }

        // Width is the screen width minus the c6 dimension, and both sizes are capped at 1024. For
        // example, a 1080 px screen with c6 of 30 px gives 1050, which is capped to 1024, while a
        // 180 px height stays unchanged.
        int imageWidth = ScreenUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(AppResources.DimenRes.c6);
        int imageHeight = context.getResources().getDimensionPixelSize(AppResources.DimenRes.details_activity_vehicle_map_height);
        if (imageWidth > 1024) {
            imageWidth = 1024;
        }
        if (imageHeight > 1024) {
            imageHeight = 1024;
        }
        // The size, zoom and scale parameters are added with a leading "&", so map_static is
        // expected to already carry a query part.
        sb = new StringBuffer().append(data.getMap_static());
        sb.append("&width=").append(imageWidth).append("&height=").append(imageHeight).append("&zoom=14&scale=1");
        CarImageLoader.loadCarImage(mapImage, sb.toString());
    }

    /**
     * Both callbacks receive the dealer id in the string form built in bind.
     */
    public interface DealerListener {
        void onEvaluationClick(String dealerId);

        void onStoreClick(String dealerId);
    }
}

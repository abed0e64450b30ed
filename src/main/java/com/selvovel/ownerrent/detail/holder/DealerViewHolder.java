/*
 * Shows the dealer card on the car detail page and makes it open the dealer's shop page. The
 * constructor looks up the views and attaches the adapter's shared listener to the phone and map
 * areas. bind fills in the name, address, type icon and optional distance, records the entity, and
 * installs an item click that logs a tracking event and launches Shop4SActivity with the dealer id
 * and city.
 */
package com.selvovel.ownerrent.detail.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.PageInfo;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.ownerrent.detail.bean.DetailEntity;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.ownerrent.shop4s.Shop4SActivity;

public class DealerViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private TextView goDetailText;
    private TextView distanceText;
    private TextView addressText;
    private TextView dealerNameText;
    private LinearLayout mapContainer;
    private LinearLayout phoneContainer;
    private ImageView dealerTypeIcon;
    /**
     * Set in bind and read by the item click listener, so it reflects the entity from the most
     * recent bind of this holder.
     */
    DetailEntity detail;
    public DealerViewHolder(Context context, View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        this.context = context;
        goDetailText = (TextView) itemView.findViewById(ResourceIds.ViewIds.tv_go_detail);
        distanceText = (TextView) itemView.findViewById(ResourceIds.ViewIds.tv_distance);
        addressText = (TextView) itemView.findViewById(ResourceIds.ViewIds.tv_address);
        dealerNameText = (TextView) itemView.findViewById(ResourceIds.ViewIds.tv_dealer_name);
        mapContainer = (LinearLayout) itemView.findViewById(ResourceIds.ViewIds.ll_map);
        phoneContainer =  (LinearLayout) itemView.findViewById(ResourceIds.ViewIds.ll_phone);
        dealerTypeIcon = (ImageView) itemView.findViewById(ResourceIds.ViewIds.img_dearler_type);
        // Both areas share the one listener passed in from the adapter, which tells them apart by
        // the clicked view; a null listener leaves them with no click handling.
        phoneContainer.setOnClickListener(onClickListener);
        mapContainer.setOnClickListener(onClickListener);
    }

    public void bind(final DetailEntity entity) {
        // A null entity or missing dealer info leaves every view and the click listener as they
        // were from the previous bind.
        if (entity != null && entity.dealer_info != null) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the context to PageInfo, so the hosting context must implement it or
                    // the click throws a ClassCastException.
                    StatisManager.getInstance().trackClickWithContext((PageInfo) context, "shop", "dealerid", entity.dealer_info.dealer_id);
                    Intent intent = new Intent(context, Shop4SActivity.class);
                    // Reads the field instead of the captured parameter; both refer to the same
                    // object because detail is assigned just below, before any click can run.
                    intent.putExtra("shop4sid", detail.dealer_info.dealer_id);
                    intent.putExtra("city", detail.city_id);
                    context.startActivity(intent);
                }
            });
            detail = entity;
            // DetailAdapter only adds this row when the dealer type is "2", so within that adapter
            // the icon is always shown.
            dealerTypeIcon.setVisibility(TextUtils.equals("2", entity.dealer_info.type) ? View.VISIBLE : View.GONE);
            dealerNameText.setText(entity.dealer_info.dealer_name);
            addressText.setText(entity.dealer_info.address);
            // An empty or null distance hides the view instead of showing blank space.
            if (!TextUtils.isEmpty(entity.dealer_info.distance)) {
                distanceText.setText(entity.dealer_info.distance);
                distanceText.setVisibility(View.VISIBLE);
            } else {
                distanceText.setVisibility(View.GONE);
            }
        }
    }
}

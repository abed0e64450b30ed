/*
 * Adapts check-result items into rows showing the item name, a bordered result label, a total
 * count and an optional play icon. Each row is inflated fresh on every call, not recycled. Taps on
 * the play icon go to a listener the owner registers, together with the row position and the
 * item's type. hidePlayIcons switches off the icon-visibility logic and redraws.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.u2market.R;
import com.selvovel.u2market.bean.KeyItemDetailBean;
import com.selvovel.u2market.view.BordersTextView;

import java.util.List;

/**
 * 车辆检测详情中的检测项，各Item的布局一样
 */

public class KeyItemAdapter extends BaseAdapter {
    private List<KeyItemDetailBean> items;

    private Context context;
    private ItemActionListener actionListener;
    /**
     * While true, getView sets the play icon's visibility from each item; once false, the icon
     * keeps its visibility from the layout.
     */
    private boolean showPlayIcon=true;

    public KeyItemAdapter(Context context, List<KeyItemDetailBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getView, this tolerates a null list by returning null.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final KeyItemDetailBean item = items.get(position);

        // A new row is inflated on every call and convertView is ignored, so no state leaks
        // between rows.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_check_details_item, parent, false);
        TextView tvItemName = (TextView) view.findViewById(R.id.tvItemName);
        TextView tvTotalNum = (TextView) view.findViewById(R.id.tvTotalNum);
        ImageView imgPlay = (ImageView) view.findViewById(R.id.imgPlay);
        BordersTextView tvDetectionResult = (BordersTextView) view.findViewById(R.id.tvDetectionResult);

        tvItemName.setText(item.getName());
        // Status 1 colours the result label's text and border yellow; every other status uses
        // green.
        if (item.getStatus() == 1) {
            tvDetectionResult.setTextColor(ContextCompat.getColor(context, R.color.color_f4d333));
            tvDetectionResult.setBorderColor(ContextCompat.getColor(context, R.color.color_f4d333));
        } else {
            tvDetectionResult.setTextColor(ContextCompat.getColor(context, R.color.color_a5c972));
            tvDetectionResult.setBorderColor(ContextCompat.getColor(context, R.color.color_a5c972));
        }

        if(showPlayIcon){
            // A negative time hides the icon; zero or more shows it.
            imgPlay.setVisibility(item.getTime() < 0 ? View.GONE : View.VISIBLE);
        }

        tvDetectionResult.setText(item.getFlaw_item());
        tvTotalNum.setText(item.getTotal_item());

        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the play icon are silently ignored.
                if (actionListener != null) {
                    actionListener.onItemAction(position, item.getType());
                }
            }
        });
        return view;
    }

    public void setActionListener(ItemActionListener listener){
        this.actionListener = listener;
    }

    /**
     * Stays off for the life of the adapter; no setter turns it back on.
     */
    public void hidePlayIcons(){
        this.showPlayIcon = false;
        notifyDataSetChanged();
    }

    /**
     * Receives the row position and the item's type code on a play-icon tap.
     */
    public interface ItemActionListener{
        public void onItemAction(int position,int action);
    }
}

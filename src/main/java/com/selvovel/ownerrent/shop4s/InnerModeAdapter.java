/*
 * Binds each car model of an expanded series into a row of the nested list, putting mode_name,
 * price, dp_price and month_price into the row's text views as received. SeriesAdapter creates it
 * for an inner list or gives it new items through setItems.
 */
package com.selvovel.ownerrent.shop4s;

import android.content.Context;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.List;

public class InnerModeAdapter extends BaseRecyclerAdapter<Shop4SInnerModeEntity> {


    public InnerModeAdapter(Context context, List<Shop4SInnerModeEntity> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId(int position) {
        // The same layout serves every position.
        return R.layout.item_inner_shop4s;
    }

    @Override
    public void convert(ViewHolder holder, Shop4SInnerModeEntity item, int position) {
        TextView tvCarName = (TextView) holder.findView(R.id.tvCarName);
        TextView tvGuidePrice = (TextView) holder.findView(R.id.tvGuidePrice);
        TextView tvStartPay = (TextView) holder.findView(R.id.tvStartPay);
        TextView tvMonthPay = (TextView) holder.findView(R.id.tvMonthPay);

        tvCarName.setText(item.mode_name);
        tvGuidePrice.setText(item.price);
        tvStartPay.setText(item.dp_price);
        tvMonthPay.setText(item.month_price);
    }
}

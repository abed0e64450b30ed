/*
 * Renders car results into item_home_newlist rows. Each row loads the car image, shows the brand
 * and series joined by a space as the title, the model name below it, and the down-payment and
 * monthly-price strings exactly as received.
 */
package com.selvovel.ownerrent.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.selvovel.dbm.R;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.ownerrent.findcar.entity.FindcarEntity;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.List;

public class FindcarListAdapter extends BaseRecyclerAdapter<FindcarEntity.CarResult> {

    public FindcarListAdapter(Context context, List<FindcarEntity.CarResult> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can exist before any data arrives.
        return items == null ? 0 :items.size();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_home_newlist;
    }

    @Override
    public void convert(ViewHolder holder, FindcarEntity.CarResult bean, int position) {
        ImageView icon = (ImageView) holder.findView(R.id.findcarIcon);
        TextView title = (TextView) holder.findView(R.id.findcarTitle);
        TextView content = (TextView) holder.findView(R.id.findcarContent);
        TextView downPayment = (TextView) holder.findView(R.id.findcarshoufu);
        TextView monthPrice = (TextView) holder.findView(R.id.findcarYuegong);

        // The image is decoded with the ARGB_8888 preference rather than the loader's default
        // format.
        ImageLoader.getInstance().loadImageWithFormat(context, icon, bean.img_url, DecodeFormat.PREFER_ARGB_8888);
        // For example, brand "A" and series "B" give "A B". A null field appears as the text
        // "null" through string concatenation.
        title.setText(bean.brand_name + " " + bean.series_name);
        content.setText(bean.mode_name);
        // The price strings get no formatting here. Whatever the entity holds is shown.
        downPayment.setText(bean.dp_price);
        monthPrice.setText(bean.month_price);

    }
}

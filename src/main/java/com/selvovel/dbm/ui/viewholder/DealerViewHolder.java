/*
 * Looks up the dealer row's four views once in the constructor, then fills them from a
 * DealerCarInfoEntity on each bind. Text that has no source value is set to empty.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.DealerCarInfoEntity;
import com.selvovel.dbm.utils.ImageLoader;

/** Head row of the promoted-dealer list: model picture and name, guide price, best offer. */
public class DealerViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final ImageView picView;
    private final TextView nameView, guideView, lowestView;

    public DealerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        picView = (ImageView) itemView.findViewById(R.id.prodealer_pic);
        nameView = (TextView) itemView.findViewById(R.id.prodealer_name);
        guideView = (TextView) itemView.findViewById(R.id.prodealer_guide_price);
        lowestView = (TextView) itemView.findViewById(R.id.prodealer_lowest_price);
    }

    public void bind(DealerCarInfoEntity info) {
        if (info == null) {
            return;
        }
        ImageLoader.getInstance().loadImage(context, picView, info.pic);
        // Series and mode are joined with a space, then trimmed. Series "S" and mode "M" give "S
        // M". Series "S" alone gives "S " and then "S".
        String name = (info.series_name == null ? "" : info.series_name + " ") + (info.mode_name == null ? "" : info.mode_name);
        nameView.setText(name.trim());
        // The guide price line is a fixed prefix plus the price, or empty when there is no price.
        guideView.setText(TextUtils.isEmpty(info.guide_price) ? "" : "厂商指导价 " + info.guide_price);
        // The line is the dealer count, fixed text, then the lowest price. It is empty when there
        // is no lowest price, whatever the dealer count.
        lowestView.setText(TextUtils.isEmpty(info.lowest_price) ? "" : info.dealer_num + "家经销商促销，最低 " + info.lowest_price);
    }
}

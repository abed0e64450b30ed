/*
 * Fills a grid of parameter highlights, one cell per entry, showing a remotely loaded image and
 * the entry's name. It relies on BaseRecyclerAdapter for item storage and holder creation,
 * providing only the layout and the per-cell binding.
 */
package com.selvovel.ownerrent.detail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.ownerrent.detail.bean.CarInfoEntity;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.dbm.R;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.List;

public class ParamLightAdapter extends BaseRecyclerAdapter<CarInfoEntity.ParamLightEntity> {

    public ParamLightAdapter(Context context, List<CarInfoEntity.ParamLightEntity> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId(int type) {
        // Every cell uses the same layout whatever its type, so the adapter supports a single cell
        // shape.
        return R.layout.item_paramlight_layout;
    }

    @Override
    public void convert(ViewHolder holder, CarInfoEntity.ParamLightEntity paramLightEntity, int position) {
        ImageView img = (ImageView) holder.findView(ResourceIds.ViewIds.img_param);
        TextView text = (TextView) holder.findView(ResourceIds.ViewIds.tv_param);
        // The image is requested each time a cell is bound, so a recycled cell gets the new
        // entry's picture rather than the old one.
        ImageLoader.getInstance().loadImage(context, img, paramLightEntity.pic_url);
        text.setText(paramLightEntity.name);
    }
}

/*
 * Shows new-launch items in picture rows, with the layout and the shared text helper coming from
 * PicRowAdapter. addTexts adds three text views tagged with ids, and convert finds them again by
 * those same ids to fill in the title, price and date.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.newcar.NewcarMarketEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/** Rows of the new-launch list: picture, title, price and launch date. */
public class MarketAdapter extends PicRowAdapter<NewcarMarketEntity.NewcarItem> {

    /**
     * convert finds the views that addTexts created by these ids, so the two methods must use the
     * same constants.
     */
    private static final int ID_TITLE = 2, ID_PRICE = 3, ID_DATE = 4;

    public MarketAdapter(Context context, List<NewcarMarketEntity.NewcarItem> list) {
        super(context, list, 110, 74);
    }

    /**
     * Gives the same count as getItemCount, for callers that ask for a list-style count.
     */
    public int getCount() {
        return getItemCount();
    }

    @Override
    protected void addTexts(Context ctx, LinearLayout col) {
        col.addView(text(ctx, ID_TITLE, 15, "#1B1B1B"));
        col.addView(text(ctx, ID_PRICE, 13, "#F85D00"));
        col.addView(text(ctx, ID_DATE, 12, "#999999"));
    }

    @Override
    public void convert(RecyclerViewHolder holder, NewcarMarketEntity.NewcarItem bean, int position) {
        // A null item returns early, so a recycled row keeps showing whatever it was last bound
        // to.
        if (bean == null) {
            return;
        }
        ImageLoader.getInstance().loadImage(context, (ImageView) holder.getView(ID_PIC), bean.pic);
        ((TextView) holder.getView(ID_TITLE)).setText(bean.title);
        ((TextView) holder.getView(ID_PRICE)).setText(bean.price);
        ((TextView) holder.getView(ID_DATE)).setText(bean.date);
    }
}

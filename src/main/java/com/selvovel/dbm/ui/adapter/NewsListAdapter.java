/*
 * Shows event entries in picture rows, with the layout and text helper coming from PicRowAdapter.
 * addTexts adds the text views tagged with ids, and convert finds them by those ids to set the
 * picture, the title and a combined dealer-and-date line.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.EventListEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/** Rows of the event list: picture, title, dealer and date. */
public class NewsListAdapter extends PicRowAdapter<EventListEntity.NewsListEntity> {

    /**
     * convert finds the views from addTexts by these ids.
     */
    private static final int ID_TITLE = 2, ID_INFO = 3;

    public NewsListAdapter(Context context, List<EventListEntity.NewsListEntity> list) {
        super(context, list, 100, 68);
    }

    @Override
    protected void addTexts(Context ctx, LinearLayout col) {
        // The info line is built here rather than with the text helper, as a 12sp grey view.
        TextView info = new TextView(ctx);
        info.setId(ID_INFO);
        info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        info.setTextColor(Color.parseColor("#999999"));
        col.addView(text(ctx, ID_TITLE, 15, "#1B1B1B"));
        col.addView(info);
    }

    @Override
    public void convert(RecyclerViewHolder holder, EventListEntity.NewsListEntity bean, int position) {
        // A null entry leaves the recycled row as it was.
        if (bean == null) {
            return;
        }
        ImageLoader.getInstance().loadImage(context, (ImageView) holder.getView(ID_PIC), bean.pic);
        ((TextView) holder.getView(ID_TITLE)).setText(bean.title);
        // Dealer "D" with a null date gives "D  ", which trims to "D". If both are null the line
        // is empty.
        String info = (bean.dealer_name == null ? "" : bean.dealer_name + "  ") + (bean.date == null ? "" : bean.date);
        ((TextView) holder.getView(ID_INFO)).setText(info.trim());
    }
}

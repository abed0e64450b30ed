package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.EventListEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/** Rows of the event list: picture, title, dealer and date. */
public class NewsListAdapter extends BaseListAdapter<EventListEntity.NewsListEntity> {

    private static final int ID_PIC = 1, ID_TITLE = 2, ID_INFO = 3;

    public NewsListAdapter(Context context, List<EventListEntity.NewsListEntity> list) {
        super(context, list);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        float d = ctx.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(ctx);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (12 * d), (int) (10 * d), (int) (12 * d), (int) (10 * d));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView pic = new ImageView(ctx);
        pic.setId(ID_PIC);
        pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pic.setBackgroundColor(Color.parseColor("#EEEEEE"));
        row.addView(pic, new LinearLayout.LayoutParams((int) (100 * d), (int) (68 * d)));
        LinearLayout col = new LinearLayout(ctx);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setPadding((int) (12 * d), 0, 0, 0);
        TextView title = new TextView(ctx);
        title.setId(ID_TITLE);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.parseColor("#1B1B1B"));
        TextView info = new TextView(ctx);
        info.setId(ID_INFO);
        info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        info.setTextColor(Color.parseColor("#999999"));
        col.addView(title);
        col.addView(info);
        row.addView(col, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new RecyclerViewHolder(row);
    }

    @Override
    public void convert(RecyclerViewHolder holder, EventListEntity.NewsListEntity bean, int position) {
        if (bean == null) {
            return;
        }
        ImageLoader.getInstance().loadImage(context, (ImageView) holder.getView(ID_PIC), bean.pic);
        ((TextView) holder.getView(ID_TITLE)).setText(bean.title);
        String info = (bean.dealer_name == null ? "" : bean.dealer_name + "  ") + (bean.date == null ? "" : bean.date);
        ((TextView) holder.getView(ID_INFO)).setText(info.trim());
    }
}

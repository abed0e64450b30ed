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

import com.selvovel.dbm.model.entity.response.newcar.NewcarMarketEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/** Rows of the new-launch list: picture, title, price and launch date. */
public class MarketAdapter extends BaseListAdapter<NewcarMarketEntity.NewcarItem> {

    private static final int ID_PIC = 1, ID_TITLE = 2, ID_PRICE = 3, ID_DATE = 4;

    public MarketAdapter(Context context, List<NewcarMarketEntity.NewcarItem> list) {
        super(context, list);
    }

    public int getCount() {
        return getItemCount();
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
        row.addView(pic, new LinearLayout.LayoutParams((int) (110 * d), (int) (74 * d)));
        LinearLayout col = new LinearLayout(ctx);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setPadding((int) (12 * d), 0, 0, 0);
        col.addView(text(ctx, ID_TITLE, 15, "#1B1B1B"));
        col.addView(text(ctx, ID_PRICE, 13, "#F85D00"));
        col.addView(text(ctx, ID_DATE, 12, "#999999"));
        row.addView(col, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new RecyclerViewHolder(row);
    }

    private static TextView text(Context ctx, int id, int sp, String color) {
        TextView tv = new TextView(ctx);
        tv.setId(id);
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    @Override
    public void convert(RecyclerViewHolder holder, NewcarMarketEntity.NewcarItem bean, int position) {
        if (bean == null) {
            return;
        }
        ImageLoader.getInstance().loadImage(context, (ImageView) holder.getView(ID_PIC), bean.pic);
        ((TextView) holder.getView(ID_TITLE)).setText(bean.title);
        ((TextView) holder.getView(ID_PRICE)).setText(bean.price);
        ((TextView) holder.getView(ID_DATE)).setText(bean.date);
    }
}

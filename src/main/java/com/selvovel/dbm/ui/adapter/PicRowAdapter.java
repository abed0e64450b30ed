/*
 * Builds list rows entirely in code rather than from a layout. Each created row is a horizontal
 * LinearLayout with a fixed-size picture on the left and a vertical text column that fills the
 * rest. onCreateViewHolder sizes everything from dp values times the screen density, then hands
 * the empty column to the subclass's addTexts.
 */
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

import java.util.List;

/**
 * Rows built in code: a picture of the given size (id ID_PIC) on the left and a column of texts
 * to its right, which the subclass fills (addTexts).
 */
public abstract class PicRowAdapter<T> extends BaseListAdapter<T> {

    /**
     * Subclasses find the picture by this id, so the ids they give their own texts must differ
     * from it.
     */
    protected static final int ID_PIC = 1;

    /**
     * Picture size in dp, converted to pixels for each created row; at density 3 a 90 by 60 dp
     * picture becomes 270 by 180 px.
     */
    private final int picWidthDp, picHeightDp;

    protected PicRowAdapter(Context context, List<T> list, int picWidthDp, int picHeightDp) {
        super(context, list);
        this.picWidthDp = picWidthDp;
        this.picHeightDp = picHeightDp;
    }

    /** Adds the row's texts to its column. */
    protected abstract void addTexts(Context ctx, LinearLayout col);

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
        row.addView(pic, new LinearLayout.LayoutParams((int) (picWidthDp * d), (int) (picHeightDp * d)));
        LinearLayout col = new LinearLayout(ctx);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setPadding((int) (12 * d), 0, 0, 0);
        // addTexts runs once per created row, not per bind, so the views it adds are reused by
        // every item this row later shows.
        addTexts(ctx, col);
        // Width 0 with weight 1 makes the column take whatever width the picture and paddings
        // leave.
        row.addView(col, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new RecyclerViewHolder(row);
    }

    /** A text of at most two lines, ellipsized at the end. */
    protected static TextView text(Context ctx, int id, int sp, String color) {
        TextView tv = new TextView(ctx);
        tv.setId(id);
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }
}

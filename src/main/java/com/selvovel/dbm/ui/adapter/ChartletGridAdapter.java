package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.PicChartletEntity;

import java.util.List;

/**
 * A grid of text tags to choose from. setItemStyle gives the tags' text size (sp) and colour,
 * background, the most lines of text, and the padding inside and margin around each tag; a tap
 * goes to the item listener with the tag's position.
 */
public class ChartletGridAdapter extends ItemClickAdapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<PicChartletEntity.ChartletEntity> tags;
    private int textSizeSp = 14;
    private int textColor = 0xFF333333;
    private int backgroundRes;
    private int maxLines = 1;
    private Rect padding = new Rect();
    private Rect margin = new Rect();

    public ChartletGridAdapter(Context context, List<PicChartletEntity.ChartletEntity> tags) {
        this.context = context;
        this.tags = tags;
    }

    public void setItemStyle(int textSizeSp, int textColor, int backgroundRes, int maxLines, Rect padding, Rect margin) {
        this.textSizeSp = textSizeSp;
        this.textColor = textColor;
        this.backgroundRes = backgroundRes;
        this.maxLines = maxLines;
        this.padding = padding;
        this.margin = margin;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cell.addView(tv, lp);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView tv = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tv.getLayoutParams();
        lp.setMargins(margin.left, margin.top, margin.right, margin.bottom);
        tv.setLayoutParams(lp);
        tv.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tv.setTextColor(textColor);
        tv.setMaxLines(maxLines);
        if (backgroundRes != 0) {
            tv.setBackgroundResource(backgroundRes);
        }
        tv.setText(tags.get(position).contents);
        reportClicks(holder, holder.itemView);
    }
}

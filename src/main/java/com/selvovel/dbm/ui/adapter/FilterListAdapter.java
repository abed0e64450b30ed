/*
 * Shows a list of strings as centred text views, each wrapped in a FrameLayout built in code. The
 * style fields are read only in onCreateViewHolder, so setItemStyle and setEllipsize must come
 * before rows are created. Views already built keep the old look until new holders are made. A tap
 * passes the current adapter position to an AdapterView.OnItemClickListener with a null parent.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A grid of text chips (e.g. the parameter groups to jump to). The look is set with setItemStyle:
 * text size (sp), colour, background, lines, the text padding and the chip margin.
 */
public class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String> items;
    private AdapterView.OnItemClickListener onItemClickListener;
    private TextUtils.TruncateAt ellipsize;
    private int textSizeSp = 14;
    private int textColor = 0xFF333333;
    /**
     * 0 means no background resource is set on the text view.
     */
    private int backgroundRes;
    private int lines = 1;
    /**
     * Padding and margin are in pixels, passed unchanged to setPadding and setMargins; a null from
     * setItemStyle becomes an empty rect, giving no spacing.
     */
    private Rect padding = new Rect();
    private Rect margin = new Rect();

    public FilterListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
    }

    public void setItemStyle(int textSizeSp, int textColor, int backgroundRes, int lines, Rect padding, Rect margin) {
        this.textSizeSp = textSizeSp;
        this.textColor = textColor;
        this.backgroundRes = backgroundRes;
        this.lines = lines;
        this.padding = padding == null ? new Rect() : padding;
        this.margin = margin == null ? new Rect() : margin;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv = new TextView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin sits inside the frame, so it spaces the chip from the edges of its cell while
        // the frame fills the cell width.
        lp.setMargins(margin.left, margin.top, margin.right, margin.bottom);
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tv.setTextColor(textColor);
        tv.setMaxLines(lines);
        if (ellipsize != null) {
            tv.setEllipsize(ellipsize);
        }
        if (backgroundRes != 0) {
            tv.setBackgroundResource(backgroundRes);
        }
        frame.addView(tv);
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    /**
     * Binding finds the text view as the frame's first child, which matches the structure built in
     * onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) ((FrameLayout) holder.itemView).getChildAt(0)).setText(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    // The position is passed as the id too; it is -1 (NO_POSITION) if the row is
                    // being removed.
                    onItemClickListener.onItemClick(null, v, pos, pos);
                }
            }
        });
    }
}

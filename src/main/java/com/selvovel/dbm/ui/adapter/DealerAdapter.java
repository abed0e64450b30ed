/*
 * Lists dealer entries in a RecyclerView with rows built in code. Each dealer gets a vertical
 * stack of name, price, address, service area and a call button, and each null entry gets a
 * centred placeholder text. The list is the caller's own, held by reference, so the caller changes
 * it and then calls notifyDataChanged. Row taps go to an AdapterView.OnItemClickListener with a
 * null parent, and the call button opens the dialer with the dealer's first phone number.
 * getFooterType compares the non-null entries with the total from setTotalCount to tell whether
 * more pages remain.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.FranchiserInfo;

import java.util.List;

/**
 * Dealers of the model page: name (4S / recommended), lowest price, address, service area and a
 * call button (the first number). A null entry stands for "no dealer": it shows a placeholder row.
 */
public class DealerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DEALER = 1, TYPE_EMPTY = 2;

    private final Context context;
    /**
     * Not copied: count, view type and bind all read the caller's list directly, and it may hold
     * nulls for the placeholder row.
     */
    private final List<FranchiserInfo.DealerInfoList> dealers;
    private final String brandId, seriesId, modelId;
    private AdapterView.OnItemClickListener onItemClickListener;
    /** How many dealers the server has in all. */
    private int totalCount;

    public DealerAdapter(Context context, List<FranchiserInfo.DealerInfoList> dealers,
                         String brandId, String seriesId, String modelId) {
        this.context = context;
        this.dealers = dealers;
        this.brandId = brandId;
        this.seriesId = seriesId;
        this.modelId = modelId;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Only getFooterType reads this; until it is set the total is 0, so any list counts as
     * complete.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public Object getItem(int position) {
        return position >= 0 && position < dealers.size() ? dealers.get(position) : null;
    }

    /** 2: every dealer is shown (nothing more to load); 1: more pages follow. */
    public int getFooterType(int which) {
        // Null placeholders are not counted. With 3 dealers plus one null entry and a total of 10,
        // shown is 3 and the result is 1; with a total of 3 it is 2.
        int shown = 0;
        for (FranchiserInfo.DealerInfoList d : dealers) {
            if (d != null) {
                shown++;
            }
        }
        return shown >= totalCount ? 2 : 1;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dealers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dealers.get(position) == null ? TYPE_EMPTY : TYPE_DEALER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are dp times the screen density, so the empty row's 160 dp is 320 px at density
        // 2.0.
        float d = context.getResources().getDisplayMetrics().density;
        if (viewType == TYPE_EMPTY) {
            TextView empty = text(16, "#999999");
            empty.setGravity(Gravity.CENTER);
            empty.setText("该城市暂无经销商");
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (160 * d)));
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        return new DealerHolder(context, d);
    }

    /**
     * Every text view in this adapter comes from here; the colour string must be one
     * Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    private TextView text(int sp, String color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The placeholder row has nothing to bind.
        if (!(holder instanceof DealerHolder)) {
            return;
        }
        final FranchiserInfo.DealerInfoList dealer = dealers.get(position);
        DealerHolder h = (DealerHolder) holder;
        // A null name shows as empty text; a dealer whose is_4s is "1" gets the "[4S] " prefix in
        // front of it.
        String name = dealer.franchiser == null ? "" : dealer.franchiser;
        if ("1".equals(dealer.is_4s)) {
            name = "[4S] " + name;
        }
        h.name.setText(name);
        h.price.setText(TextUtils.isEmpty(dealer.price) ? "暂无报价" : dealer.price);
        h.address.setText(dealer.address);
        h.area.setText(dealer.service_area_desc);
        // Rows are recycled, so visibility is set both ways on every bind; otherwise a row hidden
        // for one dealer would stay hidden for the next.
        h.area.setVisibility(TextUtils.isEmpty(dealer.service_area_desc) ? View.GONE : View.VISIBLE);
        // Only the first number is used. A null or empty array leaves tel null and hides the
        // button, so the dial listener is not reachable without a number.
        final String tel = dealer.tel != null && dealer.tel.length > 0 ? dealer.tel[0] : null;
        h.call.setVisibility(TextUtils.isEmpty(tel) ? View.GONE : View.VISIBLE);
        h.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                // FLAG_ACTIVITY_NEW_TASK lets the dial screen start even when the stored context
                // is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position handed on is the list's (with its headers), as the page expects.
                    onItemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
                }
            }
        });
    }

    /**
     * Holds the five text views in the order they are stacked. The call label is fixed here, and
     * the others are filled on each bind.
     */
    private class DealerHolder extends RecyclerView.ViewHolder {
        final TextView name, price, address, area, call;

        DealerHolder(Context ctx, float d) {
            super(new LinearLayout(ctx));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding((int) (12 * d), (int) (10 * d), (int) (12 * d), (int) (10 * d));
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            name = text(15, "#1B1B1B");
            price = text(14, "#F85D00");
            address = text(12, "#999999");
            area = text(12, "#999999");
            call = text(14, "#2987FB");
            call.setText("拨打电话");
            root.addView(name);
            root.addView(price);
            root.addView(address);
            root.addView(area);
            root.addView(call);
        }
    }
}

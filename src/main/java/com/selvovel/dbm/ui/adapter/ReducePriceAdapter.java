/*
 * Shows a list of discounted car offers in a RecyclerView, each row built entirely in code by
 * Holder with no layout file. The adapter keeps its own copy of the rows: setItems replaces them
 * and redraws everything, while addItems appends and announces only the new range.
 * onBindViewHolder fills a row and attaches three click handlers. Each handler reads the holder's
 * current adapter position at tap time and forwards it to the row listener or to the ask-price or
 * call callback.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.ReducePriceEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Discounted cars (优惠促销): picture, model, price now and before, the discount or gift, the
 * dealer, and "询底价" / "电话" buttons. Taps on a row go to the item listener with its position.
 */
public class ReducePriceAdapter extends RecyclerView.Adapter<ReducePriceAdapter.Holder> {

    /**
     * Callbacks for the two buttons of a row; each gets the row's adapter position, which can be
     * turned back into the car through getItem.
     */
    public interface OnCarActionListener {
        void onAskPrice(int position);

        void onCall(int position);
    }

    protected final Context context;
    /**
     * Private copy of the caller's rows: the constructor, setItems and addItems copy elements in,
     * so later changes to the caller's list are not seen until it is passed in again.
     */
    private final List<ReducePriceEntity.ReducePriceCar> items = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;
    private OnCarActionListener onCarActionListener;

    public ReducePriceAdapter(Context context, List<ReducePriceEntity.ReducePriceCar> items) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnCarActionListener(OnCarActionListener listener) {
        this.onCarActionListener = listener;
    }

    /**
     * Returns null for any position outside 0..size-1, such as -1 or size, instead of throwing.
     */
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setItems(List<ReducePriceEntity.ReducePriceCar> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<ReducePriceEntity.ReducePriceCar> list) {
        if (list != null && !list.isEmpty()) {
            int start = items.size();
            items.addAll(list);
            // Inserting at the old size tells the RecyclerView that only rows start..start+n-1 are
            // new; with 10 rows and 5 added, positions 10 to 14 are inserted without rebinding the
            // first 10. A null or empty list notifies nothing.
            notifyItemRangeInserted(start, list.size());
        }
    }

    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is created in code from the adapter's context; parent and viewType are not
        // used, so all rows share one view type.
        return new Holder(context);
    }

    @Override
    public void onBindViewHolder(final Holder h, int position) {
        ReducePriceEntity.ReducePriceCar car = items.get(position);
        ImageLoader.getInstance().loadImage(context, h.pic, car.car_pic);
        // The title falls back to the model name when the title is null or empty.
        h.title.setText(!TextUtils.isEmpty(car.title) ? car.title : car.mode_name);
        h.price.setText(car.price);
        h.origin.setText(car.origin_price);
        // Promotion text wins; otherwise a non-empty discount is shown with a 降 prefix, e.g.
        // discount 2万 gives 降2万; otherwise the gift text is used, which may itself be empty.
        String promo = !TextUtils.isEmpty(car.promotion_text) ? car.promotion_text
                : !TextUtils.isEmpty(car.discount) ? "降" + car.discount : car.gift_text;
        h.promotion.setText(promo);
        // Hides the line when all three sources are empty, so a recycled row does not keep a blank
        // gap or an old promotion.
        h.promotion.setVisibility(TextUtils.isEmpty(promo) ? View.GONE : View.VISIBLE);
        h.dealer.setText(car.dealer_name);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured in onBindViewHolder, so it
                // stays right after inserts shift the row; NO_POSITION, for a row being removed or
                // not yet laid out, is ignored.
                int pos = h.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // There is no AdapterView here, so null is passed as the parent and the
                    // position doubles as the id.
                    onItemClickListener.onItemClick(null, v, pos, pos);
                }
            }
        });
        h.ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = h.getAdapterPosition();
                if (onCarActionListener != null && pos != RecyclerView.NO_POSITION) {
                    onCarActionListener.onAskPrice(pos);
                }
            }
        });
        h.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = h.getAdapterPosition();
                if (onCarActionListener != null && pos != RecyclerView.NO_POSITION) {
                    onCarActionListener.onCall(pos);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title, price, origin, promotion, dealer, ask, call;

        Holder(Context ctx) {
            // The item view is a horizontal LinearLayout made here; itemView is cast back to it
            // below.
            super(new LinearLayout(ctx));
            // Sizes are dp values converted to pixels with the screen density: at density 3, 12dp
            // of padding becomes 36px.
            float d = ctx.getResources().getDisplayMetrics().density;
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding((int) (12 * d), (int) (10 * d), (int) (12 * d), (int) (10 * d));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            pic = new ImageView(ctx);
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pic.setBackgroundColor(Color.parseColor("#EEEEEE"));
            row.addView(pic, new LinearLayout.LayoutParams((int) (100 * d), (int) (70 * d)));
            LinearLayout col = new LinearLayout(ctx);
            col.setOrientation(LinearLayout.VERTICAL);
            col.setPadding((int) (10 * d), 0, 0, 0);
            // A width of 0 with weight 1 lets the text column take all the width left after the
            // 100x70dp picture.
            row.addView(col, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            title = text(ctx, 15, "#1B1B1B");
            col.addView(title);
            LinearLayout prices = new LinearLayout(ctx);
            price = text(ctx, 15, "#F85D00");
            origin = text(ctx, 12, "#999999");
            // The old price is struck through by adding the strike-through flag to the paint flags
            // already set.
            origin.setPaintFlags(origin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            origin.setPadding((int) (6 * d), 0, 0, 0);
            prices.addView(price);
            prices.addView(origin);
            col.addView(prices);
            promotion = text(ctx, 12, "#E73C52");
            col.addView(promotion);
            dealer = text(ctx, 12, "#999999");
            col.addView(dealer);
            LinearLayout buttons = new LinearLayout(ctx);
            // The ask and call buttons sit right-aligned under the dealer line.
            buttons.setGravity(Gravity.RIGHT);
            ask = text(ctx, 13, "#F85D00");
            ask.setText("询底价");
            ask.setPadding((int) (8 * d), (int) (4 * d), (int) (8 * d), (int) (4 * d));
            call = text(ctx, 13, "#2987FB");
            call.setText("电话");
            call.setPadding((int) (8 * d), (int) (4 * d), (int) (8 * d), (int) (4 * d));
            buttons.addView(ask);
            buttons.addView(call);
            col.addView(buttons);
        }

        private static TextView text(Context ctx, int sp, String color) {
            TextView tv = new TextView(ctx);
            // Every text is kept to one line and cut with an ellipsis at the end when too long.
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(Color.parseColor(color));
            return tv;
        }
    }
}

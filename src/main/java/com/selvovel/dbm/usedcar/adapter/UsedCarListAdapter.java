/*
 * Keeps two lists. data holds the raw cars loaded so far, and rows holds the display rows that are
 * actually counted and bound. setData and addData change only data and do not refresh the list,
 * while setPackingList replaces rows and refreshes it. Callers therefore load the cars, build rows
 * from them and then call setPackingList. Each row's type picks a car holder or a title holder,
 * and car rows draw the row's own item rather than an entry of data. Both lists are copied in, so
 * later changes to the caller's lists do not reach the adapter.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.helper.ListMerger;
import com.selvovel.dbm.usedcar.activity.VehicleDetailsActivity;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.bean.SearchViewListPackingData;

import java.util.ArrayList;
import java.util.List;

/**
 * The used-car market list: the cars the searches returned (data) shown as the rows ListMerger
 * built from them (packing list: car rows and section titles). Tapping a car opens its detail.
 */
public class UsedCarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types handed to the RecyclerView. They are separate from ListMerger's row types, which
     * getItemViewType maps onto these two.
     */
    private static final int VIEW_CAR = 0;
    private static final int VIEW_TITLE = 1;

    /**
     * Kept for getData callers. No count or binding in this class reads it.
     */
    private final List<SearchViewListData> data = new ArrayList<>();
    /**
     * The display rows. getItemCount, getItemViewType and binding use only this list.
     */
    private final List<SearchViewListPackingData> rows = new ArrayList<>();
    private final Fragment fragment;
    private final Context context;
    private String origin;

    public UsedCarListAdapter(List<SearchViewListData> data, List<SearchViewListPackingData> rows, Fragment fragment, Context context) {
        if (data != null) {
            this.data.addAll(data);
        }
        if (rows != null) {
            this.rows.addAll(rows);
        }
        this.fragment = fragment;
        this.context = context;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /** The cars of a first page (the rows follow with setPackingList). */
    public void setData(List<SearchViewListData> list) {
        // No refresh here: the screen changes only when setPackingList follows.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    /** The cars of a further page. */
    public void addData(List<SearchViewListData> list) {
        // Appends without a refresh, like setData.
        if (list != null) {
            data.addAll(list);
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter the adapter's data.
     */
    public List<SearchViewListData> getData() {
        return data;
    }

    public void setPackingList(List<SearchViewListPackingData> list) {
        rows.clear();
        if (list != null) {
            rows.addAll(list);
        }
        // The whole list is redrawn, because rows may have been replaced entirely.
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        rows.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row type other than TYPE_CAR is drawn as a title, and TitleHolder then chooses the
        // text.
        return rows.get(position).type == ListMerger.TYPE_CAR ? VIEW_CAR : VIEW_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context gives the rows that context's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_CAR) {
            return new CarHolder(inflater.inflate(R.layout.uc_market_car, parent, false));
        }
        return new TitleHolder(inflater.inflate(R.layout.uc_market_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchViewListPackingData row = rows.get(position);
        // The holder's class follows from the view type chosen for this position, so a car row
        // always reaches CarHolder.
        if (holder instanceof CarHolder) {
            ((CarHolder) holder).bind(row.item, position);
        } else {
            ((TitleHolder) holder).bind(row.type);
        }
    }

    /**
     * Opens the detail page with the car's id, the row position it was bound at and the list's
     * origin.
     */
    private void openDetail(SearchViewListData car, int position) {
        Intent intent = new Intent(context, VehicleDetailsActivity.class);
        intent.putExtra("car_id", car.getCarid());
        intent.putExtra("position", position);
        intent.putExtra("origin", origin);
        // Fragment.startActivity throws when the fragment is not attached, so a detached or
        // missing fragment falls back to the context.
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    class CarHolder extends RecyclerView.ViewHolder {
        final ImageView ivCar;
        final TextView tvName;
        final TextView tvInfo;
        final TextView tvPrice;
        final TextView tvStatus;

        CarHolder(View itemView) {
            super(itemView);
            ivCar = (ImageView) itemView.findViewById(R.id.uc_car_img);
            tvName = (TextView) itemView.findViewById(R.id.uc_car_name);
            tvInfo = (TextView) itemView.findViewById(R.id.uc_car_info);
            tvPrice = (TextView) itemView.findViewById(R.id.uc_car_price);
            tvStatus = (TextView) itemView.findViewById(R.id.uc_car_status);
        }

        void bind(final SearchViewListData car, final int position) {
            // A car row with no item returns before any view is touched.
            if (car == null) {
                return;
            }
            tvName.setText(car.getCarname());
            StringBuilder info = new StringBuilder();
            // Parts are added in a fixed order and empty ones are skipped: year "2018", mileage ""
            // and city "X" give "2018 / X".
            appendPart(info, car.getCarnotime());
            appendPart(info, TextUtils.isEmpty(car.getMileage()) ? null : car.getMileage() + "万公里");
            appendPart(info, car.getCityname());
            tvInfo.setText(info.toString());
            // price_text wins. Otherwise the row shows price with the 万 suffix, for example "12.8"
            // becomes "12.8万", or an empty text when price is empty too.
            tvPrice.setText(!TextUtils.isEmpty(car.getPrice_text()) ? car.getPrice_text()
                    : TextUtils.isEmpty(car.getPrice()) ? "" : car.getPrice() + "万");
            // "-1" sold, "-2" taken off the market
            if ("-1".equals(car.getStatus())) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已售");
            } else if ("-2".equals(car.getStatus())) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已下架");
            } else {
                tvStatus.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().displayImage(context, ivCar, car.getCarimg());
            // The listener is replaced on every bind, so a recycled holder opens the car it now
            // shows, using the position it was bound at.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(car, position);
                }
            });
        }
    }

    /**
     * Adds the separator only between two non-empty parts, so there is never a leading or doubled
     * " / ".
     */
    private static void appendPart(StringBuilder sb, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(" / ");
        }
        sb.append(part);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        TitleHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.uc_list_title);
        }

        void bind(int type) {
            // Only the nearby and mortgage title types get their own text. Every other row type
            // falls through to the default title.
            switch (type) {
                case ListMerger.TYPE_TITLE_NEARBY:
                    tvTitle.setText("以下为周边城市车源");
                    break;
                case ListMerger.TYPE_TITLE_MORTGAGE:
                    tvTitle.setText("为您推荐可贷款车源");
                    break;
                default:
                    tvTitle.setText("猜你喜欢");
                    break;
            }
        }
    }
}

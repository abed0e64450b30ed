/*
 * Shows one garage's cars in a RecyclerView, plus one trailing "add" row unless type is 3. The
 * list passed to the constructor is the one the adapter reads and changes. setData clears and
 * refills it in place, and addData appends to it, so the caller shares that list. Row count and
 * view type follow from data.size() alone. Binding fills the car rows, and only in type 3 does it
 * wire the certify and change controls to OnCarClickListener.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.user.GarageEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/**
 * The cars of one garage list (GarageListFragment). Each row shows the car's picture, brand and
 * series, model and the server's status text. In type 3 (certified cars) a row has two controls:
 * the certify button (control 1) and "更换" to choose another car (control 2), given to the
 * OnCarClickListener with the row index. Other types end with an "add a car" row, for which
 * getItem returns null.
 */
public class GarageAdapter extends ItemClickAdapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_CAR is for positions inside the list; TYPE_ADD is for the single extra position after
     * it.
     */
    private static final int TYPE_CAR = 0, TYPE_ADD = 1;

    public interface OnCarClickListener {
        /** position: the control (1 certify, 2 change the car); hcIndex: the row. */
        void onClick(View view, int position, int hcIndex);
    }

    private final Context context;
    private final List<GarageEntity> data;
    private final int type;
    /**
     * May be set or replaced at any time, because the click handlers read it when tapped, not when
     * bound.
     */
    private OnCarClickListener onCarClickListener;

    public GarageAdapter(Context context, List<GarageEntity> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    public void setOnCarClickListener(OnCarClickListener listener) {
        this.onCarClickListener = listener;
    }

    public GarageEntity getItem(int position) {
        if (data == null || position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    /**
     * A null list just empties the garage; the same list object stays in use.
     */
    public void setData(List<GarageEntity> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Null or empty input returns early, so no refresh is triggered.
     */
    public void addData(List<GarageEntity> list) {
        if (list == null || list.isEmpty()) return;
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 2 cars give 3 rows in type 1, the last being the add row, but only 2 rows in
        // type 3.
        return data.size() + (type == 3 ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past data.size() is the add row, so with an empty list position 0 is
        // the add row.
        return position < data.size() ? TYPE_CAR : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_ADD) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the add row
            // needs no fields.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_garage_add, parent, false)) {
            };
        }
        return new CarHolder(inflater.inflate(R.layout.item_garage_car, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Hooked before the type check so that the add row also reports taps and long presses.
        reportClicks(holder, holder.itemView);
        reportLongClicks(holder, holder.itemView);
        if (!(holder instanceof CarHolder)) {
            return;
        }
        CarHolder h = (CarHolder) holder;
        // Indexing is in range here because only positions below data.size() get a CarHolder.
        GarageEntity car = data.get(position);
        ImageLoader.getInstance().loadImage(context, h.ivPic, car.pic_url);
        h.tvName.setText(join(car.brand_name, car.series_name));
        h.tvModel.setText(car.mode_name == null ? "" : car.mode_name);
        h.tvStatus.setText(car.msg == null ? "" : car.msg);
        // type is fixed per adapter, so the two controls are shown on every car row in type 3 and
        // hidden on every row otherwise.
        if (type == 3) {
            h.tvAuth.setVisibility(View.VISIBLE);
            h.tvChange.setVisibility(View.VISIBLE);
            h.tvAuth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read at tap time so it follows later inserts or removals; it is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    if (onCarClickListener != null) onCarClickListener.onClick(v, 1, holder.getAdapterPosition());
                }
            });
            h.tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCarClickListener != null) onCarClickListener.onClick(v, 2, holder.getAdapterPosition());
                }
            });
        } else {
            h.tvAuth.setVisibility(View.GONE);
            h.tvChange.setVisibility(View.GONE);
        }
    }

    /**
     * Joins with one space and drops an empty side: ("A", "B") gives "A B", ("A", "") gives "A",
     * and ("", null) gives "".
     */
    private static String join(String brand, String series) {
        if (TextUtils.isEmpty(brand)) return series == null ? "" : series;
        if (TextUtils.isEmpty(series)) return brand;
        return brand + " " + series;
    }

    /**
     * Looks up the six views once per holder, so binding makes no findViewById calls.
     */
    static class CarHolder extends RecyclerView.ViewHolder {
        final ImageView ivPic;
        final TextView tvName, tvModel, tvStatus, tvAuth, tvChange;

        CarHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.garage_car_pic);
            tvName = (TextView) itemView.findViewById(R.id.garage_car_name);
            tvModel = (TextView) itemView.findViewById(R.id.garage_car_model);
            tvStatus = (TextView) itemView.findViewById(R.id.garage_car_status);
            tvAuth = (TextView) itemView.findViewById(R.id.garage_car_auth);
            tvChange = (TextView) itemView.findViewById(R.id.garage_car_change);
        }
    }
}

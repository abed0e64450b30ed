package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.brand.CarEntitys;

import java.util.List;

/** The series a recognised car may be (names come Base64-encoded); a tap goes to the item listener. */
public class CarSeriesAdapter extends ItemClickAdapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<CarEntitys> cars;

    public CarSeriesAdapter(Context context, List<CarEntitys> cars) {
        this.context = context;
        this.cars = cars;
    }

    static String decode(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        try {
            return new String(Base64.decode(name.getBytes(), Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            return name;
        }
    }

    @Override
    public int getItemCount() {
        return cars == null ? 0 : cars.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float d = context.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * d)));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding((int) (15 * d), 0, (int) (15 * d), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.WHITE);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CarEntitys car = cars.get(position);
        String brand = car.getCar_brand_name() == null ? "" : car.getCar_brand_name() + " ";
        ((TextView) holder.itemView).setText(brand + decode(car.getCar_series_name()));
        reportClicks(holder, holder.itemView);
    }
}

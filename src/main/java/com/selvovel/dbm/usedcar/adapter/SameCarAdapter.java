/*
 * Inflates uc_market_car rows, reusing convertView, and fills each row's name, a joined info line,
 * its price and its picture from a SearchViewListData. For the price, price_text wins. Otherwise
 * the row shows price with the 万 suffix, or an empty text when price is empty too. The rows set no
 * click handling of their own.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.modules.bean.SearchViewListData;

import java.util.List;

/**
 * The detail page's "same model" cars, one car a row (picture, name, year / mileage / city,
 * price). The page opens a tapped car itself.
 */
public class SameCarAdapter extends SimpleListAdapter<SearchViewListData> {

    private final Context context;
    private final Activity activity;

    /**
     * activity may be null. It is used only as the image loader's context, and context stands in
     * for it when it is null.
     */
    public SameCarAdapter(List<SearchViewListData> cars, Context context, Activity activity) {
        super(cars);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.uc_market_car, parent, false);
        }
        SearchViewListData car = getItem(position);
        ((TextView) convertView.findViewById(R.id.uc_car_name)).setText(car.getCarname());
        // Joins the non-empty parts with " / " in a fixed order: year, mileage with its unit
        // suffix, city. For example, "2015", "3.2" and an empty city give "2015 / 3.2万公里", and
        // three empty parts give "".
        StringBuilder info = new StringBuilder();
        for (String part : new String[]{car.getCarnotime(),
                TextUtils.isEmpty(car.getMileage()) ? null : car.getMileage() + "万公里", car.getCityname()}) {
            if (!TextUtils.isEmpty(part)) {
                info.append(info.length() > 0 ? " / " : "").append(part);
            }
        }
        ((TextView) convertView.findViewById(R.id.uc_car_info)).setText(info.toString());
        ((TextView) convertView.findViewById(R.id.uc_car_price)).setText(!TextUtils.isEmpty(car.getPrice_text())
                ? car.getPrice_text() : TextUtils.isEmpty(car.getPrice()) ? "" : car.getPrice() + "万");
        // The layout is shared with the market list, where this view shows sale status. Same-model
        // rows always hide it.
        convertView.findViewById(R.id.uc_car_status).setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(activity != null ? activity : context,
                (ImageView) convertView.findViewById(R.id.uc_car_img), car.getCarimg());
        return convertView;
    }
}

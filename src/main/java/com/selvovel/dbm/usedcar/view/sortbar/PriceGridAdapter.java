package com.selvovel.dbm.usedcar.view.sortbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.dbm.R;

import java.util.List;

/**
 * The preset price ranges of the price popup's grid: one text cell each, unselected background;
 * the popup marks the tapped cell itself.
 */
public class PriceGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> prices;

    public PriceGridAdapter(Context context, List<String> prices) {
        this.context = context;
        this.prices = prices;
    }

    @Override
    public int getCount() {
        return prices == null ? 0 : prices.size();
    }

    @Override
    public String getItem(int position) {
        return prices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            tv = new TextView(context);
            float density = context.getResources().getDisplayMetrics().density;
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (34 * density)));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(13);
            tv.setTextColor(0xff333333);
            tv.setBackgroundResource(R.drawable.a1_);
        }
        tv.setText(getItem(position));
        return tv;
    }
}

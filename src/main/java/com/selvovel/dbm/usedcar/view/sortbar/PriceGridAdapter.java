/*
 * Feeds the price popup's grid from a list of range labels: each cell is a text view showing the
 * label at its position, and a cell's id is its position.
 */
package com.selvovel.dbm.usedcar.view.sortbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.usedcar.adapter.ColorFilterAdapter;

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
        // A null list counts as empty, giving a grid with no cells.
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
        TextView tv = ColorFilterAdapter.textCell(context, convertView, 34);
        // Text color and background are applied only when textCell hands back a view other than
        // convertView, that is a new cell; a reused cell keeps the ones it already has.
        if (tv != convertView) {
            tv.setTextColor(0xff333333);
            tv.setBackgroundResource(R.drawable.a1_);
        }
        // The text is set on every call, new or reused cell, because a reused cell may have shown
        // another position.
        tv.setText(getItem(position));
        return tv;
    }
}
